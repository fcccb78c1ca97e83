/*
 * Holds the change-position screen's FrameLayout root and its draggable ViewClock, inflated with
 * no parent.
 */
package com.prilavex.roseclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.widget.ViewClock;

/**
 * View binding of layout change_position, written as the view-binding compiler would generate it.
 */
public final class ChangePositionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewClock clock;

    private ChangePositionBinding(FrameLayout rootView, ViewClock clock) {
        this.rootView = rootView;
        this.clock = clock;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChangePositionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.change_position, null, false);
        ViewClock clock = root.findViewById(R.id.clock);
        // A missing clock stops construction, so a returned binding never has a null clock; the
        // message names R.id.clock.
        if (clock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.clock)));
        }
        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new ChangePositionBinding((FrameLayout) root, clock);
    }
}
