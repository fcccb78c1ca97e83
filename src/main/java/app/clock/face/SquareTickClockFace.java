/*
 * Renders an analog clock dial with small square marks into a bitmap and, separately, a seconds
 * hand onto a canvas. drawFace clears the bitmap, asks ClockOverlays for the dial picture, then
 * draws 60 filled squares and, if ClockSettings says so, hour numerals. It passes the same Canvas
 * and Paint on to the overlays for label, battery and a final overlay. drawHands reads the current
 * second, has the overlays build and draw the rotated hand paths, and adds a hub. drawFace logs
 * failures, while drawHands drops Exceptions silently.
 */
package app.clock.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.clock.ClockSettings;
import common.TextFormatter;
import app.clock3.FontProvider;
import app.logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import java.util.Calendar;

// Analog dial with a square mark at every minute and optional hour numerals.
public final class SquareTickClockFace {
    public final ClockSettings settings;
    public final FontProvider typefaces;
    public final ClockOverlays overlays;

    public SquareTickClockFace(ClockSettings settings, FontProvider typefaces, ClockOverlays overlays) {
        this.settings = settings;
        this.typefaces = typefaces;
        this.overlays = overlays;
    }

    /**
     * Skips a null or recycled bitmap. The radius is size / 2 while both centre coordinates come
     * from half the bitmap height; size 400 on a 400-high bitmap gives radius 200 at (200, 200).
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // Colour 0 is fully transparent, so each frame starts from an empty bitmap.
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The typeface is set before drawDialPicture, so any text that call draws already
                // uses the chosen font.
                paint.setTypeface(this.typefaces.loadTypeface(clockSettings.fontIndex));
                float two = 2;
                float radius = ((float) size) / two;
                float center = ((float) bitmap.getHeight()) / two;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setTextSize(radius * 0.18f);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(clockSettings.dialerNumberColor);
                for (int tick = 0; tick < 60; tick++) {
                    // 6 degrees per minute mark, in radians
                    float angle = ((float) (tick * 6)) * 0.017453292f;
                    // Square centres sit at 89% of the radius, 178 px out for radius 200.
                    float markDistance = 0.89f * radius;
                    float markX = AppUtils.computeSinOffset(angle, markDistance, center);
                    float markY = AppUtils.computeCosOffset(angle, markDistance, center);
                    // The half side is 2% of the radius on hour marks and 1% otherwise, giving 8
                    // px and 4 px squares for radius 200.
                    float halfMark = radius * (tick % 5 == 0 ? 0.02f : 0.01f);
                    // The int casts truncate toward zero, so edges land on whole pixels and a
                    // square can differ by a pixel from twice halfMark. A new Paint fills by
                    // default, so the squares are solid.
                    canvas.drawRect(new Rect((int) (markX - halfMark), (int) (markY - halfMark), (int) (markX + halfMark), (int) (markY + halfMark)), paint);
                    if (tick % 5 == 0 && clockSettings.showDialerNumber) {
                        // tick / 5 gives 0 to 11; 0 is drawn as 12 at the top.
                        Integer hour = Integer.valueOf(tick / 5);
                        if (hour.intValue() == 0) {
                            hour = 12;
                        }
                        // Numerals sit at 70% of the radius, inside the ring of marks.
                        float numeralDistance = 0.7f * radius;
                        float numeralX = AppUtils.computeSinOffset(angle, numeralDistance, center);
                        float numeralY = AppUtils.computeCosOffset(angle, numeralDistance, center);
                        // Shift some numerals sideways so they sit clear of the marks
                        if (hour.intValue() != 2) {
                            if (hour.intValue() != 3) {
                                if (hour.intValue() != 4) {
                                    if (hour.intValue() == 8) {
                                        numeralX = numeralX - (radius * 1.0f * 0.018f);
                                    } else if (hour.intValue() == 9) {
                                        numeralX = numeralX - (radius * 2.0f * 0.018f);
                                    } else if (hour.intValue() == 10) {
                                        numeralX += radius * 2.0f * 0.018f;
                                    }
                                } else {
                                    numeralX += radius * 1.0f * 0.018f;
                                }
                            } else {
                                numeralX += radius * 2.0f * 0.018f;
                            }
                        } else {
                            numeralX += radius * 1.0f * 0.018f;
                        }
                        String numeral = TextFormatter.formatText(clockSettings, String.valueOf(hour.intValue()));
                        float ascent = paint.ascent();
                        // Moves the baseline by half of (ascent + 0.9 × descent); with ascent -30
                        // and descent 8 the numeral drops 11.4 px to sit roughly centred.
                        canvas.drawText(numeral, numeralX, numeralY - ((ascent + (paint.descent() * 0.9f)) / two), paint);
                    }
                }
                // The overlays run after the loop, so they paint over the marks and get the paint
                // still set to the numeral colour and size.
                this.overlays.drawLabelText(canvas, paint, radius, ((float) bitmap.getHeight()) / two, context);
                if (clockSettings.showBattery) {
                    // Battery x lies 6% of size left of the bitmap's horizontal middle, 176 for
                    // width and size 400. Its y lies 45% of the radius below centre.
                    float batteryX = (((float) bitmap.getWidth()) / two) - ((((float) size) * 0.12f) / two);
                    this.overlays.drawBattery(batteryX, (((float) bitmap.getHeight()) / two) + (0.45f * radius), size, canvas, paint);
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
            // Unlike drawFace, this catch takes only Exception and logs nothing, so an Error still
            // propagates to the caller.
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
                EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, ((float) size) * 0.003f);
                Matrix matrix = new Matrix();
                // The Calendar snapshot is taken once, so hand and tail agree on the second.
                Calendar calendar = Calendar.getInstance();
                Path path = new Path();
                Path secondaryPath = new Path();
                Paint paint = new Paint(paintFlags);
                paint.setMaskFilter(embossMaskFilter);
                paint.setColor(-65536);
                this.overlays.buildHand(path, secondaryPath, centerX, centerY, handLength, handWidth, halfSize);
                matrix.reset();
                // Field 13 is Calendar.SECOND; at six degrees per second, 15 s rotates the hand 90
                // degrees about the centre.
                matrix.postRotate((float) (calendar.get(13) * 6), centerX, centerY);
                path.transform(matrix);
                secondaryPath.transform(matrix);
                this.overlays.drawHand(canvas, paint, path, secondaryPath, clockSettings.secondHandColor, 0, false, embossMaskFilter, thinStroke, thickStroke);
                if (clockSettings.showTailHand) {
                    // Short tail pointing opposite the second hand
                    this.overlays.buildHand(path, secondaryPath, centerX, centerY, tailLength, handWidth, halfSize);
                    matrix.reset();
                    // Adding 180 degrees points the tail opposite the hand; at 15 s it turns 270
                    // degrees.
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
            } catch (Exception ignored) {
            }
        }
    }
}
