package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.w0_2;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock10ViewModel;

import databinding.ClockBinding;
import delegates.LazyValue;
import helpers.Preconditions2;
import runtime.ClassRefs;
import viewbinding.ActivityMainBinding;

/**
 * The ViewModel is started in E and stopped in G. Its first getValue creates it.
 */
public final class Clock10Fragment extends HiltClock10FragmentBase<ClockBinding> {
    public static final int FLAGS;
    public final w0_2 viewModel;

    static {
        FLAGS = 0;
    }

    /**
     * One lazyOwner serves the store, extras and factory suppliers, so all three use the same
     * owner. Variant 1 sends the factory provider to case 1, which gives the same result as every
     * other branch.
     */
    public Clock10Fragment() {
        j1_2 ownerProducer = new j1_2(4, this);
        LazyValue lazyOwner = Preconditions2.lazyOf(new StoreSupplier(ownerProducer, 1));
        viewModel = Preconditions2.createViewModelLazy(this,
                ClassRefs.kotlinClassOf(Clock10ViewModel.class), new OwnerStoreSupplier(lazyOwner, 1), new ExtrasSupplier(lazyOwner, 1), new DefaultViewModelFactoryProvider(this, lazyOwner, 1));
    }


    @Override
    public final void E(Bundle savedInstanceState) {
        // Base setup finishes before the ViewModel starts.
        super.E(savedInstanceState);
        Clock10ViewModel viewModel1 = (Clock10ViewModel) this.viewModel.getValue();
        viewModel1.start();
    }

    @Override
    public final void G() {
        H = true;
        Clock10ViewModel viewModel1 = (Clock10ViewModel) this.viewModel.getValue();
        viewModel1.stop();
    }

    @Override
    public final void initObservers() {
        Clock10ViewModel viewModel1 = (Clock10ViewModel) this.viewModel.getValue();
        viewModel1.state.d(this, new FunctionObserver(new ActivityCallback(this, 6), 6));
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
