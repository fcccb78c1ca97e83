/*
 * Draws every element the faces share on the caller's Canvas, and most methods leave the caller's
 * Paint with a changed style, colour, text setting or mask filter, which is why each method sets
 * the state it needs first. drawOverlay runs in the once-a-minute dial redraw and builds the hour
 * and minute hands through drawClockHand, buildHand and drawHand, while drawSecondHand reuses
 * buildHand and drawHand with its own Paint on every frame. Hand shapes are built pointing to 12
 * around the pivot and then rotated by a Matrix: 6 degrees per minute or second and 30 per hour.
 */
package app.clock.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import app.clock.ClockSettings;
import app.util.AppUtils;
import common.TextFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The parts every face shares: the dial picture, the label, the battery, the date and digital time
 * lines, the hour and minute hands, and the hand shapes the second hands are built from.
 */
public final class ClockOverlays {
    /**
     * Used to load the dial drawable and to read the system 12/24-hour setting.
     */
    public final Context context;
    public final ClockSettings settings;

    public ClockOverlays(Context context, ClockSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Draws the dial picture chosen on the dial background screen into the dial's square, under
     * everything else. The paint is left as it was.
     */
    public final void drawDialPicture(float radius, float center, Canvas canvas, Paint paint) {
        // validClockDrawable() supplies the resource id; a null drawable skips the picture without
        // touching the canvas.
        Drawable dial = ContextCompat.getDrawable(this.context, this.settings.validClockDrawable());
        if (dial != null) {
            // The bounds are the dial's square truncated to ints, e.g. radius 540 and center 540
            // give 0, 0, 1080, 1080.
            dial.setBounds((int) (center - radius), (int) (center - radius), (int) (center + radius), (int) (center + radius));
            dial.draw(canvas);
        }
    }

    /**
     * Draws the label text above the dial centre, in the label colour and the paint's font.
     */
    public final void drawLabelText(Canvas canvas, Paint paint, float radius, float center, Context context) {
        paint.setStyle(Paint.Style.FILL);
        // Clears any emboss filter that an earlier drawHand left on the shared paint, so the label
        // is flat.
        paint.setMaskFilter(null);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.1f);
        paint.setColor(this.settings.labelColor);
        // The baseline sits 0.4 of the radius above the centre, e.g. 200 px for radius 500, above
        // the date line at 0.2.
        canvas.drawText(this.settings.labelText, center, center - (radius * 0.4f), paint);
    }

    /**
     * Draws the battery: an outline 0.12 * size wide starting at x, y, filled in proportion to the
     * charge level.
     */
    public final void drawBattery(float x, float y, int size, Canvas canvas, Paint paint) {
        float width = ((float) size) * 0.12f;
        float height = width * 0.45f;
        // Out-of-range readings are clamped, so -1 draws an empty bar and 150 a full one.
        int level = Math.max(0, Math.min(100, this.settings.readBatteryLevel()));
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height * 0.1f);
        paint.setColor(this.settings.batteryColor);
        canvas.drawRect(x, y, x + width, y + height, paint);
        paint.setStyle(Paint.Style.FILL);
        // The terminal nub on the right end
        canvas.drawRect(x + width, y + (height * 0.3f), x + width + (height * 0.15f), y + (height * 0.7f), paint);
        float inset = height * 0.15f;
        paint.setColor(this.settings.batteryLevelColor);
        // The fill width is the inner width times level / 100 in float: size 1000 and level 50
        // give (120 - 16.2) * 50 / 100 = 51.9 px.
        canvas.drawRect(x + inset, y + inset, x + inset + ((width - (2 * inset)) * level / 100f), (y + height) - inset, paint);
    }

    /**
     * Draws the date and digital time lines when they are switched on, then the hour and minute
     * hands for the current time on top. Called once a minute, when the dial bitmap is redrawn.
     */
    public final void drawOverlay(float radius, float center, int size, Canvas canvas, Paint paint) {
        ClockSettings clockSettings = this.settings;
        // One Calendar read serves the date, the digital time and both hands, so they cannot
        // disagree across a minute boundary.
        Calendar calendar = Calendar.getInstance();
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(null);
        paint.setTextAlign(Paint.Align.CENTER);
        if (clockSettings.showDateText) {
            // A new formatter is made on every call; weekday, day and month abbreviations are
            // upper-cased in the same default locale.
            String date = new SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(calendar.getTime()).toUpperCase(Locale.getDefault());
            paint.setTextSize(radius * 0.1f);
            paint.setColor(clockSettings.dateColor);
            canvas.drawText(TextFormatter.formatText(clockSettings, date), center, center - (radius * 0.2f), paint);
        }
        if (clockSettings.showDigitalClock) {
            // Follows the system 12/24-hour setting; hh gives 01 to 12 with no AM/PM marker.
            String pattern = DateFormat.is24HourFormat(this.context) ? "HH:mm" : "hh:mm";
            String time = new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
            paint.setTextSize(radius * 0.14f);
            paint.setColor(clockSettings.digitalClockColor);
            canvas.drawText(TextFormatter.formatText(clockSettings, time), center, center + (radius * 0.32f), paint);
        }
        // Integer division happens before the cast, so size 1001 gives 500, not 500.5.
        float halfSize = (float) (size / 2);
        EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, ((float) size) * 0.003f);
        float thinStroke = ((float) size) * 0.005f;
        float thickStroke = ((float) size) * 0.008f;
        int minute = calendar.get(Calendar.MINUTE);
        // The hour hand moves half a degree per minute, so at 10:30 it sits halfway to 11.
        float hourAngle = ((calendar.get(Calendar.HOUR) * 30) + (minute * 0.5f));
        // The hour hand is 0.5 of the radius long and 0.08 wide, the minute hand 0.72 and 0.06;
        // Calendar.HOUR runs 0 to 11, so 3:20 gives 90 + 10 = 100 degrees and 20 * 6 = 120 for the
        // minute hand.
        drawClockHand(canvas, paint, center, radius * 0.5f, radius * 0.08f, halfSize, hourAngle, embossMaskFilter, thinStroke, thickStroke);
        drawClockHand(canvas, paint, center, radius * 0.72f, radius * 0.06f, halfSize, minute * 6, embossMaskFilter, thinStroke, thickStroke);
        // drawHand leaves the emboss filter on the paint, so clearing it here keeps later drawing
        // on the shared paint flat.
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
    }

    // Hand styles follow the settings dialog's list: 0 tapered, 1 bar, 2 line.
    private void drawClockHand(Canvas canvas, Paint paint, float center, float length, float width, float halfSize, float angle, EmbossMaskFilter embossMaskFilter, float thinStroke, float thickStroke) {
        Path path = new Path();
        Path markerPath = new Path();
        switch (this.settings.handStyle) {
            case 1:
                // Style 1 is a rounded bar, width wide, reaching length above the pivot and 0.06 *
                // halfSize below it, with corner radius width / 4.
                path.addRoundRect(new RectF(center - (width / 2), center - length, center + (width / 2), center + (halfSize * 0.06f)), width / 4, width / 4, Path.Direction.CW);
                markerPath.moveTo(center, center);
                markerPath.lineTo(center, center - (length * 0.9f));
                break;
            case 2:
                // Style 2 is a plain rectangle a third of width wide, running from the pivot to
                // length above it, with no stub below.
                path.addRect(center - (width / 6), center - length, center + (width / 6), center, Path.Direction.CW);
                markerPath.moveTo(center, center);
                markerPath.lineTo(center, center - (length * 0.9f));
                break;
            default:
                // Every other value, 0 included, builds the tapered hand.
                buildHand(path, markerPath, center, center, length, width, halfSize);
                break;
        }
        Matrix matrix = new Matrix();
        // postRotate takes degrees and turns clockwise on screen around the dial centre, so 90
        // points the hand at 3.
        matrix.postRotate(angle, center, center);
        path.transform(matrix);
        markerPath.transform(matrix);
        // The body uses minuteHourColor, while the centre-line marker and pivot cap use
        // secondHandColor and appear only when showHandMarker is on.
        drawHand(canvas, paint, path, markerPath, this.settings.minuteHourColor, this.settings.secondHandColor, this.settings.showHandMarker, embossMaskFilter, thinStroke, thickStroke);
    }

    /**
     * Builds a hand pointing to 12 around the pivot: path gets the tapered body, which reaches
     * length above the pivot and a short stub below it, and markerPath the centre line of the hand.
     * Both are reset first; the caller rotates them.
     */
    public final void buildHand(Path path, Path markerPath, float centerX, float centerY, float length, float width, float halfSize) {
        // Example: pivot 500, 500, halfSize 500, width 30 and length 200 give a base from 485 to
        // 515 at y 530 and a tip from 495 to 505 at y 300, and the marker ends at y 320.
        float stub = halfSize * 0.06f;
        path.reset();
        path.moveTo(centerX - (width / 2), centerY + stub);
        path.lineTo(centerX - (width / 6), centerY - length);
        path.lineTo(centerX + (width / 6), centerY - length);
        path.lineTo(centerX + (width / 2), centerY + stub);
        path.close();
        markerPath.reset();
        markerPath.moveTo(centerX, centerY);
        markerPath.lineTo(centerX, centerY - (length * 0.9f));
    }

    /**
     * Fills path in color with the emboss relief. With showMarker set, markerPath is stroked over
     * it in markerColor (thinStroke wide) and the pivot gets a cap of radius thickStroke.
     */
    public final void drawHand(Canvas canvas, Paint paint, Path path, Path markerPath, int color, int markerColor, boolean showMarker, EmbossMaskFilter embossMaskFilter, float thinStroke, float thickStroke) {
        paint.setStyle(Paint.Style.FILL);
        // The emboss filter is still set when this returns, on both branches, because the marker
        // branch restores it at its end, so callers clear it before flat drawing.
        paint.setMaskFilter(embossMaskFilter);
        paint.setColor(color);
        canvas.drawPath(path, paint);
        if (showMarker) {
            paint.setMaskFilter(null);
            paint.setColor(markerColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(thinStroke);
            canvas.drawPath(markerPath, paint);
            paint.setStyle(Paint.Style.FILL);
            // The marker starts at the pivot, so its first point is the pivot after rotation.
            float[] start = new float[2];
            new PathMeasure(markerPath, false).getPosTan(0f, start, null);
            canvas.drawCircle(start[0], start[1], thickStroke, paint);
            paint.setMaskFilter(embossMaskFilter);
        }
    }

    /**
     * The second hand of the new faces, drawn as the first four faces draw theirs: a hand in the
     * second-hand colour, a tail opposite it when showTailHand is set, and a hub.
     */
    public final void drawSecondHand(Canvas canvas, int size, float centerX, float centerY) {
        ClockSettings clockSettings = this.settings;
        float halfSize = (float) (size / 2);
        float thinStroke = ((float) size) * 0.005f;
        float thickStroke = ((float) size) * 0.008f;
        EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, ((float) size) * 0.003f);
        // Read once, so the hand and the tail always show the same second.
        int second = Calendar.getInstance().get(Calendar.SECOND);
        Matrix matrix = new Matrix();
        Path path = new Path();
        Path markerPath = new Path();
        // A fresh paint keeps the dial's text settings and mask filters out; drawHand sets the
        // colour, style and filter it needs.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The main hand is 0.78 * halfSize long and 0.03 * halfSize wide at the base, e.g. 390 by
        // 15 px for size 1000; at 6 degrees per second, second 15 points it at 3.
        buildHand(path, markerPath, centerX, centerY, halfSize * 0.78f, halfSize * 0.03f, halfSize);
        matrix.postRotate(second * 6, centerX, centerY);
        path.transform(matrix);
        drawHand(canvas, paint, path, markerPath, clockSettings.secondHandColor, 0, false, embossMaskFilter, thinStroke, thickStroke);
        if (clockSettings.showTailHand) {
            // buildHand resets path and drops the already rotated main hand, so the tail starts
            // from the unrotated shape.
            buildHand(path, markerPath, centerX, centerY, halfSize * 0.2f, halfSize * 0.03f, halfSize);
            // Without this reset the new rotation would stack on the old one and turn the tail by
            // second * 12 + 180.
            matrix.reset();
            matrix.postRotate((second * 6) + 180, centerX, centerY);
            path.transform(matrix);
            drawHand(canvas, paint, path, markerPath, clockSettings.secondHandColor, 0, false, embossMaskFilter, thinStroke, thickStroke);
        }
        path.reset();
        // The hub, radius 0.04 * halfSize, is drawn last so it covers where the hand and tail meet
        // the pivot.
        path.addCircle(centerX, centerY, halfSize * 0.04f, Path.Direction.CW);
        drawHand(canvas, paint, path, markerPath, clockSettings.secondHandColor, 0, false, embossMaskFilter, thinStroke, thickStroke);
    }

    /**
     * Draws text centred on the point distance from center along angle (radians, 0 at 12), in the
     * paint's current size and colour, with its digits in the app language.
     */
    public final void drawNumeral(Canvas canvas, Paint paint, String text, float angle, float distance, float center) {
        float x = AppUtils.computeSinOffset(angle, distance, center);
        float y = AppUtils.computeCosOffset(angle, distance, center);
        // Centre alignment puts x in the middle of the text; for the baseline, an ascent of -40
        // and a descent of 10 move y down by 15.
        paint.setTextAlign(Paint.Align.CENTER);
        // Moves the baseline down by half the text height so the text centres on the point.
        canvas.drawText(TextFormatter.formatText(this.settings, text), x, y - ((paint.ascent() + paint.descent()) / 2.0f), paint);
    }
}
