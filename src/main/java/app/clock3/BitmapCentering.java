/*
 * Draws a bitmap into the middle of a canvas, optionally shifted toward a given point. The single
 * synchronized method logs any failure instead of throwing it. A null or recycled bitmap, or a
 * null canvas, draws nothing.
 */
package app.clock3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.logging.ErrorLogger;

public final class BitmapCentering {

    // Draws a square bitmap centered on the canvas, or centered on the given point when it is positive.
    public final synchronized void draw(Canvas canvas, Bitmap bitmap, float centerX, float centerY) {
        try {
            if (bitmap != null) {
                if (bitmap.isRecycled()) {
                    bitmap = null;
                }
                if (bitmap != null && canvas != null) {
                    int height = bitmap.getHeight();
                    int left = (canvas.getWidth() - height) / 2;
                    int top = (canvas.getHeight() - height) / 2;
                    Rect source = new Rect(0, 0, height, height);
                    // Shifts by the point's offset from the canvas center. Example: canvas 400
                    // wide, bitmap 100 and centerX 300 give left 150 + (300 - 200) = 250. A zero
                    // or negative coordinate keeps the plain center.
                    left += centerX > 0.0F ? centerX - (canvas.getWidth() / 2) : 0.0F;
                    top += centerY > 0.0F ? centerY - (canvas.getHeight() / 2) : 0.0F;
                    Rect target = new Rect(left + 0, top + 0, left + height, top + height);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    canvas.drawBitmap(bitmap, source, target, paint);
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
        }
    }
}
