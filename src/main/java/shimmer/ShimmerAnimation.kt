package shimmer

import android.view.View
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerViewBase

/**
 * The shimmer run over the screen saver's label, under the name the app calls it; each member hands
 * on to the shimmer library's Shimmer.
 */
class ShimmerAnimation {
    private val shimmer = Shimmer()

    fun <V> start(view: V) where V : View, V : ShimmerViewBase {
        shimmer.start(view)
    }

    fun stop() {
        shimmer.cancel()
    }
}
