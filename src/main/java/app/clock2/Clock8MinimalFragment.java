/*
 * Shows a clock screen driven by Clock8MinimalViewModel, with ClockBinding as its layout. The
 * constructor sets up a lazy view-model holder. Its store, creation extras and factory all come
 * from one lazily resolved owner, which is this fragment. onCreate starts the view model, and
 * initObservers routes its minuteState LiveData to a callback on this fragment. onDestroy then
 * calls release rather than stop, which pairs with the start made in onCreate.
 */
package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import checks.FragmentViewModelLazy;
import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.viewmodels.Clock8MinimalViewModel;

import androidx.viewbinding.ViewBinding;

import databinding.ClockBinding;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

public final class Clock8MinimalFragment extends HiltClock8MinimalFragmentBase<ClockBinding> {

	/**
	 * The view model is built only on the first getValue call, which onCreate makes.
	 */
	public final ViewModelLazy viewModel;

	public Clock8MinimalFragment() {
		Lazy owner = FragmentViewModelLazy.lazy(
				new StoreSupplier(() -> this, 10)
		);
		// The three suppliers share the same owner Lazy, so the view model's store, extras and
		// factory all resolve against this fragment.
		viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock8MinimalViewModel.class), new OwnerStoreSupplier(owner, 10), new ExtrasSupplier(owner, 10), new DefaultViewModelFactoryProvider(this, owner, 10));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((Clock8MinimalViewModel)(viewModel.getValue())).start();
	}

	@Override
	public void initViews() {

	}

	@Override
	public void initObservers() {
		((Clock8MinimalViewModel)(viewModel.getValue())).minuteState.observe(this, new FunctionObserver(
				new ActivityCallback(this, 15), 15
		));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((Clock8MinimalViewModel)(viewModel.getValue())).release();
	}

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
		// A null inflater throws at once, while a null group is passed through.
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return ClockBinding.inflate(inflater, group);
	}

	public static final int defaultIndex = 0;
}
