/*
 * Animates the Clock1ViewModel's analog clock with circleDotFace, one pass per awaitFrame, while
 * the scope is reported active. Every pass works out radius and center from the repository's
 * settings. The face is rendered into faceBitmap only when the current minute differs from
 * lastMinute, which is stored on the view model. After that, canvasBitmap is cleared, faceDrawer
 * draws the face, circleDotFace draws the hands if showSecond is set, and canvasBitmap is posted
 * to mutableState.
 */
package app.clock.draw

import android.graphics.Color
import app.logging.ErrorLogger
import core.awaitFrame
import com.prilavex.roseclock.viewmodels.Clock1ViewModel
import java.util.Calendar

class Clock1RenderJob(private val viewModel: Clock1ViewModel) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        while (app.util.Coroutines.isActive(scope)) {
            try {
                val calendar = Calendar.getInstance()
                val canvas = viewModel.canvas
                val repository = viewModel.repository
                // With a null canvas, nothing is drawn or posted on this pass.
                if (canvas != null) {
                    val clockSettings = repository.settings
                    // Radius comes from clockSize and the settings on every pass, and centerX and
                    // centerY are then derived from it and the canvas.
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
                    // The face bitmap is only redrawn when the minute changes
                    if (calendar.get(Calendar.MINUTE) != viewModel.lastMinute) {
                        // Example: at 12:59 lastMinute is 59; the first pass at 13:00 reads 0,
                        // which differs, so it stores 0 and renders once.
                        viewModel.lastMinute = calendar.get(Calendar.MINUTE)
                        val clockface = repository.circleDotFace
                        clockface.drawFace(
                            viewModel.application,
                            viewModel.faceBitmap,
                            radius
                        )
                    }
                    viewModel.canvasBitmap?.eraseColor(Color.TRANSPARENT)
                    repository.faceDrawer.draw(
                        viewModel.canvas,
                        viewModel.faceBitmap,
                        centerX,
                        centerY
                    )
                    // The same circleDotFace that rendered the face also draws the hands, using
                    // this pass's radius and center.
                    if (clockSettings.showSecond) {
                        repository.circleDotFace.drawHands(
                            viewModel.canvas,
                            radius,
                            centerX,
                            centerY
                        )
                    }
                    viewModel.mutableState.postValue(viewModel.canvasBitmap)
                }
            } catch (e: Throwable) {
                // A throw anywhere in the pass is logged, and the loop still reaches awaitFrame
                // and continues.
                ErrorLogger.log(e)
            }
            awaitFrame()
        }
    }

}
