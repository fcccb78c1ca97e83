/*
 * Keeps the Clock2DigitalViewModel's digital clock up to date, one pass per awaitFrame while the
 * scope is reported active. Radius and center are worked out from the repository's settings on
 * every pass. Drawing happens only when the minute differs from lastMinute: dateTimeFace renders
 * into faceBitmap, canvasBitmap is cleared, and faceDrawer places the face on the canvas. There
 * are no hands, and canvasBitmap is posted to mutableState on every pass, changed or not.
 */
package app.clock.draw

import android.graphics.Color
import app.logging.ErrorLogger
import core.awaitFrame
import com.prilavex.roseclock.viewmodels.Clock2DigitalViewModel
import java.util.Calendar

class Clock2DigitalRenderJob(private val viewModel: Clock2DigitalViewModel) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        while (app.util.Coroutines.isActive(scope)) {
            try {
                val calendar = Calendar.getInstance()
                val canvas = viewModel.canvas
                val repository = viewModel.repository
                // Without a canvas, nothing is drawn or posted on this pass.
                if (canvas != null) {
                    val clockSettings = repository.settings
                    val radius = app.util.AppUtils.computeRadius(viewModel.clockSize, clockSettings)
                    val centerX = app.util.AppUtils.getCenterX(
                        canvas,
                        radius,
                        clockSettings
                    )
                    val centerY = app.util.AppUtils.getCenterY(
                        canvas,
                        radius,
                        clockSettings
                    )
                    // The digital clock is only redrawn when the minute changes
                    if (calendar.get(Calendar.MINUTE) != viewModel.lastMinute) {
                        // Example: passes from 14:05:00 to 14:05:59 all read 5 and skip; the first
                        // pass at 14:06 stores 6 and redraws once.
                        viewModel.lastMinute = calendar.get(Calendar.MINUTE)
                        val clockface = repository.dateTimeFace
                        clockface.drawFace(
                            viewModel.application,
                            viewModel.faceBitmap,
                            radius
                        )
                        viewModel.canvasBitmap?.eraseColor(Color.TRANSPARENT)
                        repository.faceDrawer.draw(
                            viewModel.canvas,
                            viewModel.faceBitmap,
                            centerX,
                            centerY,
                        )
                    }
                    // Between minute changes, this posts the same unchanged canvasBitmap again on
                    // every frame.
                    viewModel.mutableState.postValue(viewModel.canvasBitmap)
                }
            } catch (e: Throwable) {
                // Errors are logged and the loop keeps running.
                ErrorLogger.log(e)
            }
            awaitFrame()
        }
    }

}
