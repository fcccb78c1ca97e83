/*
 * Lets Java code, which sees a kotlin.Result only as a boxed Object, get at the failure inside it.
 */
package outcome;

import kotlin.Result;

/**
 * Reads a boxed kotlin.Result value as Result.exceptionOrNull does: the exception of a failure
 * built by ResultKt.createFailure, else null.
 */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        // Any other object, null included, yields null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
