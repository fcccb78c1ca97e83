/*
 * Paints clock style 10 in two layers. drawFace renders everything static into a bitmap owned by
 * the caller, and drawHands paints only the second hand straight onto a canvas. Every length
 * scales with size, so one face fits any bitmap. ClockOverlays supplies the dial picture,
 * numerals, label, battery and overlay, and FontProvider supplies the typeface chosen by
 * settings.fontIndex. The bitmap keeps the old dial, so drawFace must run again whenever settings
 * change.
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

// Clock 10: minute numbers round the rim, fine ticks outside them and large hour numerals inside.
public final class Clock10Face {
    public final ClockSettings settings;
    public final FontProvider typefaces;
    public final ClockOverlays overlays;

    public Clock10Face(ClockSettings settings, FontProvider typefaces, ClockOverlays overlays) {
        this.settings = settings;
        this.typefaces = typefaces;
        this.overlays = overlays;
    }

    /**
     * Redraws the whole static dial into bitmap: dial picture, minute numbers and hour numerals, label, battery, date and
     * time lines and the hour and minute hands. A null or recycled bitmap draws nothing. Failures
     * are logged, not thrown. Radius comes from size and center from the bitmap height, so x
     * positions assume a square bitmap.
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        // Runs before the bitmap check and outside the try, so a null context throws even when
        // there is nothing to draw.
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // Clears every pixel to transparent so the previous dial does not show through.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTypeface(this.typefaces.loadTypeface(clockSettings.fontIndex));
                // Every length below is a fraction of this radius; with size 400 it is 200.
                float radius = ((float) size) / 2.0f;
                float center = ((float) bitmap.getHeight()) / 2.0f;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                paint.setColor(clockSettings.dialerNumberColor);
                // Thin strokes: 1.2 px at size 400.
                paint.setStrokeWidth(((float) size) * 0.003f);
                for (int tick = 0; tick < 60; tick++) {
                    // tick × 6 degrees times π/180 gives radians: tick 15 → 90° → about 1.571 rad.
                    float angle = ((float) (tick * 6)) * 0.017453292f;
                    // Each tick runs from 0.98 to 0.94 of the radius, 196 to 188 px out at radius
                    // 200, with x from computeSinOffset and y from computeCosOffset.
                    canvas.drawLine(AppUtils.computeSinOffset(angle, radius * 0.98f, center), AppUtils.computeCosOffset(angle, radius * 0.98f, center),
                            AppUtils.computeSinOffset(angle, radius * 0.94f, center), AppUtils.computeCosOffset(angle, radius * 0.94f, center), paint);
                }
                if (clockSettings.showDialerNumber) {
                    paint.setTextSize(radius * 0.08f);
                    // Locale.US keeps the padded digits ASCII on any device locale. five = 12
                    // prints "60" at 360°, the same direction as the hour 12 numeral but further
                    // out: 0.86 against 0.66 of the radius.
                    for (int five = 1; five <= 12; five++) {
                        // 05, 10 ... 60, each at its minute mark
                        this.overlays.drawNumeral(canvas, paint, String.format(java.util.Locale.US, "%02d", five * 5), ((float) (five * 30)) * 0.017453292f, radius * 0.86f, center);
                    }
                    // At radius 200, hour numerals are 32 px tall, twice the 16 px minute numbers.
                    paint.setTextSize(radius * 0.16f);
                    for (int hour = 0; hour < 12; hour++) {
                        // hour 0 is labelled 12 and sits at angle 0.
                        this.overlays.drawNumeral(canvas, paint, String.valueOf(hour == 0 ? 12 : hour), ((float) (hour * 30)) * 0.017453292f, radius * 0.66f, center);
                    }
                }
                paint.setStyle(Paint.Style.FILL);
                this.overlays.drawLabelText(canvas, paint, radius, center, context);
                if (clockSettings.showBattery) {
                    // Half the bitmap width minus half of 0.12 × size: width and size 400 give 200
                    // − 24 = 176, and y is 200 + 90 = 290.
                    float batteryX = (((float) bitmap.getWidth()) / 2.0f) - ((((float) size) * 0.12f) / 2.0f);
                    this.overlays.drawBattery(batteryX, center + (radius * 0.45f), size, canvas, paint);
                }
                // Drawn after everything else, so it lies on top of the ticks and numerals.
                this.overlays.drawOverlay(radius, center, size, canvas, paint);
            } catch (Throwable error) {
                // Any Throwable, errors included, ends drawing here and leaves the bitmap partly
                // drawn.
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
                // Logged and swallowed, so a failing frame simply shows no second hand.
                ErrorLogger.log(error);
            }
        }
    }
}
