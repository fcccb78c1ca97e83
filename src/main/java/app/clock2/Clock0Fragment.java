/*
 * Shows a clock screen driven by Clock0ViewModel. The constructor builds a lazy ViewModel from one
 * lazy owner, which comes from a producer that returns this fragment. That owner is shared by the
 * store, extras and factory suppliers, all tagged with variant 0. Lifecycle callbacks start and
 * stop the ViewModel, and initObservers forwards its state to an ActivityCallback.
 */
package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import com.prilavex.roseclock.viewmodels.Clock0ViewModel;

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
public final class Clock0Fragment extends HiltClock0FragmentBase<ClockBinding> {
    public static final int defaultIndex;
    public final ViewModelLazy viewModel;

    static {
        defaultIndex = 0;
    }

    public Clock0Fragment() {
        Function0 ownerProducer = () -> this;
        // Variant 0 is outside 1 to 10, so DefaultViewModelFactoryProvider handles it in its
        // default branch.
        Lazy lazyOwner = FragmentViewModelLazy.lazy(new StoreSupplier(ownerProducer, 0));
        viewModel = FragmentViewModelLazy.createViewModelLazy(this,
                ClassRefs.of(Clock0ViewModel.class), new OwnerStoreSupplier(lazyOwner, 0), new ExtrasSupplier(lazyOwner, 0), new DefaultViewModelFactoryProvider(this, lazyOwner, 0));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super runs before start, so the base class finishes its own creation before the
        // ViewModel begins.
        super.onCreate(savedInstanceState);
        ((Clock0ViewModel) viewModel.getValue()).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock0ViewModel) viewModel.getValue()).stop();
    }

    @Override
    public final void initObservers() {
        ((Clock0ViewModel) viewModel.getValue()).state.observe(this, new FunctionObserver(new ActivityCallback(this, 5), 5));
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
       // Throws at once when inflater is null, before ClockBinding.inflate is reached.
       Intrinsics.checkNotNullParameter(inflater,"inflater");
       return ClockBinding.inflate(inflater,container);
    }
}
