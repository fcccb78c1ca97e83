/*
 * Drives frame drawing for one wallpaper engine. Each pass takes the surface canvas and lets
 * clock7Painter redraw the engine's square face bitmap when the minute or the service's
 * cachedState has changed. It then paints the background, the bitmap through faceDrawer and, when
 * showSecond is on, the hands. lastMinute, drawnState and bitmap live on the engine and carry over
 * between passes.
 */
package app.clock.render

import android.graphics.Bitmap
import core.awaitFrame
import app.logging.ErrorLogger
import java.util.Calendar

/**
 * Draws frames while the engine stays visible.
 */
class Clock7Drawer(private val engine: Clock7Engine) {
    suspend fun run() {
        while (engine.visible) {
            val service = engine.service

                try {
                    // With no holder or an invalid surface, drawing is skipped for this frame
                    // only.
                    val holder = engine.getSurfaceHolder()?.takeIf { it.surface?.isValid == true }

                    holder
                        ?.lockCanvas()
                        ?.let { canvas ->
                            try {
                            val calendar = Calendar.getInstance()
                            // The square size comes from the shorter side, e.g. 720 by 1280 gives
                            // 720.
                            val width = canvas.width.coerceAtMost(canvas.height)

                            // Recomputed every frame from the current canvas and settings, unlike
                            // the bitmap.
                            val radius = app.util.AppUtils.computeRadius(width, service.commonRepository.settings)
                            val centerX = app.util.AppUtils.getCenterX(canvas, radius, service.commonRepository.settings)
                            val centerY = app.util.AppUtils.getCenterY(canvas, radius, service.commonRepository.settings)

                            // Created only once, at the size of the first drawn frame.
                            if (engine.bitmap == null)
                                    engine.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

                            // Prepares the bitmap again only when the minute changes, not on every
                            // frame.
                            if (calendar[Calendar.MINUTE] != engine.lastMinute || engine.drawnState != service.cachedState) {
                                // Stored before drawFace runs, so if drawFace throws, the next
                                // frame in the same minute and state does not retry it.
                                engine.lastMinute = calendar[Calendar.MINUTE]
                                engine.drawnState = service.cachedState

                                         service.commonRepository.clock7Painter.drawFace(service.applicationContext, engine.bitmap, radius)

                            }

                            // The background color goes first; the background and face are drawn
                            // over it.
                            canvas.drawColor(service.commonRepository.settings.backgroundColor)

                                    service.commonRepository.faceDrawer.draw(canvas, engine.bitmap, centerX, centerY)

                            if (service.commonRepository.settings.showSecond) {
                                         // Painted on the canvas each frame, after the face, and
                                         // not kept in the bitmap.
                                         service.commonRepository.clock7Painter.drawHands(canvas, radius, centerX, centerY)

                            }

                            } finally {
                                // Posts the canvas even when a draw call throws; the exception
                                // still reaches the catch.
                                holder.unlockCanvasAndPost(canvas)
                            }
                        }
                } catch (t: Throwable) {
                    // The Throwable is logged and this pass ends; the loop goes on to the next
                    // frame.
                    ErrorLogger.log(t)
                }

            awaitFrame()
        }
    }
}
