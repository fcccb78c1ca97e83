/*
 * Exercises the home-screen clock widget and its service under Robolectric with native graphics.
 * The first test places two widget instances and sends one update broadcast. It then waits on the
 * widget's coroutine Job and checks that each instance shows a drawn bitmap and owns a config
 * PendingIntent carrying its own id. The second test feeds broadcasts to fresh receiver objects
 * and tracks EventBus registration. The clock is advanced before every broadcast because the
 * widget keeps a static last-receive time shared across instances. The third test checks that
 * restarting the service cancels the Job from the earlier start.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.service.WidgetAndScreenSaverService;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.roseclock.widgets.Clock0Widget;

import java.time.Duration;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * An update broadcast to a clock widget draws the clock into every placed instance, and each
 * instance's tap opens the config screen for its own widget id.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetUpdateTest {

    @Test
    public void updateDrawsEachInstanceAndTapsCarryTheirOwnId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow can create placed widget instances and return the view each instance
        // currently shows.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Two instances of the same provider let the test see that one update reaches both and
        // that each gets a different tap request.
        int first = widgets.createWidget(Clock0Widget.class, R.layout.widget);
        int second = widgets.createWidget(Clock0Widget.class, R.layout.widget);
        // The widget ignores broadcasts within a second of the last one it handled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));

        // A new object receives the broadcast, as the system does; onReceive hands the drawing to
        // the coroutine kept in updateJob.
        Clock0Widget widget = new Clock0Widget();
        widget.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        // The drawing runs off the main thread, so this loop polls real time in 10 ms sleeps for
        // up to 10 s. If the deadline passes first, the loop simply ends and the assertions below
        // fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!widget.updateJob.isCompleted() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }

        for (int id : new int[] {first, second}) {
            // The layout's root is an ImageView, so the cast holds, and the clock is shown as a
            // BitmapDrawable.
            ImageView clock = (ImageView) widgets.getViewFor(id);
            Bitmap shown = ((BitmapDrawable) clock.getDrawable()).getBitmap();
            assertTrue("the clock is drawn", hasPaint(shown));
            // A PendingIntent lookup matches on the intent's component and action plus the request
            // code, and ignores extras. Only the widget id passed as the request code separates
            // the two instances.
            Intent tap = new Intent(context, WidgetConfig0Activity.class).setAction("widget_setting_action");
            // FLAG_NO_CREATE returns null instead of creating an intent, so a non-null result
            // proves the widget registered one for this id.
            PendingIntent pending = PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            assertNotNull(pending);
            // The saved intent's extra must equal the instance's own id; the default of -1 makes a
            // missing extra fail the check.
            assertEquals(id, shadowOf(pending).getSavedIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        }
    }

    /**
     * Every broadcast in the subscriber test goes through this helper, so each one is handled
     * rather than dropped by the one-second guard.
     */
    private static void send(Clock0Widget widget, String action) {
        // The widget ignores broadcasts within a second of the last one it handled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        widget.onReceive(RuntimeEnvironment.getApplication(), new Intent(action));
    }

    @Test
    public void updatesOnFreshReceiversLeaveOneSubscriberThatADeleteRemoves() {
        // The last handled time may come from another test's clock.
        Clock0Widget.lastReceiveTime = 0;
        // The system hands each broadcast to a new receiver object.
        send(new Clock0Widget(), AppWidgetManager.ACTION_APPWIDGET_DELETED);
        // The two updates go to two different objects, in the same way the system hands each
        // broadcast to a new receiver.
        Clock0Widget first = new Clock0Widget();
        Clock0Widget second = new Clock0Widget();
        send(first, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        send(second, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Only the first update's object subscribes; the second update finds an existing
        // subscriber and does not add itself.
        assertTrue(EventBus.getDefault().isRegistered(first));
        assertFalse(EventBus.getDefault().isRegistered(second));
        // A delete handled by a third, unrelated object still unregisters first, so the
        // unregistering does not depend on which instance receives the delete.
        send(new Clock0Widget(), AppWidgetManager.ACTION_APPWIDGET_DELETED);
        assertFalse(EventBus.getDefault().isRegistered(first));
    }

    @Test
    public void aSecondStartOfTheServiceReplacesItsRefreshLoop() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(Clock0Widget.class, R.layout.widget);
        // The first startCommand uses start id 1, which starts the refresh loop whose Job is read
        // next.
        ServiceController<WidgetAndScreenSaverService> controller =
                Robolectric.buildService(WidgetAndScreenSaverService.class).create().startCommand(0, 1);
        Job loop = controller.get().getJob$roseclock();
        // A second start with id 2 must cancel the earlier Job, so two refresh loops never run
        // side by side.
        controller.startCommand(0, 2);
        assertTrue(loop.isCancelled());
        // Destroying the service ends the loop that is still running, so it does not outlive the
        // test.
        controller.destroy();
    }

    /**
     * The helper samples every fourth pixel in both directions and returns at the first non-zero
     * value, where zero is fully transparent. For a 400×400 bitmap that is 100×100 = 10,000 reads;
     * strokes thinner than the stride can be missed.
     */
    private static boolean hasPaint(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
