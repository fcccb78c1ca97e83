/*
 * Launches the app as the system would and saves a picture of its first screen. It checks that the
 * manifest's application class is the one running, then starts MainActivity. It waits for the
 * first pager page to receive its clock drawable, draws the whole window into a bitmap, writes it
 * as a PNG and prints the file path.
 */
package com.prilavex.roseclock;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.prilavex.roseclock.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the application from the manifest, then the launcher activity.
 * It saves the window as target/start-app.png and prints that path.
 * Run it with: mvn -Dtest=StartApp test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric creates the application named in the manifest, so this check confirms the
        // app was started through its manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppRoseClock);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host's main loop runs on while the first page's clock is drawn on a worker thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Tag "f0" is the tag ViewPager2 gives the fragment for item 0, and that page's root view
        // is the ImageView that shows the clock.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        // This waits at most 100 × 50 ms = 5 s of real time. Each pass also runs the main looper
        // for 10 ms so a finished frame can be posted to the view.
        for (int i = 0; i < 100 && ((ImageView) page).getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap has the window's laid-out size, and drawing the decor view renders every
        // layer the user would see.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // An absolute path makes the printed line usable from any directory; the relative path
        // resolves against the working directory.
        File file = new File("target/start-app.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
