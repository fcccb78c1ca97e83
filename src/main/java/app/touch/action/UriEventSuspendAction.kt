/*
 * Keeps a Uri with the InputEvent that came with it, so a coroutine can later pass both to the
 * TouchHandler's resetConfirmListener.
 */
package app.touch.action

import android.net.Uri
import android.view.InputEvent

class UriEventSuspendAction(
    private val outer: TouchHandler,
    private val uri: Uri,
    private val event: InputEvent,
) {
    suspend fun run() {
        outer.resetConfirmListener.handleUriEvent(uri, event)
    }
}
