/*
 * Subclasses implement four hooks; this class calls them in a fixed order and drops the binding
 * when the view goes away.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's dialogs that inflate through a view binding. The subclass creates the binding;
 * once the view exists its click listeners are set, then its views are filled, then it starts
 * observing state. binding is null outside the view's lifetime.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends DialogFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; dereferencing it from a hook after that
     * throws a NullPointerException.
     */
    public B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupClickListeners();

    public abstract void initViews();

    public abstract void observeState();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding must return a non-null binding, because getRoot is called on it at once.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners come first, so filling the views already runs through them.
        setupClickListeners();
        initViews();
        // Runs after initViews, so the views are filled before any observed state reaches them.
        observeState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super returns, so the fragment holds no reference to the old view tree.
        binding = null;
    }

    /**
     * Fades between this screen and the one just started over it.
     */
    public void applyExitTransition() {
        // This changes the activity's pending transition, so it must directly follow the
        // startActivity or finish call it is meant for.
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
