/*
 * Renders face 9, the Roman face, as a cached dial bitmap plus a live second hand. drawFace draws
 * a thin ring, 60 ticks with the hour ticks emphasised, and the ROMAN labels, always in the
 * platform serif typeface instead of a font picked from settings. The dial picture, label,
 * battery, date, time and hour and minute hands come from ClockOverlays in a fixed bottom-to-top
 * order, and drawHands adds only the second hand onto the caller's canvas.
 */
package app.clock.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.clock.ClockSettings;
import app.logging.ErrorLogger;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

// Clock 9: Roman numerals in a serif type inside a ring of line ticks.
public final class Clock9RomanFace {
    // Index 0 is the top of the dial, which reads XII.
    private static final String[] ROMAN = {"XII", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI"};

    public final ClockSettings settings;
    public final ClockOverlays overlays;

    public Clock9RomanFace(ClockSettings settings, ClockOverlays overlays) {
        this.settings = settings;
        this.overlays = overlays;
    }

    /**
     * Redraws the whole static dial into bitmap: dial picture, Roman numerals and line ticks, label, battery, date and
     * time lines and the hour and minute hands. A null or recycled bitmap draws nothing. Failures
     * are logged, not thrown. Radius comes from size and center from the bitmap height, so x
     * positions assume a square bitmap.
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        // This check sits outside the try, so a null context throws to the caller instead of
        // reaching ErrorLogger.
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // Clears every pixel to transparent so the previous dial does not show through.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Serif is fixed here, so settings.fontIndex has no effect on this face, and the
                // label, date and time drawn later with this paint are serif too.
                paint.setTypeface(Typeface.SERIF);
                float radius = ((float) size) / 2.0f;
                float center = ((float) bitmap.getHeight()) / 2.0f;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                paint.setColor(clockSettings.dialerNumberColor);
                // The ring uses the thin width; the loop below sets the width per tick and ends on
                // tick 59, a minor one.
                paint.setStrokeWidth(((float) size) * 0.003f);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(center, center, radius * 0.85f, paint);
                for (int tick = 0; tick < 60; tick++) {
                    float angle = ((float) (tick * 6)) * 0.017453292f;
                    // Hour ticks are longer and three times as wide.
                    paint.setStrokeWidth(((float) size) * (tick % 5 == 0 ? 0.009f : 0.003f));
                    // With radius 500 every tick starts 470 px out; the 12 hour ticks (0, 5, ...,
                    // 55) reach in to 425 px and touch the ring, while the other 48 stop at 445
                    // px.
                    float inner = radius * (tick % 5 == 0 ? 0.85f : 0.89f);
                    canvas.drawLine(AppUtils.computeSinOffset(angle, radius * 0.94f, center), AppUtils.computeCosOffset(angle, radius * 0.94f, center),
                            AppUtils.computeSinOffset(angle, inner, center), AppUtils.computeCosOffset(angle, inner, center), paint);
                }
                paint.setStyle(Paint.Style.FILL);
                if (clockSettings.showDialerNumber) {
                    paint.setTextSize(radius * 0.15f);
                    for (int hour = 0; hour < 12; hour++) {
                        // ROMAN[hour] pairs with hour * 30 degrees, e.g. hour 4 gives "IV" at 120
                        // degrees, placed at 0.7 of the radius inside the ring at 0.85.
                        this.overlays.drawNumeral(canvas, paint, ROMAN[hour], ((float) (hour * 30)) * 0.017453292f, radius * 0.7f, center);
                    }
                }
                paint.setStyle(Paint.Style.FILL);
                this.overlays.drawLabelText(canvas, paint, radius, center, context);
                if (clockSettings.showBattery) {
                    float batteryX = (((float) bitmap.getWidth()) / 2.0f) - ((((float) size) * 0.12f) / 2.0f);
                    // The battery's top edge is 0.45 of the radius below the centre, under the
                    // digital time baseline that drawOverlay puts at 0.32.
                    this.overlays.drawBattery(batteryX, center + (radius * 0.45f), size, canvas, paint);
                }
                this.overlays.drawOverlay(radius, center, size, canvas, paint);
            } catch (Throwable error) {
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
                ErrorLogger.log(error);
            }
        }
    }
}
