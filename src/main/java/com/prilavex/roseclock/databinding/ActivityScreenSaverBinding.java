/*
 * Holds the screen saver's views: the ConstraintLayout root, the clock image and the shimmer text.
 * inflate creates the layout without a parent, checks that both child views exist and throws a
 * NullPointerException naming the first that does not.
 */
package com.prilavex.roseclock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilavex.roseclock.R;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * View binding of layout activity_screen_saver, written as the view-binding compiler would
 * generate it.
 */
public final class ActivityScreenSaverBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRootLayout;
    public final AppCompatImageView ivScreenSaverClock;
    public final ShimmerTextView tvShimmerView;

    private ActivityScreenSaverBinding(ConstraintLayout rootView, AppCompatImageView ivScreenSaverClock,
            ShimmerTextView tvShimmerView) {
        this.rootView = rootView;
        // clRootLayout is the root itself, so both fields refer to one ConstraintLayout and no
        // lookup is made for it.
        this.clRootLayout = rootView;
        this.ivScreenSaverClock = ivScreenSaverClock;
        this.tvShimmerView = tvShimmerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityScreenSaverBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_screen_saver, null, false);
        // id tracks the view being searched, so the exception names ivScreenSaverClock or
        // tvShimmerView, whichever is checked first and missing.
        int id = R.id.ivScreenSaverClock;
        AppCompatImageView ivScreenSaverClock = root.findViewById(id);
        if (ivScreenSaverClock != null) {
            id = R.id.tvShimmerView;
            ShimmerTextView tvShimmerView = root.findViewById(id);
            if (tvShimmerView != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new ActivityScreenSaverBinding((ConstraintLayout) root, ivScreenSaverClock, tvShimmerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
