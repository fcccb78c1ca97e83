package app.widget;

import kotlin.ResultKt;

/**
 * The kotlin.Result calls that the widget update bodies make under this name; each hands on to
 * kotlin.ResultKt.
 */
public final class Results {

    private Results() {
    }

    // Rethrows a failed resumption before the body runs.
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // Wraps a caught failure as a Result value; the update bodies drop it and go on.
    public static Object failureOf(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }
}
