/*
 * Renders its engine's wallpaper with squareTickFace, one pass per frame, for as long as
 * engine.visible holds. The face is cached in engine.bitmap and drawn again only on a minute
 * change or when the service's cachedState no longer equals engine.drawnState. Each pass clears
 * the canvas to the background colour, draws the cached face at the centre from AppUtils and, when
 * showSecond is on, paints the hands live.
 */
package app.clock.render

import android.graphics.Bitmap
import android.graphics.Canvas
import app.logging.ErrorLogger
import core.awaitFrame
import java.util.Calendar
import app.util.AppUtils

/**
 * Per-frame renderer for the [Clock4Engine] wallpaper.
 */
internal class Clock4Drawer(
    private val engine: Clock4Engine
) {

    suspend fun run() {
        while (true) {
            // Returning here is the only way run finishes; exceptions are caught further down.
            if (!engine.visible) return
            val clockService = engine.service
            try {
                val surfaceCheck = engine.surfaceHolder
                if (surfaceCheck != null && surfaceCheck.surface != null && surfaceCheck.surface!!.isValid) {
                    // A null canvas means nothing can be drawn; the pass is skipped and the loop
                    // waits for the next one.
                    val canvas: Canvas? = engine.surfaceHolder!!.lockCanvas()
                    if (canvas != null) {
                        try {
                        val calendar = Calendar.getInstance()
                        // A 1600 by 900 canvas gives 900 here, and both the radius and the bitmap
                        // size are based on it.
                        val canvasWidth = if (canvas.width > canvas.height) canvas.height else canvas.width
                        val radius = AppUtils.computeRadius(canvasWidth, clockService.commonRepository.settings)
                        val x = AppUtils.getCenterX(canvas, radius, clockService.commonRepository.settings)
                        val y = AppUtils.getCenterY(canvas, radius, clockService.commonRepository.settings)
                        val bitmap: Bitmap = engine.bitmap
                            ?: Bitmap.createBitmap(canvasWidth, canvasWidth, Bitmap.Config.ARGB_8888)
                                .also { engine.bitmap = it }
                        // With cachedState unchanged and minute 15 already stored, this test fails
                        // and only the cheap per-pass drawing runs.
                        if (calendar.get(Calendar.MINUTE) != engine.lastMinute || engine.drawnState != clockService.cachedState) {
                            engine.lastMinute = calendar.get(Calendar.MINUTE)
                            engine.drawnState = clockService.cachedState
                            clockService.commonRepository.squareTickFace.drawFace(
                                clockService.applicationContext,
                                bitmap,
                                radius
                            )
                        }
                        canvas.drawColor(clockService.commonRepository.settings.backgroundColor)
                        // Because drawColor fills the whole canvas first, nothing from the
                        // previous frame remains under the face.
                        clockService.commonRepository.faceDrawer.draw(canvas, bitmap, x, y)
                        // Hands are drawn straight onto the canvas on every pass, but only while
                        // showSecond is set.
                        if (clockService.commonRepository.settings.showSecond) {
                            clockService.commonRepository.squareTickFace.drawHands(canvas, radius, x, y)
                        }
                        } finally {
                            engine.surfaceHolder!!.unlockCanvasAndPost(canvas)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Throwable is caught, not just Exception, so errors are logged as well and the
                // wallpaper loop keeps running.
                ErrorLogger.log(e)
            }
            // The pass ends here, whether or not it drew anything.
            awaitFrame()
        }
    }
}
