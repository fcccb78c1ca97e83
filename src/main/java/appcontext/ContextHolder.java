/*
 * Holds one Context in a final field, set once in the constructor and never replaced.
 */
package appcontext;

import android.content.Context;

/**
 * The module that hands the application context to the app component. AppRoseClock creates it
 * with itself; SwitchingProvider reads {@link #context} for every context-based dependency.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
