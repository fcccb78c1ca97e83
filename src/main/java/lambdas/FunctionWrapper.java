package lambdas;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Marks an object that wraps a Kotlin function, as Kotlin's FunctionAdapter does, so that two
 * wrappers of one function compare equal.
 */
public interface FunctionWrapper extends FunctionAdapter {
}
