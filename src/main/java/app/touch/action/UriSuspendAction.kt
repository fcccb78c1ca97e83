/*
 * Keeps a Uri for later; run passes it, with no InputEvent, to the handler's resetConfirmListener.
 */
package app.touch.action

import android.net.Uri

class UriSuspendAction(
    private val outer: TouchHandler,
    private val uri: Uri
) {
    suspend fun run() {
        outer.resetConfirmListener.handleUri(uri)

    }
}
