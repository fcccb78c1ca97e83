package app.clock.callbacks;

import com.prilavex.roseclock.ui.MainActivity;

import listeners.ActivityListener;

/**
 * Holds a strong reference to the activity, so keeping this object beyond the activity's lifetime
 * keeps the activity in memory.
 */
public final class MainActivityListener implements ActivityListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
