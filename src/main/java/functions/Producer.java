package functions;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument supplier of the view-model store, owner, extras or factory: Kotlin's Function0
 * under the name the suppliers implement it by, so the view-model lazy can call them.
 */
public interface Producer extends Function0 {
}
