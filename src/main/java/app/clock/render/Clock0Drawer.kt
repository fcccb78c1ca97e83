/*
 * Runs the frame loop for clock 0. Each pass locks the surface canvas, fills the background, draws
 * the engine's cached dial bitmap through faceDrawer and, when showSecond is on, the second hand
 * on top, then posts the frame. faceRenderer repaints that bitmap only when the minute or
 * service.cachedState differs from what the engine's lastMinute and drawnState record.
 */
package app.clock.render

import android.graphics.Bitmap
import core.awaitFrame
import app.logging.ErrorLogger
import java.util.Calendar

/**
 * Draws frames while the engine stays visible, checking visibility once per frame.
 */
class Clock0Drawer(private val engine: Clock0Engine) {
    suspend fun run() {
        while (engine.visible) {
            val service = engine.service

                try {
                    // A missing holder, an invalid surface or a null lockCanvas result skips
                    // drawing for this pass, and the loop still waits for the next frame.
                    val holder = engine.getSurfaceHolder()?.takeIf { it.surface?.isValid == true }

                    holder
                        ?.lockCanvas()
                        ?.let { canvas ->
                            try {
                            val calendar = Calendar.getInstance()
                            // The shorter side sets the square size, e.g. 1080 by 1920 gives 1080.
                            val width = canvas.width.coerceAtMost(canvas.height)

                            // This value is what drawFace and drawHands receive below as their
                            // size argument.
                            val radius = app.util.AppUtils.computeRadius(width, service.commonRepository.settings)
                            val centerX = app.util.AppUtils.getCenterX(canvas, radius, service.commonRepository.settings)
                            val centerY = app.util.AppUtils.getCenterY(canvas, radius, service.commonRepository.settings)

                            // The bitmap is created only while engine.bitmap is null, square at
                            // the shorter side, and later passes repaint the same one.
                            if (engine.bitmap == null)
                                engine.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

                            // Draws the face at most once a minute. The minute is saved first,
                            // so if drawFace throws it is not retried until the minute changes.
                            if (calendar[Calendar.MINUTE] != engine.lastMinute || engine.drawnState != service.cachedState) {
                                engine.lastMinute = calendar[Calendar.MINUTE]
                                // Recording cachedState means a change in it repaints the dial
                                // without waiting for the next minute.
                                engine.drawnState = service.cachedState

                                     service.commonRepository.faceRenderer.drawFace(service.applicationContext, engine.bitmap, radius)

                            }

                            // The whole canvas is filled every frame, so the previous second hand
                            // disappears before the bitmap goes on top.
                            canvas.drawColor(service.commonRepository.settings.backgroundColor)

                                service.commonRepository.faceDrawer.draw(canvas, engine.bitmap, centerX, centerY)

                            if (service.commonRepository.settings.showSecond) {
                                 service.commonRepository.faceRenderer.drawHands(canvas, radius, centerX, centerY)

                            }

                            } finally {
                                // Inside finally, so the canvas is posted and released even when
                                // drawing throws.
                                holder.unlockCanvasAndPost(canvas)
                            }
                        }
                } catch (t: Throwable) {
                    // The error is logged and swallowed so one failing frame does not stop the
                    // loop.
                    ErrorLogger.log(t)
                }

            // This is outside the try, so frames stay paced after an error.
            awaitFrame()
        }
    }

}
