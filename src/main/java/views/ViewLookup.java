/*
 * Takes the id before the root view and returns whatever ViewBindings finds, typed to the caller's
 * expected view class.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The child-view lookup that the hand-written bindings call, id first; it hands on to ViewBindings.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
