package app.clock.render

import android.graphics.Bitmap
import android.graphics.Canvas
import app.logging.ErrorLogger
import core.awaitFrame
import java.util.Calendar
import app.util.AppUtils

/**
 * Per-frame renderer for the [Clock1Engine] wallpaper. Holds a reference
 * to its parent engine and drives the long-running [run] loop until the
 * engine is no longer `visible`.
 */
internal class Clock1Drawer(
    private val engine: Clock1Engine
) {

    /**
     * Each pass: skip drawing unless the surface exists and is valid,
     * otherwise lock the canvas, redraw the face bitmap on a minute
     * change, paint background + backdrop + (optionally) hands, unlock,
     * then suspend until the next pass.
     */
    suspend fun run() {
        // Loops until the engine stops being visible. Visibility is checked only at the top of
        // each pass, so a pass already underway still finishes.
        while (true) {
            if (!engine.visible) return
            val clockService = engine.service
            try {
                val surfaceCheck = engine.surfaceHolder
                // Both the holder and its surface are checked before locking, because a missing or
                // invalid surface gives no canvas to draw on.
                if (surfaceCheck != null && surfaceCheck.surface != null && surfaceCheck.surface!!.isValid) {
                    val canvas: Canvas? = engine.surfaceHolder!!.lockCanvas()
                    if (canvas != null) {
                        try {
                        val calendar = Calendar.getInstance()
                        // The shorter canvas side; for example, 1080x2340 gives 1080. The radius
                        // and the square bitmap both come from this value.
                        val canvasWidth = if (canvas.width > canvas.height) canvas.height else canvas.width
                        val radius = AppUtils.computeRadius(canvasWidth, clockService.commonRepository.settings)
                        val x = AppUtils.getCenterX(canvas, radius, clockService.commonRepository.settings)
                        val y = AppUtils.getCenterY(canvas, radius, clockService.commonRepository.settings)
                        val bitmap: Bitmap = engine.bitmap
                            ?: Bitmap.createBitmap(canvasWidth, canvasWidth, Bitmap.Config.ARGB_8888)
                                .also { engine.bitmap = it }
                        // The face bitmap is redrawn at most once per minute, and every other pass
                        // reuses it.
                        if (calendar.get(Calendar.MINUTE) != engine.lastMinute || engine.drawnState != clockService.cachedState) {
                            engine.lastMinute = calendar.get(Calendar.MINUTE)
                            engine.drawnState = clockService.cachedState
                            clockService.commonRepository.circleDotFace.drawFace(
                                clockService.applicationContext,
                                bitmap,
                                radius
                            )
                        }
                        canvas.drawColor(clockService.commonRepository.settings.backgroundColor)
                        clockService.commonRepository.faceDrawer.draw(canvas, bitmap, x, y)
                        if (clockService.commonRepository.settings.showSecond) {
                            clockService.commonRepository.circleDotFace.drawHands(canvas, radius, x, y)
                        }
                        } finally {
                            engine.surfaceHolder!!.unlockCanvasAndPost(canvas)
                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
            // This wait sits outside the try, so a failed pass still waits before the next
            // attempt.
            awaitFrame()
        }
    }
}
