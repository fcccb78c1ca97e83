/*
 * Follows the screen saver from the home screen to its close. The button on the home screen stores
 * the current page as the screen saver clock and starts WidgetAndScreenSaverService, but only once
 * the phone-state permission is granted; otherwise the rationale dialog appears and nothing is
 * stored. The service reacts to a screen-off broadcast with a notification whose full-screen
 * intent opens ScreenSaverActivity. The saver then draws the clock on a worker thread and finishes
 * on an IncomingCallEvent from EventBus or on a sideways swipe. A double tap speaks the time once
 * when speaking is enabled.
 */
package com.prilavex.roseclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.prilavex.roseclock.service.WidgetAndScreenSaverService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.prefs.PrefsStore;
import events.IncomingCallEvent;

/**
 * The screen saver from the home screen's button to the screen going off, and what closes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenSaverTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void screenOffOpensTheChosenClockAndACallClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front, so the button takes the path that stores the choice
        // and starts the service.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        // Page 4 is selected without animation so it is current at once; the stored value of 4
        // shows that the page index is what gets saved.
        home.getBinding().viewPager.setCurrentItem(4, false);
        home.getBinding().btnMainScreenSaver.performClick();

        PrefsStore prefs = home.getCommonRepository().prefs;
        assertEquals(4, prefs.sharedPreferences.getInt(prefs.keyScreenSaverClock, -1));
        // The recorded start intent is reused to build the service, so the service receives the
        // same extras the button sent.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(WidgetAndScreenSaverService.class.getName(), serviceIntent.getComponent().getClassName());

        Robolectric.buildService(WidgetAndScreenSaverService.class, serviceIntent).create().startCommand(0, 1);
        // The screen-off broadcast is delivered on the main looper, so the service posts its
        // notification during the idle that follows.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted under id 1000 carries the full-screen intent that opens the
        // saver.
        Notification notification = shadowOf(notifications).getNotification(1000);
        Intent opened = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(ScreenSaverActivity.class.getName(), opened.getComponent().getClassName());

        ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class, opened).setup().get();
        // The loop waits for a BitmapDrawable specifically, rather than just any drawable, at most
        // 100 × 50 ms of real time.
        for (int i = 0; i < 100 && !(saver.getScreenSaverBinding().ivScreenSaverClock.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertNotNull("a clock frame is shown", saver.getScreenSaverBinding().ivScreenSaverClock.getDrawable());
        View decor = saver.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen-saver.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // An incoming-call event posted on the default bus reaches the saver, which finishes after
        // the looper runs.
        EventBus.getDefault().post(IncomingCallEvent.INSTANCE);
        idle(10);
        assertTrue(saver.isFinishing());
    }

    @Test
    public void withoutThePermissionNothingIsStoredAndTheRationaleShows() {
        Application app = RuntimeEnvironment.getApplication();
        // With a rationale due for the permission, the button shows the rationale dialog instead
        // of continuing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        home.getBinding().btnMainScreenSaver.performClick();
        idle(100);

        PrefsStore prefs = home.getCommonRepository().prefs;
        // The key keeps its default of -1, so nothing was stored without the permission.
        assertEquals(-1, prefs.sharedPreferences.getInt(prefs.keyScreenSaverClock, -1));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("RationaleDialogFragmentCompat"));
    }

    @Test
    public void aDoubleTapSpeaksTheTimeOnce() {
        ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class).setup().get();
        // Speaking is switched on directly in the view model's settings, so the double tap has
        // something to do.
        saver.getViewModel().repository.settings.speakTime = true;
        View root = saver.getScreenSaverBinding().clRootLayout;
        long now = SystemClock.uptimeMillis();
        // The events run down at 0, up at 60, down at 120 and up at 180 ms. That gives two taps
        // with the second press 120 ms after the first.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 60, actions[i], 300f, 400f, 0));
        }
        idle(10);
        // Exactly one spoken entry shows that the double tap speaks once and that the single taps
        // inside it speak nothing.
        assertEquals(1, shadowOf(saver.getViewModel().repository.speaker.tts).getSpokenTextList().size());
    }

    @Test
    public void aSidewaysSwipeClosesIt() {
        ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class).setup().get();
        View root = saver.getScreenSaverBinding().clRootLayout;
        long now = SystemClock.uptimeMillis();
        // The finger moves 300 px left and only 10 px down in 100 ms, which counts as sideways.
        // The activity finishes without a looper run.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500f, 400f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200f, 410f, 0));
        assertTrue(saver.isFinishing());
    }
}
