/*
 * Writes a caught throwable, with its stack trace, to the Android error log under one fixed tag.
 */
package app.logging;

import android.util.Log;

/**
 * The app's one logger for caught failures: a draw, speech or ad call that fails is logged and the
 * caller goes on without it.
 */
public final class ErrorLogger {

    private static final String TAG = "RoseClock";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
