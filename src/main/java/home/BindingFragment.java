/*
 * Turns the subclass's binding into the fragment's view and fixes the setup order. onCreateView
 * stores the binding and returns its root. onViewCreated then calls initViews before
 * initObservers, and onDestroyView clears the binding.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the clock pages: the subclass creates the page's binding, then sets up its views and
 * starts observing its view model once the view exists. clockBinding is read by ActivityCallback to
 * show each new frame, and is null outside the view's lifetime, so a frame that arrives then is
 * dropped.
 */
public abstract class BindingFragment<B extends ViewBinding> extends Fragment {

    /**
     * Held as a plain ViewBinding, so a reader must cast it to the page's own binding class before
     * reaching its views.
     */
    public ViewBinding clockBinding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    public abstract void initObservers();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        clockBinding = createBinding(inflater, container);
        return clockBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs first, so the views are configured before any observer registered in
        // initObservers can deliver data to them.
        initViews();
        initObservers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clockBinding = null;
    }
}
