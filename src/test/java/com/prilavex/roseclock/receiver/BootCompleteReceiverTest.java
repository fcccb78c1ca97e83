/*
 * Checks what the boot broadcast starts. The first test calls the receiver directly on a fresh app
 * with nothing configured and expects no service start to be recorded. The second test places a
 * widget and sends the boot broadcast through the system, then expects the widget service to be
 * the one started.
 */
package com.prilavex.roseclock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.service.WidgetAndScreenSaverService;
import com.prilavex.roseclock.widgets.Clock0Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After boot with no widget placed and neither speech nor the screen saver on, nothing is started.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    @Test
    public void bootWithNothingToRunStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Calling onReceive directly tests the receiver's own decision, with every preference at
        // its default and no widget placed.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // getNextStartedService returns null when no startService call has been recorded, so this
        // asserts that nothing was started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    // The boot broadcast reaches the manifest's receiver, which starts the service for a placed widget.
    @Test
    public void bootWithAWidgetPlacedStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // A single placed widget is the only setting that changes between the two tests.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(Clock0Widget.class, R.layout.widget);
        // Sending a real broadcast, limited to this package, makes delivery depend on the receiver
        // being registered in the manifest rather than on a direct call.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, so the started service is only recorded
        // after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WidgetAndScreenSaverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
