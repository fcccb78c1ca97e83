/*
 * Suspends the calling coroutine for one second and then returns. A cancellation during the wait
 * ends it early.
 */
package core

import kotlinx.coroutines.delay

/**
 * The wait between two frames of a clock drawing loop. The clocks show seconds, so one frame a
 * second keeps the second hand moving without drawing more often than it can change.
 */
suspend fun awaitFrame() {
    delay(1000L)
}
