/*
 * Classifies a touch on a layout as a left, right, up or down swipe and reports it to a handler.
 * The constructor registers this object as the layout's touch listener. onTouch forwards each
 * event to an optional gesture detector, records the down point, and on lift compares the movement
 * with a 100-pixel threshold. The handler is assigned from outside and may be null, in which case
 * swipes are detected but not reported.
 */
package app.clock3;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clock.callbacks.ScreenSaverSwipeHandler;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Touch-down coordinates, kept from the down event until the matching up event.
     */
    public float downX;
    public float downY;
    public final GestureDetectorCompat gestureWrapper;
    public float upX;
    public final View view;
    /**
     * Minimum movement along the dominant axis for a swipe; a movement of exactly 100 does not
     * count.
     */
    public final int swipeThreshold = 100;
    public ScreenSaverSwipeHandler swipeListener;

    // Reports swipes to the listener: 1 = left, 2 = right, 3 = down, 4 = up
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        GestureDetectorCompat gestureWrapper = this.gestureWrapper;
        if (gestureWrapper != null) {
            // Every event reaches the detector first, including moves that this method then
            // returns false for.
            gestureWrapper.onTouchEvent(motionEvent);
        }

        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // Returning true on down is what makes the view deliver the later move and up events
            // to this listener.
            return true;
        } else if (action != MotionEvent.ACTION_UP) {
            return false;
        } else {
            this.upX = motionEvent.getX();
            float y = motionEvent.getY();
            // Deltas are down minus up, so moving right or down gives a negative value. Example:
            // down (300, 500) and up (120, 520) give deltaX 180 and deltaY -20; X dominates and
            // 180 > 100, so 1 (left) is reported.
            float deltaX = this.downX - this.upX;
            float deltaY = this.downY - y;
            View swipedView = this.view;
            // When both deltas have equal size, the vertical branch decides.
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                if (Math.abs(deltaX) > this.swipeThreshold) {
                    if (deltaX < 0.0F) {
                        ScreenSaverSwipeHandler handler = this.swipeListener;
                        if (handler != null) {
                            handler.handleSwipe(swipedView, 2);
                        }
                    } else if (deltaX > 0.0F) {
                        ScreenSaverSwipeHandler handler = this.swipeListener;
                        if (handler != null) {
                            handler.handleSwipe(swipedView, 1);
                        }
                    }
                    // True is returned for any movement over the threshold, even when no handler
                    // is set.
                    return true;
                }
            } else {
                if (Math.abs(deltaY) > this.swipeThreshold) {
                    if (deltaY < 0.0F) {
                        ScreenSaverSwipeHandler handler = this.swipeListener;
                        if (handler != null) {
                            handler.handleSwipe(swipedView, 3);
                        }
                    } else if (deltaY > 0.0F) {
                        ScreenSaverSwipeHandler handler = this.swipeListener;
                        if (handler != null) {
                            handler.handleSwipe(swipedView, 4);
                        }
                    }
                    return true;
                }
            }
            // Short movements, including plain taps, fall through to false.
            return false;
        }
    }

    public SwipeTouchListener(ConstraintLayout constraintLayout, GestureDetectorCompat gestureWrapper) {
        this.view = constraintLayout;
        this.gestureWrapper = gestureWrapper;
        // Registering here replaces any touch listener already set on the layout.
        constraintLayout.setOnTouchListener(this);
    }
}
