/*
 * Launches WidgetConfig4Activity through Robolectric with widget id 42 in its intent, clicks Done
 * through the activity's view binding, then reads the outcome through Robolectric shadows. The
 * checks are the activity's result code and result intent, whether it is finishing, and the next
 * service started on the application.
 */
package com.prilavex.roseclock.ui.widgetconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.prilavex.roseclock.service.WidgetAndScreenSaverService;

import databinding.WidgetConfigBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Done on a widget config screen hands the widget id back to the host with RESULT_OK, starts the
 * widget service and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetConfigDoneTest {

    @Test
    public void doneReturnsTheWidgetId() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WidgetConfig4Activity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42);
        // setup() takes the activity through create, start and resume, so its views and binding
        // exist before the click.
        WidgetConfig4Activity activity = Robolectric.buildActivity(WidgetConfig4Activity.class, launch).setup().get();

        ((WidgetConfigBinding) activity.getBinding()).btnDone.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The -1 default makes a missing extra fail the check rather than match.
        assertEquals(42, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
        // getNextStartedService takes the oldest started intent still unread. Any service started
        // during setup would therefore come first and fail the class-name check, and with no
        // service at all the result is null and getComponent throws.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(WidgetAndScreenSaverService.class.getName(), started.getComponent().getClassName());
    }
}
