/*
 * Tests the two screens that change how the clock is drawn. On the position screen, a touch drag
 * on the ViewClock must store an offset in the shared ClockSettings. The test lays out and draws
 * the view by hand so the touches fall inside known bounds. On the dial screen, tapping a dial in
 * the RecyclerView row must store that dial's drawable in the settings and mark the item as
 * selected after the row is laid out again.
 */
package com.prilavex.roseclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.widget.ViewClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.clock.ClockSettings;

/**
 * The two screens the clock settings open to place the clock and pick its dial.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialAndPositionTest {

    @Test
    public void draggingTheClockRightStoresAnOffsetTheClocksDrawAt() {
        ChangePositionActivity activity = Robolectric.buildActivity(ChangePositionActivity.class).setup().get();
        ViewClock clock = activity.binding.clock;
        // The view is laid out and drawn once at 600×600, so the touches below are judged against
        // that size and not against the zero size of a view that was never laid out.
        clock.layout(0, 0, 600, 600);
        clock.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // The press is at (450, 300), right of centre on the middle line. The move goes to (500,
        // 300), which is 50 px further right with no vertical change, so offsetX must grow while
        // offsetY stays at 0 within 0.01.
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 450f, 300f, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500f, 300f, 0));

        ClockSettings settings = clock.getCommonRepository().settings;
        // The message includes the stored value so a failure shows which way the clock moved.
        assertTrue("moved right: " + settings.offsetX, settings.offsetX > 0f);
        assertEquals(0f, settings.offsetY, 0.01f);
    }

    @Test
    public void pickingADialStoresItAndMarksIt() {
        DialBackgroundChangeActivity activity = Robolectric.buildActivity(DialBackgroundChangeActivity.class).setup().get();
        // The raw ints act as MeasureSpecs in UNSPECIFIED mode, since that mode's bits are zero.
        // Laying out at 2000×200 makes the RecyclerView create child views for the items that fit,
        // at least three of them.
        activity.binding.rvPlanets.measure(2000, 200);
        activity.binding.rvPlanets.layout(0, 0, 2000, 200);
        // The third dial of the row is clock3.
        activity.binding.rvPlanets.getChildAt(2).findViewById(R.id.ivPlanet).performClick();
        // Running the looper lets any work the click posted finish before the settings are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(R.drawable.clock3, activity.getCommonRepository().settings.clockDrawable);
        // A second measure and layout rebinds the visible children, so the selected state reflects
        // the new choice.
        activity.binding.rvPlanets.measure(2000, 200);
        activity.binding.rvPlanets.layout(0, 0, 2000, 200);
        // The third item's image is now marked as selected.
        assertTrue(activity.binding.rvPlanets.getChildAt(2).findViewById(R.id.ivPlanet).isSelected());
    }
}
