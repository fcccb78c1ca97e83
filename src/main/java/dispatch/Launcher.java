/*
 * Lets Java callers start a coroutine: it chooses the context from a flag, always starts with
 * CoroutineStart.DEFAULT, and returns the launched Job.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts the update loops of the wallpaper engines, view models, widgets and billing.
 */
public final class Launcher {

    private Launcher() {
    }

    /**
     * kotlinx.coroutines launch in the compiled form the callers use: bit 1 of `defaults` leaves the
     * context out, and the start is always the default one.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Only the lowest bit is tested. Defaults of 1 or 3 replace context with
        // EmptyCoroutineContext, so the scope's context applies alone; 0 or 2 pass context
        // through.
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
