/*
 * Checks BitmapCentering.draw on 100 by 100 targets. With offsets 0, 0 a 20 by 20 square lands in
 * the centre. An x of 80 moves it so it covers x = 80 instead. A recycled source draws nothing.
 */
package app.clock3;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCenteringTest {

    private static Bitmap square(int color) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void drawsTheBitmapCentredOrAtThePoint() {
        Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new BitmapCentering().draw(new Canvas(target), square(Color.RED), 0f, 0f);
        // Centred, the 20-pixel square covers 40 to 59 on each axis of the 100-pixel target, so
        // (40, 40) is its corner and (38, 50) is just outside it.
        assertEquals(Color.RED, target.getPixel(50, 50));
        assertEquals(Color.RED, target.getPixel(40, 40));
        assertEquals(0, target.getPixel(38, 50));

        Bitmap moved = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // An x of 80 puts the square over x = 80 on row 50 and leaves the target's centre empty.
        new BitmapCentering().draw(new Canvas(moved), square(Color.BLUE), 80f, 0f);
        assertEquals(Color.BLUE, moved.getPixel(80, 50));
        assertEquals(0, moved.getPixel(50, 50));
    }

    @Test
    public void aRecycledBitmapDrawsNothing() {
        Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap source = square(Color.RED);
        // Android cannot draw a recycled bitmap, so draw must skip it and leave the target
        // transparent.
        source.recycle();
        new BitmapCentering().draw(new Canvas(target), source, 0f, 0f);
        assertEquals(0, target.getPixel(50, 50));
    }
}
