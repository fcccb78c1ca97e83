package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The coroutine dispatcher that the wallpaper engines name here; it hands on to
 * kotlinx.coroutines.Dispatchers.
 */
public final class Dispatchers {

    // The wallpaper draw loops run on the default (background) dispatcher, off the main thread.
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getDefault();
    // The widgets' update scopes run on the same default dispatcher.
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
