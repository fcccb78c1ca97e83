package app.clock3;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.lifecycle.p0_2;

import ca.n1_2;

import m0.k_2;

import n2.g_2;

import p8.c_2;

import rb.a_2;

/**
 * Feeds touch events to a gesture detector and reports only double-tap events to the listener.
 * Every callback returns false.
 */
public final class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    public final g_2 gestureWrapper;
    public final a_2 listener;

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "e");
        // Returns false and does nothing here. The listener is driven from onDoubleTapEvent.
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "e");
        // The detector calls this for the down, move and up events of the second tap, so the
        // listener can run several times per double tap.
        this.listener.a();
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        n1_2.k(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        n1_2.k(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "e");
        return false;
    }

    public GestureHandler(Context context, p0_2 listener) {
        n1_2.k(context, "mContext");
        this.listener = listener;
        this.gestureWrapper = new g_2(context, this);
        // Also receive double-tap callbacks
        ((c_2) (k_2) this.gestureWrapper.c).A(this);
    }

    /**
     * Must receive every event of a gesture, including down and up, or taps are not recognized.
     */
    public final void handleTouchEvent(MotionEvent motionEvent) {
        n1_2.k(motionEvent, "event");
        ((GestureDetector) ((c_2) (k_2) this.gestureWrapper.c).c).onTouchEvent(motionEvent);
    }
}
