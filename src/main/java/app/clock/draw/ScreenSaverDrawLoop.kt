package app.clock.draw

import core.awaitFrame
import app.logging.ErrorLogger
import com.prilavex.roseclock.viewmodels.ScreenSaverViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.util.AppUtils

/**
 * Redraws until the scope is cancelled; the time is read fresh each frame and passed to drawFrame.
 */
suspend fun CoroutineScope.ScreenSaverDrawLoop(vm: ScreenSaverViewModel) {
    while (isActive) {
        try {
            val canvas = vm.canvas
            val repo = vm.repository
            if (canvas != null) {
                val radius = AppUtils.computeRadius(vm.size, repo.settings)
                val centerX = AppUtils.getCenterX(canvas, radius, repo.settings)
                val centerY = AppUtils.getCenterY(canvas, radius, repo.settings)
                val calendar = Calendar.getInstance()
                ScreenSaverViewModel.drawFrame(vm, calendar, radius, centerX, centerY, repo.settings.screenSaverClock)
                // The loop runs off the main thread, where only postValue may hand the frame over.
                vm.minuteData.postValue(vm.canvasBitmap)
            }
        } catch (e: Throwable) {
            // A failed frame is skipped; the loop keeps running
            ErrorLogger.log(e)
        }
        // Outside the try, so failed or skipped frames still wait rather than spin.
        awaitFrame()
    }
}
