package results;

import kotlin.ResultKt;

/**
 * Builds the failed value of a kotlin.Result from what was thrown.
 */
public final class Failures {
    private Failures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
