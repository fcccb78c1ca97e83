/*
 * Holds the dial background screen's views: the LinearLayout root, the dial preview image and the
 * dial list. inflate builds the layout with no parent and throws a NullPointerException naming the
 * first required view it cannot find.
 */
package com.prilavex.roseclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilavex.roseclock.R;

/**
 * View binding of layout activity_dial_background, written as the view-binding compiler would
 * generate it.
 */
public final class ActivityDialBackgroundBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView dialImage;
    public final RecyclerView rvPlanets;

    private ActivityDialBackgroundBinding(LinearLayout rootView, AppCompatImageView dialImage, RecyclerView rvPlanets) {
        this.rootView = rootView;
        this.dialImage = dialImage;
        this.rvPlanets = rvPlanets;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDialBackgroundBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned as-is; the caller attaches it
        // with setContentView.
        View root = inflater.inflate(R.layout.activity_dial_background, null, false);
        // The id is reassigned before each lookup, so a failure message names exactly the view
        // that was missing, e.g. R.id.rvPlanets when only the list is absent.
        int id = R.id.dialImage;
        AppCompatImageView dialImage = root.findViewById(id);
        if (dialImage != null) {
            id = R.id.rvPlanets;
            RecyclerView rvPlanets = root.findViewById(id);
            if (rvPlanets != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root throws
                // ClassCastException.
                return new ActivityDialBackgroundBinding((LinearLayout) root, dialImage, rvPlanets);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
