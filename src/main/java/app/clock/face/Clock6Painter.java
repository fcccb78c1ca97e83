/*
 * Paints clock style 6 in two layers. drawFace renders the static dial into the caller's bitmap
 * and must run again after settings change, while drawHands draws only the second hand each frame.
 * Every length scales with size. ClockOverlays supplies the dial picture, numerals, label, battery
 * and overlay, and FontProvider the typeface from settings.fontIndex. A single Path is rebuilt for
 * each hour triangle, and minute ticks are plain lines.
 */
package app.clock.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.clock.ClockSettings;
import app.clock3.FontProvider;
import app.logging.ErrorLogger;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

// Clock 6: a triangle pointing inward at every hour, short ticks between and the hour numerals.
public final class Clock6Painter {
    public final ClockSettings settings;
    public final FontProvider typefaces;
    public final ClockOverlays overlays;

    public Clock6Painter(ClockSettings settings, FontProvider typefaces, ClockOverlays overlays) {
        this.settings = settings;
        this.typefaces = typefaces;
        this.overlays = overlays;
    }

    /**
     * Redraws the whole static dial into bitmap: dial picture, hour triangles and minute ticks, label, battery, date and
     * time lines and the hour and minute hands. A null or recycled bitmap draws nothing. Failures
     * are logged, not thrown. Radius comes from size and center from the bitmap height, so x
     * positions assume a square bitmap.
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        // Runs before the bitmap check and outside the try, so a null context always throws.
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // Clears every pixel to transparent so the previous dial does not show through.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTypeface(this.typefaces.loadTypeface(clockSettings.fontIndex));
                // Every fraction below is of this radius, 200 at size 400.
                float radius = ((float) size) / 2.0f;
                float center = ((float) bitmap.getHeight()) / 2.0f;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                paint.setColor(clockSettings.dialerNumberColor);
                // 1.6 px at size 400, the width of the minute ticks; the triangles come out
                // filled, because a new Paint uses the FILL style.
                paint.setStrokeWidth(((float) size) * 0.004f);
                // One Path is reused for all twelve triangles, and reset() clears the previous
                // shape before each one.
                Path triangle = new Path();
                for (int tick = 0; tick < 60; tick++) {
                    // 6 degrees per minute mark, in radians
                    float angle = ((float) (tick * 6)) * 0.017453292f;
                    if (tick % 5 == 0) {
                        // Two base corners on the rim, about 2.3 degrees (0.04 rad) either side, and the point
                        // further in.
                        triangle.reset();
                        // At radius 200 the base corners are 186 px out and about 15 px apart (2 ×
                        // 186 × sin 0.04), and the point is 160 px out, 26 px further in.
                        triangle.moveTo(AppUtils.computeSinOffset(angle - 0.04f, radius * 0.93f, center), AppUtils.computeCosOffset(angle - 0.04f, radius * 0.93f, center));
                        triangle.lineTo(AppUtils.computeSinOffset(angle + 0.04f, radius * 0.93f, center), AppUtils.computeCosOffset(angle + 0.04f, radius * 0.93f, center));
                        triangle.lineTo(AppUtils.computeSinOffset(angle, radius * 0.8f, center), AppUtils.computeCosOffset(angle, radius * 0.8f, center));
                        triangle.close();
                        canvas.drawPath(triangle, paint);
                    } else {
                        // Minute ticks run from 0.93 to 0.88 of the radius, 186 to 176 px at
                        // radius 200.
                        canvas.drawLine(AppUtils.computeSinOffset(angle, radius * 0.93f, center), AppUtils.computeCosOffset(angle, radius * 0.93f, center),
                                AppUtils.computeSinOffset(angle, radius * 0.88f, center), AppUtils.computeCosOffset(angle, radius * 0.88f, center), paint);
                    }
                }
                if (clockSettings.showDialerNumber) {
                    // 30 px tall at radius 200.
                    paint.setTextSize(radius * 0.15f);
                    for (int hour = 0; hour < 12; hour++) {
                        // hour 0 is labelled 12 at angle 0; the numerals at 0.66 of the radius lie
                        // inside the triangle points at 0.8.
                        this.overlays.drawNumeral(canvas, paint, String.valueOf(hour == 0 ? 12 : hour), ((float) (hour * 30)) * 0.017453292f, radius * 0.66f, center);
                    }
                }
                paint.setStyle(Paint.Style.FILL);
                this.overlays.drawLabelText(canvas, paint, radius, center, context);
                if (clockSettings.showBattery) {
                    // Width and size 400 give x = 176 and y = 290.
                    float batteryX = (((float) bitmap.getWidth()) / 2.0f) - ((((float) size) * 0.12f) / 2.0f);
                    this.overlays.drawBattery(batteryX, center + (radius * 0.45f), size, canvas, paint);
                }
                // Last, so it is drawn over the triangles and numerals.
                this.overlays.drawOverlay(radius, center, size, canvas, paint);
            } catch (Throwable error) {
                // Any Throwable stops drawing here, and the bitmap keeps whatever was drawn so
                // far.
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
                // Only logged, so a failed frame has no second hand.
                ErrorLogger.log(error);
            }
        }
    }
}
