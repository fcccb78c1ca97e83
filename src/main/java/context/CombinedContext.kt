/*
 * Keeps a coroutine context as a chain of nodes, each holding one element plus everything added
 * before it on its left. get walks the chain from the newest element toward the oldest. fold
 * recurses left first, so it visits elements oldest to newest, and toString builds on that.
 * minusKey rebuilds only the nodes in front of the removed element. equals and hashCode ignore
 * element order.
 */
package context

import java.io.Serializable

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        // Loops instead of recursing; the first match from the newest end wins.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * For a node with left A and element B, operation runs on A first, then on B.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // The node holding the key is dropped and its left side is returned as is.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Identity means nothing was removed, so this node is reused rather than copied.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the last node's non-combined left counts as one element.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // With equal sizes, finding each of this chain's elements in other is enough.
        if (other.size() != size()) return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return other.contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Expands to a sum of element hashes, so it does not depend on order, just as equals does not.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
