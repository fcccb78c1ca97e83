/*
 * Paints the digital clock wallpaper on every pass for as long as its engine stays visible. run
 * reads and writes engine.bitmap, engine.lastMinute and engine.drawnState, so the rendered face
 * carries over from one pass to the next. clockService.commonRepository supplies the settings, the
 * face renderer and the drawer that places the bitmap.
 */
package app.clock.render

import android.graphics.Bitmap
import android.graphics.Canvas
import app.logging.ErrorLogger
import core.awaitFrame
import java.util.Calendar
import app.util.AppUtils

/**
 * Per-frame renderer for the digital clock wallpaper
 * ([Clock2DigitalEngine]). Same loop body as the other Clock*Drawer
 * classes except `commonRepository.dateTimeFace` is the face redrawn
 * on minute change, and no hands are drawn afterwards.
 */
internal class Clock2DigitalDrawer(
    private val engine: Clock2DigitalEngine
) {

    suspend fun run() {
        while (true) {
            // Visibility is checked only at the top of a pass, so clearing engine.visible ends run
            // after the current pass, never partway through a draw.
            if (!engine.visible) return
            val clockService = engine.service
            try {
                val surfaceCheck = engine.surfaceHolder
                if (surfaceCheck != null && surfaceCheck.surface != null && surfaceCheck.surface!!.isValid) {
                    val canvas: Canvas? = engine.surfaceHolder!!.lockCanvas()
                    // lockCanvas can return null; that pass then draws nothing and still reaches
                    // awaitFrame.
                    if (canvas != null) {
                        try {
                        val calendar = Calendar.getInstance()
                        // The shorter canvas side sets the square size: a 1080 by 2340 canvas
                        // gives 1080.
                        val canvasWidth = if (canvas.width > canvas.height) canvas.height else canvas.width
                        val radius = AppUtils.computeRadius(canvasWidth, clockService.commonRepository.settings)
                        val x = AppUtils.getCenterX(canvas, radius, clockService.commonRepository.settings)
                        val y = AppUtils.getCenterY(canvas, radius, clockService.commonRepository.settings)
                        // A new bitmap is allocated only while engine.bitmap is null and is reused
                        // after that, so its size comes from the first canvas that was locked.
                        val bitmap: Bitmap = engine.bitmap
                            ?: Bitmap.createBitmap(canvasWidth, canvasWidth, Bitmap.Config.ARGB_8888)
                                .also { engine.bitmap = it }
                        // lastMinute holds the last minute drawn, so dateTimeFace renders at most
                        // once per minute and after a settings change.
                        if (calendar.get(Calendar.MINUTE) != engine.lastMinute || engine.drawnState != clockService.cachedState) {
                            // Worked case: at 10:41 with lastMinute 40, the face is redrawn and 41
                            // is stored; later passes within that minute reuse the bitmap.
                            engine.lastMinute = calendar.get(Calendar.MINUTE)
                            engine.drawnState = clockService.cachedState
                            clockService.commonRepository.dateTimeFace.drawFace(
                                clockService.applicationContext,
                                bitmap,
                                radius
                            )
                        }
                        canvas.drawColor(clockService.commonRepository.settings.backgroundColor)
                        clockService.commonRepository.faceDrawer.draw(canvas, bitmap, x, y)
                        } finally {
                            // Unlocking runs in finally, so the canvas is posted even when drawing
                            // throws.
                            engine.surfaceHolder!!.unlockCanvasAndPost(canvas)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable is logged and swallowed, so one failed pass does not end the loop.
                ErrorLogger.log(e)
            }
            awaitFrame()
        }
    }
}
