package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback handed to FunctionObserver: Kotlin's Function1 under the name the
 * callbacks implement it by.
 */
public interface SelectionCallback extends Function1 {
}
