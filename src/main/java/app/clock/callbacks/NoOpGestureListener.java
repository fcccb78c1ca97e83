/*
 * A gesture listener that reacts to nothing: each callback returns false or does nothing, after
 * checking that its event argument is non-null. It fills the `OnGestureListener` slot a
 * `GestureDetector` requires when only other listeners should act on touches.
 */
package app.clock.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpGestureListener implements GestureDetector.OnGestureListener {
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // This throws NullPointerException with the parameter name when the event is null.
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Only the second event is checked, so a null first event passes through.
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning false leaves the tap unconsumed.
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }
}
