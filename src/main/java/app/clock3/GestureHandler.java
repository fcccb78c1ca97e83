/*
 * Turns touch events into one callback per double tap. The owner passes each MotionEvent to
 * handleTouchEvent, which feeds the GestureDetectorCompat built in the constructor. The detector
 * then calls back into this object. Only onDoubleTapEvent acts, invoking the listener when the
 * second tap lifts; every other gesture callback does nothing and returns false.
 */
package app.clock3;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Uses this object as both its gesture and double-tap listener, and keeps its own tap timing,
     * so it must see each down, move and up event in order.
     */
    public final GestureDetectorCompat gestureWrapper;
    public final Function0<Unit> listener;

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // The detector calls this for the down, move and up events of the second tap; only the up
        // event runs the listener, so it runs once per double tap.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.listener.invoke();
        }
        // Returning false reports the event as unconsumed; the listener has already run by then.
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    public GestureHandler(Context context, Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.listener = listener;
        this.gestureWrapper = new GestureDetectorCompat(context, this);
        // Also receive double-tap callbacks
        this.gestureWrapper.setOnDoubleTapListener(this);
    }

    public final void handleTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // The detector's return value is dropped, so callers cannot tell whether a gesture was
        // recognised.
        this.gestureWrapper.onTouchEvent(motionEvent);
    }
}
