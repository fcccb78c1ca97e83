/*
 * Launches MainActivity and moves its view pager to pages 0, 1 and 9. On pages 0 and 9 it checks
 * that the image view shows the very bitmap the page's view model draws into, and on page 1 that
 * the expected fragment is there. Pages are found by their adapter tag after the main looper is
 * idled. shownFrame polls because the first frame comes from a worker. The activity is torn down
 * at the end.
 */
package app.clock2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.prilavex.roseclock.ui.MainActivity;
import com.prilavex.roseclock.viewmodels.Clock0ViewModel;
import com.prilavex.roseclock.viewmodels.Clock9RomanViewModel;

import databinding.ClockBinding;
import home.BindingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home pager's clock pages: each page's view model draws its clock on a worker and the page
 * shows that frame. Page 0 runs a render job, page 9 (the Roman clock) a draw loop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockPageTest {

    @Test
    public void pagesShowTheFramesTheirViewModelsDraw() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Page 0 is the current item at launch, so it exists without moving the pager.
        Clock0Fragment first = (Clock0Fragment) page(activity, 0);
        Bitmap frame = shownFrame(first);
        // assertSame: the page must show the view model's own bitmap object, not a copy.
        assertSame(((Clock0ViewModel) first.viewModel.getValue()).canvasBitmap, frame);
        // hasPaint only proves that some pixel was drawn, not what the dial looks like.
        assertTrue("the dial is drawn", hasPaint(frame));

        // The second page attaches through its own fragment injector.
        activity.getBinding().viewPager.setCurrentItem(1, false);
        assertTrue(page(activity, 1) instanceof Clock1Fragment);

        // false turns off smooth scrolling, so the pager moves straight to page 9.
        activity.getBinding().viewPager.setCurrentItem(9, false);
        RomanClockFragment roman = (RomanClockFragment) page(activity, 9);
        assertSame(((Clock9RomanViewModel) roman.viewModel.getValue()).canvasBitmap, shownFrame(roman));

        // Takes the activity down through the usual lifecycle order before the test ends.
        controller.pause().stop().destroy();
    }

    private static Fragment page(MainActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page "f" + its item id, which is its position here.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull("page " + position, page);
        return page;
    }

    /** Waits for the loop's first frame to reach the page's image view. */
    private static Bitmap shownFrame(BindingFragment<?> page) throws InterruptedException {
        // Up to 100 tries, 50 ms apart, or about five seconds, before giving up.
        for (int i = 0; i < 100; i++) {
            // Idling each time runs anything the worker has posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = ((ClockBinding) page.clockBinding).clockImage.getDrawable();
            // Until the first frame arrives, the image view may hold no drawable or some other
            // kind, so only a BitmapDrawable counts.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no frame shown");
    }

    private static boolean hasPaint(Bitmap bitmap) {
        // Samples every fourth pixel in each direction. Any non-zero ARGB value counts as paint.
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
