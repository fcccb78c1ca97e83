package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.w0_2;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock9RomanViewModel;

import databinding.ClockBinding;

import lazy.LazyValue;

import runtime.KotlinClasses;

import util.Preconditions2;

/**
 * The view model is resolved lazily through a store owner with supplier index 11, so
 * ExtrasSupplier takes its lazy-owner case 11.
 */
public final class RomanClockFragment extends HiltBindingBaseE<ClockBinding> {
    public static final int DEFAULT_FLAGS = 0;
    public final w0_2 viewModel;

    public RomanClockFragment() {
        // The same lazyStore feeds the store, extras and factory suppliers, so all three resolve
        // one owner.
        j1_2 fragmentOwner = new j1_2(14, this);
        LazyValue lazyStore = Preconditions2.lazy(new StoreSupplier(fragmentOwner, 11));
        this.viewModel = Preconditions2.createViewModelLazy(this, KotlinClasses.get(Clock9RomanViewModel.class), new OwnerStoreSupplier(lazyStore, 11), new ExtrasSupplier(lazyStore, 11), new DefaultViewModelFactoryProvider(this, lazyStore, 11));
    }

    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);
        // start here pairs with release in G. Keep the two together if either moves.
        Clock9RomanViewModel romanViewModel = (Clock9RomanViewModel) this.viewModel.getValue();
        romanViewModel.start();
    }

    @Override
    public final binding.ActivityMainBinding a0(LayoutInflater inflater, ViewGroup container) {
        Preconditions2.checkParameterNotNull(inflater, "inflater");
        return ClockBinding.inflate(inflater, container);
    }

    @Override
    public final void Z() {
    }

    @Override
    public final void Y() {
        Clock9RomanViewModel romanViewModel = (Clock9RomanViewModel) this.viewModel.getValue();
        ActivityCallback callback = new ActivityCallback(this, 16);
        FunctionObserver observer = new FunctionObserver(callback, 16);
        // The observer is bound to this fragment as owner and follows minuteState only.
        romanViewModel.minuteState.d(this, observer);
    }

    @Override
    public final void G() {
        this.H = true;
        ((Clock9RomanViewModel) this.viewModel.getValue()).release();
    }
}
