/*
 * Per-frame drawing for one wallpaper engine, with no lock. Visibility is read only at the loop
 * test, so a pass that has begun runs to the end even if visible turns false meanwhile. Each frame
 * locks the canvas and redraws the engine's square bitmap through elevenFace only when the minute
 * or cachedState has changed. It then paints the background color, the bitmap via faceDrawer and,
 * with showSecond on, the hands.
 */
package app.clock.render

import android.graphics.Bitmap
import core.awaitFrame
import app.logging.ErrorLogger
import java.util.Calendar

/**
 * Draws frames while the engine stays visible, checking visibility again on each pass.
 */
class Clock11Drawer(private val engine: Clock11Engine) {
    suspend fun run() {
        while (engine.visible) {
            // Read again on every pass rather than kept from before the loop.
            val service = engine.service

                try {
                    // Without a valid surface, nothing is drawn this frame.
                    val holder = engine.getSurfaceHolder()?.takeIf { it.surface?.isValid == true }

                    holder
                        ?.lockCanvas()
                        ?.let { canvas ->
                            try {
                            // Current time in the default time zone; only its minute is used.
                            val calendar = Calendar.getInstance()
                            // The shorter side sets the square size, e.g. 1200 by 1920 gives 1200.
                            val width = canvas.width.coerceAtMost(canvas.height)

                            val radius = app.util.AppUtils.computeRadius(width, service.commonRepository.settings)
                            val centerX = app.util.AppUtils.getCenterX(canvas, radius, service.commonRepository.settings)
                            val centerY = app.util.AppUtils.getCenterY(canvas, radius, service.commonRepository.settings)

                            if (engine.bitmap == null)
                                engine.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

                            // The minute is stored before drawFace, so a failed drawFace waits until
                            // the minute changes.
                            if (calendar[Calendar.MINUTE] != engine.lastMinute || engine.drawnState != service.cachedState) {
                                // Example: with a stored minute of 59, a frame at 8:00 redraws;
                                // the other frames of that minute skip drawFace while cachedState
                                // stays equal.
                                engine.lastMinute = calendar[Calendar.MINUTE]
                                engine.drawnState = service.cachedState

                                     service.commonRepository.elevenFace.drawFace(service.applicationContext, engine.bitmap, radius)

                            }

                            // Fills the whole canvas so content from an earlier frame does not
                            // remain under the face.
                            canvas.drawColor(service.commonRepository.settings.backgroundColor)

                                      service.commonRepository.faceDrawer.draw(canvas, engine.bitmap, centerX, centerY)

                            if (service.commonRepository.settings.showSecond) {
                                     // Drawn onto the canvas every frame, after the face, rather
                                     // than into the cached bitmap.
                                     service.commonRepository.elevenFace.drawHands(canvas, radius, centerX, centerY)

                            }

                            } finally {
                                // Always returns the locked canvas, even when drawing throws.
                                holder.unlockCanvasAndPost(canvas)
                            }
                        }
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                }

            // This is outside the try, so pacing continues after an error.
            awaitFrame()
        }
    }
}
