package app.clock.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.prilavex.roseclock.ui.ScreenSaverActivity;

import app.clock3.ClockSpeaker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only onDoubleTapEvent does any work. Every method returns false, so no tap event is reported as
 * consumed.
 */
public final class ScreenSaverDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final ScreenSaverActivity activity;

    public ScreenSaverDoubleTapListener(ScreenSaverActivity screenSaverActivity) {
        this.activity = screenSaverActivity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // GestureDetector calls this for each event of the second tap, the down, any moves and the
        // up. Only the up speaks, so one double tap speaks once while the setting is on.
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && activity.getViewModel().repository.settings.speakTime) {
            ClockSpeaker.speakNow(activity.getViewModel().repository.speaker);
        }
        return false;
    }
}
