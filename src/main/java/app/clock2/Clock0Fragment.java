package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.w0_2;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock0ViewModel;

import databinding.ClockBinding;
import delegates.LazyValue;
import helpers.Preconditions2;
import runtime.ClassRefs;
import viewbinding.ActivityMainBinding;

/**
 * The ViewModel is started in E and stopped in G. Its first getValue creates it.
 */
public final class Clock0Fragment extends HiltClock0FragmentBase<ClockBinding> {
    public static final int FLAGS;
    public final w0_2 viewModel;

    static {
        FLAGS = 0;
    }

    /**
     * One lazyOwner backs the store, extras and factory suppliers so they agree on the owner.
     * Variant 0 sends the factory provider to its default branch.
     */
    public Clock0Fragment() {
        j1_2 ownerProducer = new j1_2(3, this);
        LazyValue lazyOwner = Preconditions2.lazyOf(new StoreSupplier(ownerProducer, 0));
        viewModel = Preconditions2.createViewModelLazy(this,
                ClassRefs.kotlinClassOf(Clock0ViewModel.class), new OwnerStoreSupplier(lazyOwner, 0), new ExtrasSupplier(lazyOwner, 0), new DefaultViewModelFactoryProvider(this, lazyOwner, 0));
    }


    @Override
    public final void E(Bundle savedInstanceState) {
        // Base setup finishes before the ViewModel starts.
        super.E(savedInstanceState);
        ((Clock0ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void G() {
        H = true;
        ((Clock0ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void initObservers() {
        ((Clock0ViewModel) viewModel.getValue()).state.d(this, new FunctionObserver(new ActivityCallback(this, 5), 5));
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final ActivityMainBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
       Preconditions2.checkParameterNotNull(inflater,"inflater");
       return ClockBinding.inflate(inflater,container);
    }
}
