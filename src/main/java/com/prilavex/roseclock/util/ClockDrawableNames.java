/*
 * Maps a dial index to its drawable resource name.
 */
package com.prilavex.roseclock.util;

/**
 * Names of the dial drawables the older settings screen offers as "Clock 1" to "Clock 10", looked
 * up with getIdentifier.
 */
public final class ClockDrawableNames {

    private ClockDrawableNames() {
    }

    /**
     * The drawable name of dial index 0..9 (clock1..clock10). Another index gives the default
     * dial, clock9, as ClockSettings does.
     */
    public static String getName(int index) {
        // The range check comes first, so index 10 or -1 gives clock9 rather than clock11 or
        // clock0.
        if (index < 0 || index > 9) {
            return "clock9";
        }
        // Index 0 gives clock1 and index 9 gives clock10.
        return "clock" + (index + 1);
    }
}
