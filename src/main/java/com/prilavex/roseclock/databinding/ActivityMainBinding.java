/*
 * Holds the main screen's views: a DrawerLayout root, the bottom bar, five buttons, the page
 * indicator, the banner frame, the coordinator layout and the ViewPager2. inflate creates the
 * layout and optionally adds it to a parent. bind then looks up the required views in a fixed
 * order, keeping the id of the last one it tried. It either builds the binding or throws a
 * NullPointerException naming that id.
 */
package com.prilavex.roseclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.prilavex.roseclock.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding of layout activity_main, written as the view-binding compiler would generate it.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * rootView and drawerLayout end up as the same object, because the layout's root is the drawer
     * itself.
     */
    private final DrawerLayout rootView;
    public final BottomAppBar bottomAppBar;
    public final MaterialButton btnClockLanguage;
    public final MaterialButton btnClockSetting;
    public final MaterialButton btnMainScreenSaver;
    public final MaterialButton btnMainSetWallpaper;
    public final MaterialButton btnUpgradeToPro;
    public final CircleIndicator3 dotsIndicator;
    public final DrawerLayout drawerLayout;
    public final FrameLayout frHomeBanner;
    public final CoordinatorLayout mainLayout;
    public final ViewPager2 viewPager;

    private ActivityMainBinding(DrawerLayout rootView, BottomAppBar bottomAppBar,
            MaterialButton btnClockLanguage, MaterialButton btnClockSetting,
            MaterialButton btnMainScreenSaver, MaterialButton btnMainSetWallpaper,
            MaterialButton btnUpgradeToPro, CircleIndicator3 dotsIndicator, DrawerLayout drawerLayout,
            FrameLayout frHomeBanner, CoordinatorLayout mainLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.btnClockLanguage = btnClockLanguage;
        this.btnClockSetting = btnClockSetting;
        this.btnMainScreenSaver = btnMainScreenSaver;
        this.btnMainSetWallpaper = btnMainSetWallpaper;
        this.btnUpgradeToPro = btnUpgradeToPro;
        this.dotsIndicator = dotsIndicator;
        this.drawerLayout = drawerLayout;
        this.frHomeBanner = frHomeBanner;
        this.mainLayout = mainLayout;
        this.viewPager = viewPager;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * The result is not attached anywhere; the caller is expected to pass getRoot() to
     * setContentView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps root as the inflated
        // view; inflating with attach true would return the parent instead. When attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a DrawerLayout. Lookups stop at the first
     * missing view, and later views are not searched.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Each step sets id before its lookup. If btnClockSetting is absent, id still holds
        // R.id.btnClockSetting when control falls out of the nesting, so the message names that
        // view.
        int id = R.id.bottomAppBar;
        BottomAppBar bottomAppBar = rootView.findViewById(id);
        if (bottomAppBar != null) {
            id = R.id.btnClockLanguage;
            MaterialButton btnClockLanguage = rootView.findViewById(id);
            if (btnClockLanguage != null) {
                id = R.id.btnClockSetting;
                MaterialButton btnClockSetting = rootView.findViewById(id);
                if (btnClockSetting != null) {
                    id = R.id.btnMainScreenSaver;
                    MaterialButton btnMainScreenSaver = rootView.findViewById(id);
                    if (btnMainScreenSaver != null) {
                        id = R.id.btnMainSetWallpaper;
                        MaterialButton btnMainSetWallpaper = rootView.findViewById(id);
                        if (btnMainSetWallpaper != null) {
                            id = R.id.btnUpgradeToPro;
                            MaterialButton btnUpgradeToPro = rootView.findViewById(id);
                            if (btnUpgradeToPro != null) {
                                id = R.id.dotsIndicator;
                                CircleIndicator3 dotsIndicator = rootView.findViewById(id);
                                if (dotsIndicator != null) {
                                    // The drawer is the root itself rather than a looked-up child,
                                    // so it cannot be missing and id is not updated for it.
                                    DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                    id = R.id.frHomeBanner;
                                    FrameLayout frHomeBanner = rootView.findViewById(id);
                                    if (frHomeBanner != null) {
                                        id = R.id.mainLayout;
                                        CoordinatorLayout mainLayout = rootView.findViewById(id);
                                        if (mainLayout != null) {
                                            id = R.id.viewPager;
                                            ViewPager2 viewPager = rootView.findViewById(id);
                                            if (viewPager != null) {
                                                return new ActivityMainBinding((DrawerLayout) rootView,
                                                        bottomAppBar, btnClockLanguage, btnClockSetting,
                                                        btnMainScreenSaver, btnMainSetWallpaper,
                                                        btnUpgradeToPro, dotsIndicator, drawerLayout,
                                                        frHomeBanner, mainLayout, viewPager);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form. It throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
