package app.clock.draw

import com.prilavex.roseclock.viewmodels.ChangePositionViewModel
import core.awaitFrame
import kotlinx.coroutines.isActive

/**
 * Posts a fixed value on every pass until the scope ends.
 */
class ChangePositionRedrawJob(private val viewModel: ChangePositionViewModel) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        while (scope.isActive) {
            // The posted value never changes, so each post works only as a redraw tick.
            viewModel.mutablePosition.postValue(1)
            awaitFrame()
        }
    }
}
