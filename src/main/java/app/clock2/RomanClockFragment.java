/*
 * Hosts a clock screen backed by Clock9RomanViewModel. The constructor wires a ViewModelLazy from
 * three suppliers that all resolve the fragment itself as owner, so the view model is created on
 * the first getValue(). onCreate starts the view model, initObservers subscribes to its
 * minuteState with this fragment as owner, and onDestroy releases it.
 */
package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock9RomanViewModel;

import databinding.ClockBinding;

import kotlin.Lazy;

import reflection.ClassRefs;

import kotlin.jvm.functions.Function0;
import checks.FragmentViewModelLazy;
import kotlin.jvm.internal.Intrinsics;

public final class RomanClockFragment extends HiltRomanClockFragmentBase<ClockBinding> {
    public static final int defaultIndex = 0;
    /**
     * ViewModelLazy caches after the first getValue(), so onCreate, initObservers and onDestroy
     * all reach the same instance.
     */
    public final ViewModelLazy viewModel;

    public RomanClockFragment() {
        // The same lazyOwner feeds the store, extras and factory suppliers, so all three resolve
        // one owner.
        Function0 fragmentOwner = () -> this;
        // Index 11 sends StoreSupplier to its default branch, which casts this fragment to
        // ViewModelStoreOwner.
        Lazy lazyOwner = FragmentViewModelLazy.lazy(new StoreSupplier(fragmentOwner, 11));
        this.viewModel = FragmentViewModelLazy.createViewModelLazy(this, ClassRefs.of(Clock9RomanViewModel.class), new OwnerStoreSupplier(lazyOwner, 11), new ExtrasSupplier(lazyOwner, 11), new DefaultViewModelFactoryProvider(this, lazyOwner, 11));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // start here pairs with release in onDestroy. Keep the two together if either moves.
        Clock9RomanViewModel romanViewModel = (Clock9RomanViewModel) this.viewModel.getValue();
        romanViewModel.start();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Fails fast on a null inflater before any inflation.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ClockBinding.inflate(inflater, container);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initObservers() {
        Clock9RomanViewModel romanViewModel = (Clock9RomanViewModel) this.viewModel.getValue();
        ActivityCallback callback = new ActivityCallback(this, 16);
        FunctionObserver observer = new FunctionObserver(callback, 16);
        romanViewModel.minuteState.observe(this, observer);
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy() runs first, so release happens after the base class's teardown.
        super.onDestroy();
        ((Clock9RomanViewModel) this.viewModel.getValue()).release();
    }
}
