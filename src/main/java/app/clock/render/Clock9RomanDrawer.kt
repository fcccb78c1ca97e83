/*
 * Frame loop for one wallpaper engine. Each pass locks the canvas and has clockNineRomanFace
 * redraw the engine's square face bitmap when the minute or the service's cachedState has changed.
 * It then paints the background color, passes the bitmap to faceDrawer and draws the hands if
 * showSecond is on. bitmap, lastMinute and drawnState stay on the engine between passes.
 */
package app.clock.render

import android.graphics.Bitmap
import core.awaitFrame
import app.logging.ErrorLogger
import java.util.Calendar

/**
 * Draws frames while the engine stays visible.
 */
class Clock9RomanDrawer(private val engine: Clock9RomanEngine) {
    suspend fun run() {
        while (engine.visible) {
            val service = engine.service

                try {
                    // A null holder or a missing or invalid surface leaves nothing to draw this
                    // frame; a null canvas from lockCanvas does the same.
                    val holder = engine.getSurfaceHolder()?.takeIf { it.surface?.isValid == true }

                    holder
                        ?.lockCanvas()
                        ?.let { canvas ->
                            try {
                            val calendar = Calendar.getInstance()
                            // The shorter side sets the square size, e.g. 1440 by 2560 gives 1440.
                            val width = canvas.width.coerceAtMost(canvas.height)

                            // Recomputed each frame from this canvas and the settings.
                            val radius = app.util.AppUtils.computeRadius(width, service.commonRepository.settings)
                            val centerX = app.util.AppUtils.getCenterX(canvas, radius, service.commonRepository.settings)
                            val centerY = app.util.AppUtils.getCenterY(canvas, radius, service.commonRepository.settings)

                            // Made once at the first frame's size and reused after that.
                            if (engine.bitmap == null)
                                engine.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

                            // The face bitmap is prepared only when the minute differs from the
                            // cached one.
                            if (calendar[Calendar.MINUTE] != engine.lastMinute || engine.drawnState != service.cachedState) {
                                // Set before drawFace, so a throwing drawFace is not retried until
                                // the minute or cachedState changes; for example, with a stored
                                // 45, a frame at 6:46 redraws.
                                engine.lastMinute = calendar[Calendar.MINUTE]
                                engine.drawnState = service.cachedState

                                       service.commonRepository.clockNineRomanFace.drawFace(service.applicationContext, engine.bitmap, radius)

                            }

                            canvas.drawColor(service.commonRepository.settings.backgroundColor)

                                service.commonRepository.faceDrawer.draw(canvas, engine.bitmap, centerX, centerY)

                            // When showSecond is off, only the color and the background are drawn.
                            if (service.commonRepository.settings.showSecond) {
                                   service.commonRepository.clockNineRomanFace.drawHands(canvas, radius, centerX, centerY)

                            }

                            } finally {
                                // Posts the canvas even when drawing throws; the error then goes
                                // to the catch below.
                                holder.unlockCanvasAndPost(canvas)
                            }
                        }
                } catch (t: Throwable) {
                    // The error is logged and swallowed so one failing frame does not stop the
                    // loop.
                    ErrorLogger.log(t)
                }

            // Runs after every pass, drawn or skipped.
            awaitFrame()
        }
    }

}
