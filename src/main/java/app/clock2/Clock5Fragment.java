/*
 * Shows a clock screen driven by Clock5ViewModel, with ClockBinding as its layout. The constructor
 * sets up a lazy view-model holder. Its store, creation extras and factory all come from one
 * lazily resolved owner, which is this fragment. onCreate starts the view model, initObservers
 * routes its state LiveData to a callback on this fragment, and onDestroy stops it. Start and stop
 * therefore bracket the fragment's lifetime.
 */
package app.clock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import checks.FragmentViewModelLazy;
import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.viewmodels.Clock5ViewModel;

import androidx.viewbinding.ViewBinding;

import databinding.ClockBinding;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

public final class Clock5Fragment extends HiltClock5FragmentBase<ClockBinding> {

	/**
	 * The view model is built only on the first getValue call, which onCreate makes.
	 */
	public final ViewModelLazy viewModel;

	public Clock5Fragment() {
		Lazy owner = FragmentViewModelLazy.lazy(
				new StoreSupplier(() -> this, 7)
		);
		// The three suppliers share the same owner Lazy, so the view model's store, extras and
		// factory all resolve against this fragment.
		viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Clock5ViewModel.class), new OwnerStoreSupplier(owner, 7), new ExtrasSupplier(owner, 7), new DefaultViewModelFactoryProvider(this, owner, 7));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((Clock5ViewModel)(viewModel.getValue())).start();
	}

	@Override
	public void initViews() {

	}

	@Override
	public void initObservers() {
		((Clock5ViewModel)(viewModel.getValue())).state.observe(this, new FunctionObserver(
				new ActivityCallback(this, 12), 12
		));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((Clock5ViewModel)(viewModel.getValue())).stop();
	}

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
		// A null inflater throws at once, while a null group is passed through.
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return ClockBinding.inflate(inflater, group);
	}

	public static final int defaultIndex = 0;
}
