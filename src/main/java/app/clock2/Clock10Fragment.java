/*
 * Shows a clock screen driven by Clock10ViewModel, wired like the other clock fragments but with
 * variant 1 for every supplier and 6 for the observer callback. A single lazy owner, produced from
 * this fragment, feeds the ViewModel's store, extras and factory suppliers. onCreate starts the
 * ViewModel after the base setup, onDestroy stops it after the base teardown, and initObservers
 * forwards its state to an ActivityCallback.
 */
package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock10ViewModel;

import databinding.ClockBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import checks.FragmentViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import reflection.ClassRefs;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewModel is started in onCreate and stopped in onDestroy. Its first getValue creates it.
 */
public final class Clock10Fragment extends HiltClock10FragmentBase<ClockBinding> {
    public static final int defaultIndex;
    public final ViewModelLazy viewModel;

    static {
        defaultIndex = 0;
    }

    public Clock10Fragment() {
        Function0 ownerProducer = () -> this;
        // Variant 1 selects case 1 of DefaultViewModelFactoryProvider, which falls back to this
        // fragment's own default factory when the resolved owner has none.
        Lazy lazyOwner = FragmentViewModelLazy.lazy(new StoreSupplier(ownerProducer, 1));
        viewModel = FragmentViewModelLazy.createViewModelLazy(this,
                ClassRefs.of(Clock10ViewModel.class), new OwnerStoreSupplier(lazyOwner, 1), new ExtrasSupplier(lazyOwner, 1), new DefaultViewModelFactoryProvider(this, lazyOwner, 1));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Clock10ViewModel clockViewModel = (Clock10ViewModel) this.viewModel.getValue();
        clockViewModel.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Clock10ViewModel clockViewModel = (Clock10ViewModel) this.viewModel.getValue();
        clockViewModel.stop();
    }

    @Override
    public final void initObservers() {
        Clock10ViewModel clockViewModel = (Clock10ViewModel) this.viewModel.getValue();
        // The fragment is passed as the lifecycle owner of this observation.
        clockViewModel.state.observe(this, new FunctionObserver(new ActivityCallback(this, 6), 6));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // A null inflater fails here, before ClockBinding.inflate runs with the container.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ClockBinding.inflate(inflater, container);
    }

    @Override
    public final void initViews() {
    }
}
