/*
 * Paints clock style 5 in two layers. drawFace fills the caller's bitmap with the static dial
 * whenever settings change, and drawHands draws the second hand over it on every frame. All
 * geometry scales with size. ClockOverlays provides the dial picture, numerals, label, battery and
 * overlay, and FontProvider the typeface from settings.fontIndex. The shared Paint moves from
 * stroke for the rings to fill for the dots and text.
 */
package app.clock.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.clock.ClockSettings;
import app.clock3.FontProvider;
import app.logging.ErrorLogger;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

// Clock 5: two rings with a dot at every minute between them and numerals at the quarters.
public final class Clock5Painter {
    public final ClockSettings settings;
    public final FontProvider typefaces;
    public final ClockOverlays overlays;

    public Clock5Painter(ClockSettings settings, FontProvider typefaces, ClockOverlays overlays) {
        this.settings = settings;
        this.typefaces = typefaces;
        this.overlays = overlays;
    }

    /**
     * Redraws the whole static dial into bitmap: dial picture, rings and minute dots, label, battery, date and
     * time lines and the hour and minute hands. A null or recycled bitmap draws nothing. Failures
     * are logged, not thrown. Radius comes from size and center from the bitmap height, so x
     * positions assume a square bitmap.
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        // Outside the try and ahead of the bitmap check, so a null context throws even with
        // nothing to draw.
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // Clears every pixel to transparent so the previous dial does not show through.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTypeface(this.typefaces.loadTypeface(clockSettings.fontIndex));
                // Base length for every fraction below: 200 at size 400.
                float radius = ((float) size) / 2.0f;
                float center = ((float) bitmap.getHeight()) / 2.0f;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                paint.setColor(clockSettings.dialerNumberColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((float) size) * 0.003f);
                // Rings at 0.94 and 0.84 of the radius, 188 and 168 px at radius 200; the dots
                // below sit midway at 0.89, 178 px.
                canvas.drawCircle(center, center, radius * 0.94f, paint);
                canvas.drawCircle(center, center, radius * 0.84f, paint);
                // FILL again, so the dots are solid discs rather than outlines.
                paint.setStyle(Paint.Style.FILL);
                for (int tick = 0; tick < 60; tick++) {
                    // 6 degrees per minute mark, in radians
                    float angle = ((float) (tick * 6)) * 0.017453292f;
                    // Hour dots are two and a half times the size of minute dots.
                    float dotRadius = radius * (tick % 5 == 0 ? 0.025f : 0.01f);
                    // At radius 200 the hour dots have a 5 px radius and the minute dots 2 px.
                    canvas.drawCircle(AppUtils.computeSinOffset(angle, radius * 0.89f, center), AppUtils.computeCosOffset(angle, radius * 0.89f, center), dotRadius, paint);
                }
                if (clockSettings.showDialerNumber) {
                    // 40 px tall at radius 200, the largest numerals of these faces.
                    paint.setTextSize(radius * 0.2f);
                    for (int quarter = 0; quarter < 4; quarter++) {
                        // quarter 0 → "12" at 0°, 1 → "3" at 90°, 2 → "6" at 180°, 3 → "9" at
                        // 270°.
                        this.overlays.drawNumeral(canvas, paint, String.valueOf(quarter == 0 ? 12 : quarter * 3), ((float) (quarter * 90)) * 0.017453292f, radius * 0.68f, center);
                    }
                }
                paint.setStyle(Paint.Style.FILL);
                this.overlays.drawLabelText(canvas, paint, radius, center, context);
                if (clockSettings.showBattery) {
                    // Width and size 400 give x = 200 − 24 = 176, and y = 200 + 90 = 290.
                    float batteryX = (((float) bitmap.getWidth()) / 2.0f) - ((((float) size) * 0.12f) / 2.0f);
                    this.overlays.drawBattery(batteryX, center + (radius * 0.45f), size, canvas, paint);
                }
                // Drawn last, so it lies over the dots and numerals.
                this.overlays.drawOverlay(radius, center, size, canvas, paint);
            } catch (Throwable error) {
                // Any Throwable ends drawing, leaving the bitmap partly painted.
                ErrorLogger.log(error);
            }
        }
    }

    /**
     * Draws the second hand, with its tail and hub, for the current second around centerX,
     * centerY. The callers draw it on every frame over the dial bitmap. A null canvas draws
     * nothing, and failures are logged.
     */
    public final void drawHands(Canvas canvas, int size, float centerX, float centerY) {
        if (canvas != null) {
            try {
                this.overlays.drawSecondHand(canvas, size, centerX, centerY);
            } catch (Throwable error) {
                // Logged and swallowed: that frame simply has no second hand.
                ErrorLogger.log(error);
            }
        }
    }
}
