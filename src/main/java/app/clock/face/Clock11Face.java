/*
 * Paints clock style 11 in two layers. drawFace renders the static dial into the caller's bitmap
 * once per settings change, and drawHands adds the second hand on each frame. Sizes scale with
 * size. ClockOverlays draws the dial picture, numerals, label, battery and overlay, and
 * FontProvider gives the typeface for settings.fontIndex. The ring and tick widths switch the
 * shared Paint between stroke and fill, so the order of the steps matters.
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

// Clock 11: long and short line ticks, an inner ring and two-digit hour numerals.
public final class Clock11Face {
    public final ClockSettings settings;
    public final FontProvider typefaces;
    public final ClockOverlays overlays;

    public Clock11Face(ClockSettings settings, FontProvider typefaces, ClockOverlays overlays) {
        this.settings = settings;
        this.typefaces = typefaces;
        this.overlays = overlays;
    }

    /**
     * Redraws the whole static dial into bitmap: dial picture, line ticks, inner ring and two-digit numerals, label, battery, date and
     * time lines and the hour and minute hands. A null or recycled bitmap draws nothing. Failures
     * are logged, not thrown. Radius comes from size and center from the bitmap height, so x
     * positions assume a square bitmap.
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        // Checked before the bitmap test and outside the try: a null context always throws.
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // Clears every pixel to transparent so the previous dial does not show through.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTypeface(this.typefaces.loadTypeface(clockSettings.fontIndex));
                // With size 400 the radius is 200, the base for every fraction below.
                float radius = ((float) size) / 2.0f;
                float center = ((float) bitmap.getHeight()) / 2.0f;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                paint.setColor(clockSettings.dialerNumberColor);
                // BUTT caps make each tick stop exactly at its endpoints, without round or square
                // extensions.
                paint.setStrokeCap(Paint.Cap.BUTT);
                for (int tick = 0; tick < 60; tick++) {
                    float angle = ((float) (tick * 6)) * 0.017453292f;
                    // Hour ticks (tick % 5 == 0) are twice as wide: 3.2 px against 1.6 px at size
                    // 400.
                    paint.setStrokeWidth(((float) size) * (tick % 5 == 0 ? 0.008f : 0.004f));
                    // Hour ticks reach further in: at radius 200 they run 186 to 160 px out, and
                    // minute ticks run 186 to 174.
                    float inner = radius * (tick % 5 == 0 ? 0.8f : 0.87f);
                    canvas.drawLine(AppUtils.computeSinOffset(angle, radius * 0.93f, center), AppUtils.computeCosOffset(angle, radius * 0.93f, center),
                            AppUtils.computeSinOffset(angle, inner, center), AppUtils.computeCosOffset(angle, inner, center), paint);
                }
                // Stroke style only for the ring; FILL returns right after it, so the numerals are
                // solid.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((float) size) * 0.003f);
                // A ring 110 px out at radius 200, just inside the numerals at 0.68 of the radius.
                canvas.drawCircle(center, center, radius * 0.55f, paint);
                paint.setStyle(Paint.Style.FILL);
                if (clockSettings.showDialerNumber) {
                    paint.setTextSize(radius * 0.13f);
                    for (int hour = 0; hour < 12; hour++) {
                        // %02d with Locale.US pads to two ASCII digits: hour 0 reads "12", hour 1
                        // "01" and hour 11 "11".
                        this.overlays.drawNumeral(canvas, paint, String.format(java.util.Locale.US, "%02d", hour == 0 ? 12 : hour), ((float) (hour * 30)) * 0.017453292f, radius * 0.68f, center);
                    }
                }
                paint.setStyle(Paint.Style.FILL);
                this.overlays.drawLabelText(canvas, paint, radius, center, context);
                if (clockSettings.showBattery) {
                    // With width and size 400: x = 200 − 24 = 176 and y = 200 + 90 = 290.
                    float batteryX = (((float) bitmap.getWidth()) / 2.0f) - ((((float) size) * 0.12f) / 2.0f);
                    this.overlays.drawBattery(batteryX, center + (radius * 0.45f), size, canvas, paint);
                }
                // Last, so it covers everything drawn above.
                this.overlays.drawOverlay(radius, center, size, canvas, paint);
            } catch (Throwable error) {
                // Any Throwable stops the drawing here, and the bitmap stays partly drawn.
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
                // Logged only, so that frame shows no second hand.
                ErrorLogger.log(error);
            }
        }
    }
}
