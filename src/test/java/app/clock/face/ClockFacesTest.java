/*
 * Renders each of the twelve clock faces at two local times and checks that the two pictures
 * differ, so a face that ignores the time is caught. The test moves the time by changing the
 * default TimeZone, not the system clock, and restoreZone puts the zone back after each test.
 * drawAt makes a fresh bitmap for each render, and differingPixels compares the two renders pixel
 * by pixel.
 */
package app.clock.face;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.clock.ClockSettings;
import app.clock3.FontProvider;
import app.prefs.PrefsStore;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockFacesTest {

    /**
     * Every bitmap is SIZE by SIZE, and differingPixels relies on that: it reads exactly SIZE*SIZE
     * pixels from each bitmap.
     */
    private static final int SIZE = 300;
    /**
     * Captured when the test instance is built, before the test changes the zone.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    // One face: its dial bitmap, then its per-frame second hand over it.
    private interface Face {
        void draw(Application context, Bitmap bitmap, Canvas canvas);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    // The faces read the system clock; moving the default zone moves the time they see.
    private static Bitmap drawAt(String zone, Application context, Face face) {
        // The default zone is process-wide, so it stays moved until restoreZone runs after the
        // test.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        // Each render gets a new bitmap. If one were reused, the late picture would be drawn over
        // the early one's pixels and the two could not be compared.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        face.draw(context, bitmap, new Canvas(bitmap));
        return bitmap;
    }

    private static int differingPixels(Bitmap a, Bitmap b) {
        int[] pa = new int[SIZE * SIZE];
        int[] pb = new int[SIZE * SIZE];
        // Offset 0 with stride SIZE packs the rows back to back, so index i is pixel (i % SIZE, i
        // / SIZE). For example, i = 301 is (1, 1).
        a.getPixels(pa, 0, SIZE, 0, 0, SIZE, SIZE);
        b.getPixels(pb, 0, SIZE, 0, 0, SIZE, SIZE);
        int count = 0;
        // Counts exact ARGB mismatches, so a change in alpha alone also counts as one differing
        // pixel.
        for (int i = 0; i < pa.length; i++) {
            if (pa[i] != pb[i]) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void everyFacePictureChangesWithTheTime() {
        Application context = RuntimeEnvironment.getApplication();
        // All faces share one settings, font and overlay object, so the only thing that differs
        // between two renders of a face is the time.
        ClockSettings settings = new ClockSettings(context, new PrefsStore(context.getSharedPreferences("faces", 0)));
        FontProvider fonts = new FontProvider(context);
        ClockOverlays overlays = new ClockOverlays(context, settings);
        ClockFaceRenderer clock0 = new ClockFaceRenderer(settings, fonts, overlays);
        CircleDotClockFace clock1 = new CircleDotClockFace(settings, fonts, overlays);
        DateTimeClockFace clock2 = new DateTimeClockFace(settings, fonts, overlays);
        LineTickClockFace clock3 = new LineTickClockFace(settings, fonts, overlays);
        SquareTickClockFace clock4 = new SquareTickClockFace(settings, fonts, overlays);
        Clock5Painter clock5 = new Clock5Painter(settings, fonts, overlays);
        Clock6Painter clock6 = new Clock6Painter(settings, fonts, overlays);
        Clock7Painter clock7 = new Clock7Painter(settings, fonts, overlays);
        Clock8MinimalFace clock8 = new Clock8MinimalFace(settings, fonts, overlays);
        // Clock9RomanFace is the one face built without the font provider.
        Clock9RomanFace clock9 = new Clock9RomanFace(settings, overlays);
        Clock10Face clock10 = new Clock10Face(settings, fonts, overlays);
        Clock11Face clock11 = new Clock11Face(settings, fonts, overlays);
        // The centre of the square bitmap, 150 for a SIZE of 300, passed as both centre
        // coordinates to drawHands.
        float c = SIZE / 2f;
        // clock2 has no drawHands call, so its change with the time must come from drawFace alone.
        Face[] faces = {
                (ctx, b, cv) -> { clock0.drawFace(ctx, b, SIZE); clock0.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock1.drawFace(ctx, b, SIZE); clock1.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> clock2.drawFace(ctx, b, SIZE),
                (ctx, b, cv) -> { clock3.drawFace(ctx, b, SIZE); clock3.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock4.drawFace(ctx, b, SIZE); clock4.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock5.drawFace(ctx, b, SIZE); clock5.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock6.drawFace(ctx, b, SIZE); clock6.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock7.drawFace(ctx, b, SIZE); clock7.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock8.drawFace(ctx, b, SIZE); clock8.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock9.drawFace(ctx, b, SIZE); clock9.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock10.drawFace(ctx, b, SIZE); clock10.drawHands(cv, SIZE, c, c); },
                (ctx, b, cv) -> { clock11.drawFace(ctx, b, SIZE); clock11.drawHands(cv, SIZE, c, c); },
        };
        for (int i = 0; i < faces.length; i++) {
            // 3 h 20 min apart: the hour hand, the minute hand and the digital time all move.
            Bitmap early = drawAt("GMT", context, faces[i]);
            // GMT+03:20 is 200 minutes ahead of GMT, so an instant that reads 10:00 in the first
            // render reads 13:20 in the second.
            Bitmap late = drawAt("GMT+03:20", context, faces[i]);
            // More than 200 of the 90,000 pixels must differ, so a face where only a few stray
            // pixels change does not pass.
            assertTrue("clock " + i + " did not change with the time", differingPixels(early, late) > 200);
        }
    }
}
