/*
 * Renders an analog clock dial into a bitmap and, separately, a seconds hand onto a canvas.
 * drawFace clears the bitmap, asks ClockOverlays for the dial picture, then draws 60 dots and, if
 * ClockSettings says so, hour numerals. It then passes the same Canvas and Paint to the overlays
 * for label text, battery and a final overlay, so paint state set earlier carries into those
 * calls. drawHands reads the current second, has the overlays build the hand paths, rotates them
 * and has the overlays draw them. Both methods log any Throwable through ErrorLogger and return
 * without rethrowing.
 */
package app.clock.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.clock.ClockSettings;
import common.TextFormatter;
import app.clock3.FontProvider;
import app.logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import java.util.Calendar;

// Analog dial with a dot at every minute mark and optional hour numerals.
public final class CircleDotClockFace {
    public final ClockSettings settings;
    public final FontProvider typefaces;
    public final ClockOverlays overlays;

    public CircleDotClockFace(ClockSettings settings, FontProvider typefaces, ClockOverlays overlays) {
        this.settings = settings;
        this.typefaces = typefaces;
        this.overlays = overlays;
    }

    /**
     * Does nothing for a null or recycled bitmap. size sets the dial radius (size / 2) apart from
     * the bitmap size, while both centre coordinates come from half the bitmap height; e.g., size
     * 400 on a 400-high bitmap gives radius 200 centred at (200, 200).
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // Colour 0 is fully transparent, so each frame starts from an empty bitmap and the
                // previous dial doesn't show through.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setTextAlign(Paint.Align.CENTER);
                float two = 2;
                float center = ((float) bitmap.getHeight()) / two;
                // The typeface is set before drawDialPicture, so any text that call draws already
                // uses the chosen font.
                paint.setTypeface(this.typefaces.loadTypeface(clockSettings.fontIndex));
                float radius = ((float) size) / two;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                // Set after drawDialPicture, so the tick settings hold whatever that call leaves on
                // the paint.
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Numeral size is 18% of the radius, 36 px for radius 200.
                paint.setTextSize(radius * 0.18f);
                paint.setColor(clockSettings.dialerNumberColor);
                boolean showNumerals = clockSettings.showDialerNumber;
                for (int tick = 0; tick < 60; tick++) {
                    // 6 degrees per minute mark, in radians
                    float angle = ((float) (tick * 6)) * 0.017453292f;
                    // Dots sit at 89% of the radius, 178 px out for radius 200; AppUtils turns the
                    // angle, distance and centre into the dot position.
                    float dotDistance = 0.89f * radius;
                    float dotX = AppUtils.computeSinOffset(angle, dotDistance, center);
                    float dotY = AppUtils.computeCosOffset(angle, dotDistance, center);
                    // Every fifth tick is an hour dot with twice the radius of a minute dot: 3.6
                    // px against 1.8 px for radius 200.
                    float dotRadius = radius * (tick % 5 == 0 ? 0.018f : 0.009f);
                    canvas.drawCircle(dotX, dotY, dotRadius, paint);
                    if (tick % 5 == 0 && showNumerals) {
                        // tick / 5 gives 0 to 11; 0 is drawn as 12 at the top.
                        Integer hour = Integer.valueOf(tick / 5);
                        if (hour.intValue() == 0) {
                            hour = 12;
                        }
                        // Numerals sit at 72% of the radius, inside the ring of dots.
                        float numeralDistance = 0.72f * radius;
                        float numeralX = AppUtils.computeSinOffset(angle, numeralDistance, center);
                        float numeralY = AppUtils.computeCosOffset(angle, numeralDistance, center);
                        // Shift some numerals sideways so they sit clear of the markers
                        if (hour.intValue() == 10 || hour.intValue() == 3) {
                            // For radius 200 the double shift used for 10, 3 and 9 is 7.2 px, and
                            // the single shift used for 8, 4 and 2 is 3.6 px.
                            numeralX += radius * 2.0f * 0.018f;
                        } else if (hour.intValue() == 9) {
                            numeralX = numeralX - (radius * 2.0f * 0.018f);
                        } else if (hour.intValue() == 8) {
                            numeralX = numeralX - (radius * 1.0f * 0.018f);
                        } else if (hour.intValue() == 4 || hour.intValue() == 2) {
                            numeralX += radius * 1.0f * 0.018f;
                        }
                        String label = String.valueOf(hour.intValue());
                        if (label == null) {
                            label = "";
                        }
                        // Moves the baseline by half of (ascent + descent / 2). Ascent is
                        // negative, so with ascent -30 and descent 8 the text drops 13 px and sits
                        // roughly centred on the numeral point.
                        canvas.drawText(TextFormatter.formatText(clockSettings, label), numeralX, numeralY - ((paint.ascent() + (paint.descent() / two)) / two), paint);
                    }
                }
                // Label, battery and final overlay come after the loop so they paint over the
                // dots; the paint still carries the numeral colour and text size.
                this.overlays.drawLabelText(canvas, paint, radius, ((float) bitmap.getHeight()) / two, context);
                if (clockSettings.showBattery) {
                    // Battery x lies 6% of size left of the bitmap's horizontal middle, 176 for
                    // width and size 400. Its y lies 45% of the radius below centre.
                    float batteryX = (((float) bitmap.getWidth()) / two) - ((((float) size) * 0.12f) / two);
                    this.overlays.drawBattery(batteryX, (((float) bitmap.getHeight()) / two) + (radius * 0.45f), size, canvas, paint);
                }
                this.overlays.drawOverlay(radius, ((float) bitmap.getHeight()) / two, size, canvas, paint);
            } catch (Throwable error) {
                // A failure part way leaves the bitmap partly drawn; the error is only logged.
                ErrorLogger.log(error);
            }
        }
    }

    /**
     * Draws a seconds hand, an optional tail and a hub onto the caller's canvas; nothing is drawn
     * for a null canvas.
     */
    public final void drawHands(Canvas canvas, int size, float centerX, float centerY) {
        ClockSettings clockSettings = this.settings;
        if (canvas != null) {
            try {
                // size / 2 is integer division, so an odd size rounds down: 401 gives 200, where
                // drawFace would use 200.5.
                float halfSize = (float) (size / 2);
                float handLength = halfSize * 0.78f;
                float handWidth = halfSize * 0.03f;
                float tailLength = halfSize * 0.2f;
                int paintFlags = 1;
                float thinStroke = ((float) size) * 0.005f;
                float thickStroke = ((float) size) * 0.008f;
                // One emboss filter and one paint serve hand, tail and hub; the last filter
                // argument scales with size so the relief stays proportional.
                EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, ((float) size) * 0.003f);
                Matrix matrix = new Matrix();
                // The Calendar snapshot is taken once, so hand and tail use the same second even
                // if the clock ticks during the draw.
                Calendar calendar = Calendar.getInstance();
                Path path = new Path();
                Path secondaryPath = new Path();
                Paint paint = new Paint(paintFlags);
                paint.setMaskFilter(embossMaskFilter);
                paint.setColor(-65536);
                this.overlays.buildHand(path, secondaryPath, centerX, centerY, handLength, handWidth, halfSize);
                matrix.reset();
                // Field 13 is Calendar.SECOND; six degrees per second around the centre, so 15 s
                // rotates the hand 90 degrees.
                matrix.postRotate((float) (calendar.get(13) * 6), centerX, centerY);
                path.transform(matrix);
                secondaryPath.transform(matrix);
                this.overlays.drawHand(canvas, paint, path, secondaryPath, clockSettings.secondHandColor, 0, false, embossMaskFilter, thinStroke, thickStroke);
                if (clockSettings.showTailHand) {
                    // Short tail pointing opposite the second hand
                    this.overlays.buildHand(path, secondaryPath, centerX, centerY, tailLength, handWidth, halfSize);
                    matrix.reset();
                    // Adding 180 degrees makes the tail point opposite the hand; at 15 s it turns
                    // 270 degrees.
                    matrix.postRotate((float) ((calendar.get(13) * 6) + 180), centerX, centerY);
                    path.transform(matrix);
                    secondaryPath.transform(matrix);
                    this.overlays.drawHand(canvas, paint, path, secondaryPath, clockSettings.secondHandColor, 0, false, embossMaskFilter, thinStroke, thickStroke);
                }
                float hubRadius = halfSize * 0.04f;
                // The hub reuses path after reset. secondaryPath is passed on holding whatever the
                // last hand step left in it.
                path.reset();
                path.addCircle(centerX, centerY, hubRadius, Path.Direction.CW);
                this.overlays.drawHand(canvas, paint, path, secondaryPath, clockSettings.secondHandColor, 0, false, embossMaskFilter, thinStroke, thickStroke);
            } catch (Throwable error) {
                ErrorLogger.log(error);
            }
        }
    }
}
