/*
 * While the scope is reported active, posts 1 to mutablePosition and then waits on awaitFrame,
 * again and again.
 */
package app.clock.draw

import com.prilavex.roseclock.viewmodels.ChangePositionViewModel
import core.awaitFrame

class ChangePositionRedrawJob(private val viewModel: ChangePositionViewModel) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        while (app.util.Coroutines.isActive(scope)) {
            viewModel.mutablePosition.postValue(1)
            awaitFrame()
        }
    }
}
