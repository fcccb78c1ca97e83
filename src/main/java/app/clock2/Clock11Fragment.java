package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.w0_2;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock11ViewModel;

import databinding.ClockBinding;
import delegates.LazyValue;
import helpers.Preconditions2;
import runtime.ClassRefs;
import viewbinding.ActivityMainBinding;

/**
 * HiltComponentFragmentBase casts this to Clock11Fragment in its attach hooks, so this class must
 * stay its subclass. The ViewModel is started in E and stopped in G.
 */
public final class Clock11Fragment extends HiltComponentFragmentBase<ClockBinding> {
    public static final int FLAGS;
    public final w0_2 viewModel;

    static {
        FLAGS = 0;
    }

    /**
     * One lazyOwner serves the store, extras and factory suppliers, so all three use the same
     * owner. Variant 2 sends the factory provider to case 2, which gives the same result as every
     * other branch.
     */
    public Clock11Fragment() {
        j1_2 ownerProducer = new j1_2(5, this);
        LazyValue lazyOwner = Preconditions2.lazyOf(new StoreSupplier(ownerProducer, 2));
        viewModel = Preconditions2.createViewModelLazy(this,
                ClassRefs.kotlinClassOf(Clock11ViewModel.class), new OwnerStoreSupplier(lazyOwner, 2), new ExtrasSupplier(lazyOwner, 2), new DefaultViewModelFactoryProvider(this, lazyOwner, 2));
    }


    @Override
    public final void E(Bundle savedInstanceState) {
        // Base setup finishes before the ViewModel starts.
        super.E(savedInstanceState);
        Clock11ViewModel viewModel1 = (Clock11ViewModel) this.viewModel.getValue();
        viewModel1.start();
    }

    @Override
    public final void G() {
        H = true;
        Clock11ViewModel viewModel1 = (Clock11ViewModel) this.viewModel.getValue();
        viewModel1.stop();
    }

    @Override
    public final void initObservers() {
        Clock11ViewModel viewModel1 = (Clock11ViewModel) this.viewModel.getValue();
        viewModel1.state.d(this, new FunctionObserver(new ActivityCallback(this, 7), 7));
    }

    @Override
    public final ActivityMainBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Preconditions2.checkParameterNotNull(inflater, "inflater");
        return ClockBinding.inflate(inflater, container);
    }

    @Override
    public final void initViews() {

    }
}
