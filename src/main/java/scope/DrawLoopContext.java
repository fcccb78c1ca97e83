package scope;

import kotlin.coroutines.CoroutineContext;

import dispatch.Dispatchers;

/**
 * The coroutine context the wallpaper engines create their draw-loop scopes with: the background
 * dispatcher, so a loop and its scope run off the main thread.
 */
public final class DrawLoopContext {

    public static final CoroutineContext context = Dispatchers.background;

    private DrawLoopContext() {
    }
}
