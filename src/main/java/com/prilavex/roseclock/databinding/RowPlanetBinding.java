/*
 * Holds one dial-list row: its ConstraintLayout root and the dial image. The constructor stores
 * the views without null checks, and rootView is public, so it can be read directly as well as
 * through getRoot.
 */
package com.prilavex.roseclock.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout row_planet (one dial of the dial list). PlanetListAdapter inflates the row
 * and looks up ivPlanet itself.
 */
public final class RowPlanetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivPlanet;

    public RowPlanetBinding(ConstraintLayout rootView, AppCompatImageView ivPlanet) {
        this.rootView = rootView;
        this.ivPlanet = ivPlanet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
