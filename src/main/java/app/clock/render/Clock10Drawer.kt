/*
 * A drawing loop for one wallpaper engine. Each pass locks the surface canvas and redraws the
 * engine's square face bitmap through tenFace when the minute or the service's cachedState has
 * changed. It then paints the background color, that bitmap via faceDrawer and, when showSecond is
 * set, the hands. The engine holds the state shared between passes: bitmap, lastMinute and
 * drawnState. Failures inside a pass are logged, and the loop continues until visible reads false.
 */
package app.clock.render

import android.graphics.Bitmap
import core.awaitFrame
import app.logging.ErrorLogger
import java.util.Calendar

/**
 * Draws frames while the engine stays visible, holding the engine's lock for each frame.
 */
class Clock10Drawer(private val engine: Clock10Engine) {
    suspend fun run() {
        while (engine.visible) {
            // The lock spans the whole frame, so other code that synchronizes on engine waits
            // until the canvas has been posted.
            synchronized(engine) {
                // Visibility is checked again under the lock, since it may change between the loop
                // test and taking the lock.
                if (engine.visible) {
                    val service = engine.service

                        try {
                            // A null holder or a missing or invalid surface gives null here, and a
                            // null from lockCanvas also skips the frame.
                            val holder = engine.getSurfaceHolder()?.takeIf { it.surface?.isValid == true }

                            holder
                                ?.lockCanvas()
                                ?.let { canvas ->
                                    try {
                                    val calendar = Calendar.getInstance()
                                    // The shorter side sets the square size, e.g. 1080 by 2340
                                    // gives 1080.
                                    val width = canvas.width.coerceAtMost(canvas.height)

                                    val radius = app.util.AppUtils.computeRadius(width, service.commonRepository.settings)
                                    val centerX = app.util.AppUtils.getCenterX(canvas, radius, service.commonRepository.settings)
                                    val centerY = app.util.AppUtils.getCenterY(canvas, radius, service.commonRepository.settings)

                                    // Created only while engine.bitmap is null, at the square size
                                    // of that frame.
                                    if (engine.bitmap == null)
                                            engine.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

                                    // The minute is saved before drawFace, so a throwing drawFace
                                    // waits for the next minute change.
                                    if (calendar[Calendar.MINUTE] != engine.lastMinute || engine.drawnState != service.cachedState) {
                                        // Example: with lastMinute 14, a frame at 10:15 redraws
                                        // the face; later frames in minute 15 reuse it unless
                                        // cachedState is no longer equal to drawnState.
                                        engine.lastMinute = calendar[Calendar.MINUTE]
                                        engine.drawnState = service.cachedState

                                                 service.commonRepository.tenFace.drawFace(service.applicationContext, engine.bitmap, radius)

                                    }

                                    canvas.drawColor(service.commonRepository.settings.backgroundColor)

                                            service.commonRepository.faceDrawer.draw(canvas, engine.bitmap, centerX, centerY)

                                    if (service.commonRepository.settings.showSecond) {
                                                 // Hands are drawn straight onto the canvas each
                                                 // frame, above the face, and not into the bitmap.
                                                 service.commonRepository.tenFace.drawHands(canvas, radius, centerX, centerY)

                                    }

                                    } finally {
                                        // Runs even if drawing throws, so the locked canvas is
                                        // always returned; the exception then reaches the catch
                                        // below.
                                        holder.unlockCanvasAndPost(canvas)
                                    }
                                }
                        } catch (t: Throwable) {
                            ErrorLogger.log(t)
                        }

                }
            }
            // This stays outside synchronized because Kotlin does not allow a suspension point
            // inside a critical section.
            awaitFrame()
        }
    }
}
