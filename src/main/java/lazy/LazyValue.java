package lazy;

import kotlin.Lazy;

/**
 * The lazily resolved view-model owner that a clock page shares between its store, extras and
 * factory suppliers: Kotlin's Lazy under the name the suppliers take it by.
 */
public interface LazyValue<T> extends Lazy<T> {
}
