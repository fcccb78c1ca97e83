/*
 * Static helpers that let Java code cancel a job, build a scope and test whether a scope is
 * active, without Kotlin's extension-call syntax.
 */
package app.util;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;


/**
 * The coroutine calls that the compiled code makes under this name; each hands on to kotlinx.coroutines.
 */
public final class Coroutines {

    private Coroutines() {
    }

    public static void cancel(Job job) {
        // A null cause makes kotlinx.coroutines cancel with its default CancellationException.
        job.cancel((CancellationException) null);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        // CoroutineScope(context) adds a Job when the context has none; the returned scope reports
        // that scope's context through a method reference.
        return CoroutineScopeKt.CoroutineScope(context)::getCoroutineContext;
    }

    public static boolean isActive(CoroutineScope scope) {
        // True while the scope's Job is active; a scope whose context has no Job counts as active.
        return CoroutineScopeKt.isActive(scope);
    }
}
