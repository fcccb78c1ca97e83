/*
 * Drawer listener bound to MainActivity; no callback is overridden, so every drawer event reaches
 * SimpleDrawerListener's empty defaults.
 */
package app.clock.callbacks;

import androidx.drawerlayout.widget.DrawerLayout;

import com.prilavex.roseclock.ui.MainActivity;

/**
 * Holds a strong reference to the activity, so keeping this object beyond the activity's lifetime
 * keeps the activity in memory.
 */
public final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
