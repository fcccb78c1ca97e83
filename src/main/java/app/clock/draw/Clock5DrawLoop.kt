package app.clock.draw

import android.graphics.Color
import core.awaitFrame
import app.logging.ErrorLogger
import com.prilavex.roseclock.viewmodels.Clock5ViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.util.AppUtils

/**
 * Redraws until the scope is cancelled, one frame per pass.
 */
suspend fun CoroutineScope.Clock5DrawLoop(vm: Clock5ViewModel) {
    while (isActive) {
        try {
            val cal = Calendar.getInstance()
            val canvas = vm.canvas
            val repo = vm.repository

            if (canvas != null) {
                val radius = AppUtils.computeRadius(vm.clockSize, repo.settings)
                val centerX = AppUtils.getCenterX(canvas, radius, repo.settings)
                val centerY = AppUtils.getCenterY(canvas, radius, repo.settings)
                // The face is redrawn only when the minute changes
                if (cal.get(Calendar.MINUTE) != vm.lastMinute) {
                    vm.lastMinute = cal.get(Calendar.MINUTE)
                    repo.clock5Painter.drawFace(vm.application, vm.faceBitmap, radius)
                }
                // Wipes the last frame's hands before the new ones are drawn over it.
                vm.canvasBitmap?.eraseColor(Color.TRANSPARENT)
                repo.faceDrawer.draw(vm.canvas, vm.faceBitmap, centerX, centerY)
                // Drawn after the hands, so the date stays on top.
                if (repo.settings.showSecond) repo.clock5Painter.drawHands(vm.canvas, radius, centerX, centerY)
                vm.mutableState.postValue(vm.canvasBitmap)
            }
        } catch (e: Throwable) {
            // A failed frame is skipped; the loop keeps running
            ErrorLogger.log(e)
        }
        // Outside the try, so failed or skipped frames still wait rather than spin.
        awaitFrame()
    }
}

/**
 * The launch block that the view model starts: it runs the loop above in the launching scope.
 */
class Clock5DrawLoop(private val vm: Clock5ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.Clock5DrawLoop(vm)
}
