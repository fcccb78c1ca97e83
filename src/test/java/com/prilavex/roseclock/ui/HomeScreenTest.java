/*
 * Drives MainActivity as the launcher starts it. The tests cover the first page and its drawn
 * clock, an intent whose action is a page number, picking a language, exiting with two back
 * presses, and the battery-optimisation dialog that depends on a stored launch count. The idle
 * helper runs the main looper and moves the system clock with it. That matters because the
 * activity ignores repeated taps and back presses inside fixed time windows. Preferences are read
 * and written through the PrefsStore of the activity's repository.
 */
package com.prilavex.roseclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.prilavex.roseclock.service.Clock3Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.prefs.PrefsStore;
import app.settings.dialogs.BatteryOptimizeFragment;

/**
 * The home screen as the launcher opens it: the first clock page with its buttons, the numeric
 * intent action, the language picker, back twice and the battery dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    private static void idle(long millis) {
        // Also moves SystemClock on, past the activity's 0.5 s tap and 1 s back-press windows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startShowsTheFirstClockPageWithItsButtons() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1.5 s of looper time lets the start-up work finish and moves past the tap window before
        // any button is used.
        idle(1500);
        // With no page number in the launch intent, the pager starts at page 0.
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        assertTrue(activity.getBinding().btnMainSetWallpaper.isShown());
        assertTrue(activity.getBinding().btnMainScreenSaver.isShown());
        // The page's clock is drawn on a worker thread; wait for its first frame.
        ImageView page = (ImageView) activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        // The wait is at most 100 × 50 ms of real time, running the looper for 10 ms on each pass
        // so a finished frame can be posted to the view.
        for (int i = 0; i < 100 && page.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertNotNull("the first page shows its clock", page.getDrawable());

        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // mkdirs makes sure the folder exists, because FileOutputStream cannot create the file if
        // target is missing.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void numericActionMovesToThatPageAndOffersItsWallpaper() {
        // The picker needs an app that answers CHANGE_LIVE_WALLPAPER.
        ResolveInfo picker = new ResolveInfo();
        // The package and class names only need to form an entry that the package manager returns
        // for the live-wallpaper action.
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "android";
        picker.activityInfo.name = "WallpaperPicker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER"), picker);

        // An action that is a number selects that page, here page 3.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction("3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(3, activity.getBinding().viewPager.getCurrentItem());
        // The next started activity is the live-wallpaper chooser, and its component extra names
        // Clock3Service, the wallpaper service for page 3.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.getAction());
        ComponentName service = started.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(Clock3Service.class.getName(), service.getClassName());

        // A new intent whose action is not a number leaves pendingItem at 0.
        activity.onNewIntent(new Intent("x"));
        assertEquals(0, activity.pendingItem);
    }

    @Test
    public void pickingALanguageStoresItAndRestarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        activity.getBinding().btnClockLanguage.performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with position 1 selects the second language, and the positive button
        // confirms the choice.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);

        PrefsStore prefs = activity.getCommonRepository().prefs;
        // The stored index 1 matches the list position that was clicked.
        assertEquals(1, prefs.localeIndex());
        // To apply the language, the activity finishes and starts a new MainActivity.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        // The first press only arms the exit, so the activity keeps running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        idle(300);
        // The second press comes 300 ms after the first, inside the 1 s back-press window, so the
        // activity finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batteryDialogOnEveryThirdLaunchUntilNeverAsk() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefsStore prefs = first.getCommonRepository().prefs;
        // A stored launch count of 3 makes the next launch show the battery dialog.
        prefs.sharedPreferences.edit().putInt(prefs.launchCountKey, 3).commit();

        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // The dialog fragment is found by the tag equal to its class's simple name.
        BatteryOptimizeFragment dialog = (BatteryOptimizeFragment) third.getSupportFragmentManager()
                .findFragmentByTag(BatteryOptimizeFragment.class.getSimpleName());
        assertNotNull(dialog);
        dialog.getDialog().findViewById(com.prilavex.roseclock.R.id.btnNeverAsk).performClick();
        idle(100);
        // Pressing "never ask" stores a flag that the PrefsStore reports back.
        assertTrue(prefs.isBatteryNeverAsk());

        prefs.sharedPreferences.edit().putInt(prefs.launchCountKey, 6).commit();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // With the flag set, a launch count of 6 no longer shows the dialog, so the flag overrides
        // the count.
        assertEquals(null, later.getSupportFragmentManager().findFragmentByTag(BatteryOptimizeFragment.class.getSimpleName()));
    }
}
