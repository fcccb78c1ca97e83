package app.clock.callbacks;

import com.prilavex.roseclock.ui.MainActivity;

/**
 * Holds a strong reference to the activity; retaining it longer than the activity keeps the
 * activity reachable.
 */
public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
