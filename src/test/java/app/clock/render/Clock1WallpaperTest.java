/*
 * Runs the Clock1 live wallpaper engine in Robolectric against a fake surface that draws into a
 * bitmap and queues a copy of every frame posted. show() puts that holder into the engine through
 * reflection, then takes the engine through create, surface created and visible, after which it
 * draws by itself. The tests take frames with nextFrame, which waits up to five seconds for each
 * one. They cover a frame whose drawing throws, the background and a moving second hand, a colour
 * change from the settings screen, speaking the time on a double tap, and EventBus registration
 * shared by two engines.
 */
package app.clock.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;

import app.settings.dialogs.SettingsFragment;

import com.android.internal.view.BaseSurfaceHolder;
import com.prilavex.roseclock.service.Clock1Service;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import listeners.ActionListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Clock1WallpaperTest {

    /** A wallpaper surface on a bitmap; each frame the engine posts is kept as a copy. */
    static class BitmapSurfaceHolder extends BaseSurfaceHolder {
        /**
         * A 300 by 500 portrait surface. The tests read (0, 0) as background and (150, 250) and
         * (150, 180) near the middle for the dial.
         */
        final Bitmap pixels = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        /**
         * The engine puts frames into this queue and the test thread takes them out, so a
         * blocking, thread-safe queue is used.
         */
        final LinkedBlockingQueue<Bitmap> frames = new LinkedBlockingQueue<>();
        /**
         * Always reports valid, so the engine sees a surface it can draw on.
         */
        final Surface validSurface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        @Override public void onUpdateSurface() {}
        @Override public void onRelayoutContainer() {}
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean screenOn) {}
        @Override public Surface getSurface() { return validSurface; }
        /**
         * Every lock draws into the same pixels bitmap, so a frame keeps whatever the last frame
         * left wherever it does not paint.
         */
        @Override public Canvas lockCanvas() { return new Canvas(pixels); }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // A copy is queued because the next frame draws over pixels again. The copy is
            // immutable (false), so it cannot change after it is queued.
            frames.add(pixels.copy(Bitmap.Config.ARGB_8888, false));
        }

        Bitmap nextFrame() throws InterruptedException {
            // Fails the test after five seconds rather than blocking forever if the engine stops
            // drawing.
            Bitmap frame = frames.poll(5, TimeUnit.SECONDS);
            assertNotNull("no frame drawn", frame);
            return frame;
        }
    }

    /**
     * Every event is at (100, 100) with no meta state, and its down time and event time are both
     * the given time.
     */
    private static void touch(Clock1Engine engine, long time, int action) {
        engine.onTouchEvent(MotionEvent.obtain(time, time, action, 100f, 100f, 0));
    }

    /**
     * The second DOWN comes 100 ms after the first UP, well inside the standard 300 ms double-tap
     * timeout. Idling the looper then runs anything the taps posted.
     */
    private static void doubleTap(Clock1Engine engine) {
        long now = SystemClock.uptimeMillis();
        touch(engine, now, MotionEvent.ACTION_DOWN);
        touch(engine, now + 50, MotionEvent.ACTION_UP);
        touch(engine, now + 150, MotionEvent.ACTION_DOWN);
        touch(engine, now + 200, MotionEvent.ACTION_UP);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Clock1Engine engine, BitmapSurfaceHolder holder) throws Exception {
        // The field is private to WallpaperService.Engine, so reflection is the only way to make
        // the engine's own surface-holder calls reach the fake.
        Field surfaceHolder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
        surfaceHolder.setAccessible(true);
        surfaceHolder.set(engine, holder);
        // The same order the framework uses: create, then surface created, then visible, which
        // starts the drawing.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
    }

    @Test
    public void aFrameThatFailsWhileDrawingStillReleasesTheSurface() throws Exception {
        Clock1Service service = Robolectric.setupService(Clock1Service.class);
        Clock1Engine engine = (Clock1Engine) service.onCreateEngine();
        // Like a real surface, this one cannot be locked again before it is posted. Its first
        // canvas fails while the frame is drawn.
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder() {
            // locks counts every call, so only the very first lock gets the failing canvas.
            boolean locked;
            int locks;

            @Override
            public Canvas lockCanvas() {
                if (locked) {
                    throw new IllegalStateException("Surface was already locked");
                }
                locked = true;
                // Post-increment: the first call sees 0 and gets the failing canvas, and every
                // later call sees 1 or more and gets a normal canvas.
                if (locks++ > 0) {
                    return super.lockCanvas();
                }
                return new Canvas(pixels) {
                    @Override
                    public void drawColor(int color) {
                        // Any drawColor on this canvas throws, so the first frame fails while it
                        // is being drawn.
                        throw new IllegalStateException("drawing failed");
                    }
                };
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                // The lock is cleared before the frame is queued, so a queued frame always means
                // the engine has posted it and freed the surface.
                locked = false;
                super.unlockCanvasAndPost(canvas);
            }
        };
        show(engine, holder);

        // The failed frame must still be posted, because that is what releases the surface. Its
        // pixels are not checked.
        holder.nextFrame();
        // The next frame is drawn whole.
        assertEquals(service.getCommonRepository().settings.backgroundColor, holder.nextFrame().getPixel(0, 0));
        engine.onVisibilityChanged(false);
        engine.onDestroy();
    }

    @Test
    public void aDoubleTapSpeaksNothingWithSpeakTimeOff() {
        Clock1Service service = Robolectric.setupService(Clock1Service.class);
        Clock1Engine engine = (Clock1Engine) service.onCreateEngine();
        // Turned off before the tap, so the engine sees the flag off when it handles the tap.
        service.getCommonRepository().settings.speakTime = false;

        doubleTap(engine);

        // The shadow records every utterance, so null means nothing was spoken at all.
        assertNull(Shadows.shadowOf(service.getCommonRepository().speaker.tts).getLastSpokenText());
    }

    @Test
    public void visibleWallpaperTicksEachSecondFollowsSettingsAndSpeaksOnDoubleTap() throws Exception {
        Clock1Service service = Robolectric.setupService(Clock1Service.class);
        Clock1Engine engine = (Clock1Engine) service.onCreateEngine();
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        show(engine, holder);

        Bitmap first = holder.nextFrame();
        Bitmap second = holder.nextFrame();
        int background = service.getCommonRepository().settings.backgroundColor;
        // The corner is background; the dial in the middle is not.
        assertEquals(background, first.getPixel(0, 0));
        // The dial may cover either of two points near the middle, so only one of them has to
        // differ from the background.
        assertTrue(first.getPixel(150, 250) != background || first.getPixel(150, 180) != background);
        // A second later the second hand has moved.
        assertFalse(first.sameAs(second));

        // The background colour chosen in the settings screen reaches the running wallpaper.
        SettingsFragment settings = new SettingsFragment();
        settings.commonRepository = service.getCommonRepository();
        // A settings change must raise cachedState by exactly one, and the engine's drawnState
        // must catch up once the dial is redrawn.
        int stateBefore = service.cachedState;
        // Picks blue through the same listener the settings screen gives its colour picker.
        new ActionListener(1, settings).onColorPicked(null, Color.BLUE, null);
        assertEquals(stateBefore + 1, service.cachedState);
        // A frame begun before the change may still be on its way; the one after it is new.
        holder.nextFrame();
        assertEquals(Color.BLUE, holder.nextFrame().getPixel(0, 0));
        // The dial was drawn again with the new settings.
        assertEquals(service.cachedState, engine.drawnState);

        // A double tap speaks the time, once.
        doubleTap(engine);
        assertEquals(service.getCommonRepository().speaker.formatCurrentTime(),
                Shadows.shadowOf(service.getCommonRepository().speaker.tts).getLastSpokenText());
        // Exactly one utterance, so the double tap is handled only once.
        assertEquals(1, Shadows.shadowOf(service.getCommonRepository().speaker.tts).getSpokenTextList().size());

        // A second engine (a preview) shares the service: destroying one keeps the service on the
        // bus for the other, and the last one takes it off.
        Clock1Engine preview = (Clock1Engine) service.onCreateEngine();
        // The preview only gets onCreate; it never gets a surface or becomes visible.
        preview.onCreate(holder);
        engine.onVisibilityChanged(false);
        engine.onDestroy();
        assertTrue(EventBus.getDefault().isRegistered(service));
        preview.onDestroy();
        assertFalse(EventBus.getDefault().isRegistered(service));
    }
}
