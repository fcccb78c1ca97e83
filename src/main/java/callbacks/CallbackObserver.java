package callbacks;

import app.clock.callbacks.FunctionObserver;

import kotlin.jvm.functions.Function1;

/**
 * The name the clock 5 to 9 config screens give FunctionObserver: hands each preview change on to
 * the callback.
 */
public final class CallbackObserver extends FunctionObserver {

    public CallbackObserver(Function1 callback, int kind) {
        super(callback, kind);
    }
}
