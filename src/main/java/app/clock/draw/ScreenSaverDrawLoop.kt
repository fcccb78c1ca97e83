package app.clock.draw

import app.util.AppUtils
import core.Preconditions2
import com.prilavex.roseclock.viewmodels.ScreenSaverViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Redraws until the scope is cancelled; the time is read fresh each frame and passed to drawFrame.
 */
suspend fun CoroutineScope.ScreenSaverDrawLoop(vm: ScreenSaverViewModel) {
    while (isActive) {
        try {
            val canvas = vm._canvas
            val repo = vm.repository
            if (canvas != null) {
                val radius = AppUtils.computeRadius(vm.size, repo.settings)
                val centerX = AppUtils.getCenterX(canvas, radius, repo.settings)
                val centerY = AppUtils.getCenterY(canvas, radius, repo.settings)
                val mCalendar = Calendar.getInstance()
                vm.drawFrame(mCalendar, radius, centerX, centerY, repo.settings.alarmIndex)
                vm._minuteData.value = vm.canvasBitmap
            }
        } catch (e: Throwable) {
            // A failed frame is skipped; the loop keeps running
        }
        // Outside the try, so failed or skipped frames still wait rather than spin.
        Preconditions2.waitForNextFrame()
    }
}
