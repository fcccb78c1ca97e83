package scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope that the widgets type their update scope with; it is kotlinx.coroutines'
 * CoroutineScope, made by Coroutines.createScope.
 */
public interface ClockCoroutineScope extends CoroutineScope {
}
