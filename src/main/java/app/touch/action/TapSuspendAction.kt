/*
 * Holds a TouchHandler; run suspends while calling reset on its resetConfirmListener.
 */
package app.touch.action

class TapSuspendAction(private val outer: TouchHandler) {
    suspend fun run() = outer.resetConfirmListener.reset()
}
