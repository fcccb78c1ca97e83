/*
 * Runs the frame loop for one wallpaper engine. A pass locks the canvas and redraws the engine's
 * square face bitmap with clockEightFace when the minute or the service's cachedState has changed.
 * It then fills the background color, hands the bitmap to faceDrawer and, if showSecond is set,
 * draws the hands. The engine keeps bitmap, lastMinute and drawnState between passes.
 */
package app.clock.render

import android.graphics.Bitmap
import core.awaitFrame
import app.logging.ErrorLogger
import java.util.Calendar

/**
 * Draws frames while the engine stays visible.
 */
class Clock8MinimalDrawer(private val engine: Clock8MinimalEngine) {
    suspend fun run() {
        while (engine.visible) {
            val service = engine.service

                try {
                    // Null when there is no holder or the surface is missing or invalid; the frame
                    // is then skipped, as it is when lockCanvas returns null.
                    val holder = engine.getSurfaceHolder()?.takeIf { it.surface?.isValid == true }

                    holder
                        ?.lockCanvas()
                        ?.let { canvas ->
                            try {
                            val calendar = Calendar.getInstance()
                            // The square size comes from the shorter side, e.g. 480 by 800 gives
                            // 480.
                            val width = canvas.width.coerceAtMost(canvas.height)

                            val radius = app.util.AppUtils.computeRadius(width, service.commonRepository.settings)
                            val centerX = app.util.AppUtils.getCenterX(canvas, radius, service.commonRepository.settings)
                            val centerY = app.util.AppUtils.getCenterY(canvas, radius, service.commonRepository.settings)

                            // Allocated once; later frames reuse this bitmap.
                            if (engine.bitmap == null)
                                engine.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

                            // drawFace runs only when the minute changes; other frames reuse the
                            // drawn bitmap.
                            if (calendar[Calendar.MINUTE] != engine.lastMinute || engine.drawnState != service.cachedState) {
                                // Example: with lastMinute 30, a frame at 7:31 redraws; if
                                // drawnState differs from cachedState, even the same minute
                                // redraws.
                                engine.lastMinute = calendar[Calendar.MINUTE]
                                engine.drawnState = service.cachedState

                                     service.commonRepository.clockEightFace.drawFace(service.applicationContext, engine.bitmap, radius)

                            }

                            canvas.drawColor(service.commonRepository.settings.backgroundColor)

                                 // Passes the cached face bitmap and the computed center to
                                 // faceDrawer on every frame.
                                 service.commonRepository.faceDrawer.draw(canvas, engine.bitmap, centerX, centerY)

                            // The face is drawn last, over the background.
                            if (service.commonRepository.settings.showSecond) {
                                     service.commonRepository.clockEightFace.drawHands(canvas, radius, centerX, centerY)

                            }

                            } finally {
                                // Returns the canvas even if a draw call throws.
                                holder.unlockCanvasAndPost(canvas)
                            }
                        }
                } catch (t: Throwable) {
                    // The Throwable is logged, not rethrown, so the loop keeps running.
                    ErrorLogger.log(t)
                }

            // Reached after every pass, whether the frame was drawn, skipped or failed.
            awaitFrame()
        }
    }
}
