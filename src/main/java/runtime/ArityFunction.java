package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's hand-written function objects: Kotlin's Lambda, which records the arity.
 */
public abstract class ArityFunction extends Lambda {

    protected ArityFunction(int arity) {
        super(arity);
    }
}
