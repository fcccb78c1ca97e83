/*
 * Shows a clock screen driven by Clock11ViewModel. Its constructor builds the lazy ViewModel from
 * one lazy owner, produced from this fragment and shared by the store, extras and factory
 * suppliers, all tagged with variant 2. The ViewModel starts after the base onCreate and stops
 * after the base onDestroy. initObservers sends its state to an ActivityCallback created with this
 * fragment and 7.
 */
package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock11ViewModel;

import databinding.ClockBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import checks.FragmentViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import reflection.ClassRefs;
import androidx.viewbinding.ViewBinding;

/**
 * HiltClock11FragmentBase casts this to Clock11Fragment in its attach hooks, so this class must
 * stay its subclass. The ViewModel is started in onCreate and stopped in onDestroy.
 */
public final class Clock11Fragment extends HiltClock11FragmentBase<ClockBinding> {
    public static final int defaultIndex;
    public final ViewModelLazy viewModel;

    static {
        defaultIndex = 0;
    }

    public Clock11Fragment() {
        Function0 ownerProducer = () -> this;
        // Variant 2 selects case 2 in DefaultViewModelFactoryProvider, and each of its branches
        // resolves the factory the same way.
        Lazy lazyOwner = FragmentViewModelLazy.lazy(new StoreSupplier(ownerProducer, 2));
        viewModel = FragmentViewModelLazy.createViewModelLazy(this,
                ClassRefs.of(Clock11ViewModel.class), new OwnerStoreSupplier(lazyOwner, 2), new ExtrasSupplier(lazyOwner, 2), new DefaultViewModelFactoryProvider(this, lazyOwner, 2));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Clock11ViewModel clockViewModel = (Clock11ViewModel) this.viewModel.getValue();
        clockViewModel.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Clock11ViewModel clockViewModel = (Clock11ViewModel) this.viewModel.getValue();
        clockViewModel.stop();
    }

    @Override
    public final void initObservers() {
        Clock11ViewModel clockViewModel = (Clock11ViewModel) this.viewModel.getValue();
        // Registered with this fragment as lifecycle owner, so the observation is bound to the
        // fragment's lifecycle.
        clockViewModel.state.observe(this, new FunctionObserver(new ActivityCallback(this, 7), 7));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Rejects a null inflater before ClockBinding.inflate is called with the container.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ClockBinding.inflate(inflater, container);
    }

    @Override
    public final void initViews() {

    }
}
