package compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * The context call that the boot receiver makes under this name; it hands on to ContextCompat.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
