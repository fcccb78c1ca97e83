/*
 * Renders a digital clock face into a bitmap: the dial picture from ClockOverlays, a title above
 * centre, a localized date line below it, the time in the middle, an AM/PM marker in 12-hour mode
 * and an optional battery. One Paint is reused throughout, so each step sets its own alignment,
 * colour and text size before drawing. One SimpleDateFormat is also reused, switching patterns
 * between formats of a single Calendar snapshot. Any Throwable is logged and ends the drawing.
 */
package app.clock.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;

import app.clock.ClockSettings;
import common.TextFormatter;
import app.clock3.FontProvider;
import app.logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// Digital face: a title line, the date, the time and, in 12-hour mode, an AM/PM marker.
public final class DateTimeClockFace {
    public final ClockSettings settings;
    public final FontProvider typefaces;
    public final ClockOverlays overlays;

    public DateTimeClockFace(ClockSettings settings, FontProvider typefaces, ClockOverlays overlays) {
        this.settings = settings;
        this.typefaces = typefaces;
        this.overlays = overlays;
    }

    /**
     * Skips a null or recycled bitmap. Both centre coordinates come from half the bitmap height;
     * size only sets the radius behind text sizes and offsets.
     */
    public final void drawFace(Context context, Bitmap bitmap, int size) {
        ClockSettings clockSettings = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                bitmap.eraseColor(0);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTypeface(this.typefaces.loadTypeface(clockSettings.fontIndex));
                float radius = ((float) size) / 2.0f;
                // Title and date text use 20% of the radius and the time uses 50%: 40 px and 100
                // px for radius 200.
                float textSize = 0.2f * radius;
                float center = ((float) bitmap.getHeight()) / 2.0f;
                this.overlays.drawDialPicture(radius, center, canvas, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(clockSettings.labelColor);
                paint.setTextSize(textSize);
                String title = clockSettings.labelText;
                // Title and date sit the same distance above and below centre, radius / 2.2, about
                // 91 px for radius 200.
                float lineOffset = radius / 2.2f;
                // The title is drawn as stored, without passing through TextFormatter as the date
                // and time do.
                canvas.drawText(title, center, center - lineOffset, paint);
                float timeTextSize = 0.5f * radius;
                // Weekday, day, month and time are all formatted from this one snapshot, so they
                // agree.
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                paint.setTextAlign(Paint.Align.CENTER);
                // Clears any shader left on the paint, so the date draws in the plain date colour.
                paint.setShader(null);
                paint.setColor(clockSettings.dateColor);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = simpleDateFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(weekday, "simpleDateFormat.format(calendar.time)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperWeekday = weekday.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperWeekday, "this as java.lang.String).toUpperCase(locale)");
                // Keeps at most three characters, so longer weekday abbreviations in some locales
                // are cut.
                if (upperWeekday.length() > 3) {
                    upperWeekday = upperWeekday.substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(upperWeekday, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                paint.setTextSize(textSize);
                simpleDateFormat.applyLocalizedPattern("MMM");
                String month = simpleDateFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(month, "simpleDateFormat.format(calendar.time)");
                Locale monthLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(monthLocale, "getDefault()");
                String upperMonth = month.toUpperCase(monthLocale);
                Intrinsics.checkNotNullExpressionValue(upperMonth, "this as java.lang.String).toUpperCase(locale)");
                simpleDateFormat.applyLocalizedPattern("dd");
                // The date line is the upper-case weekday, a comma, the two-digit day of month and
                // the upper-case month abbreviation.
                String dateText = upperWeekday + ", " + simpleDateFormat.format(calendar.getTime()) + ' ' + upperMonth;
                canvas.drawText(TextFormatter.formatText(clockSettings, dateText), center, center + lineOffset, paint);
                paint.setColor(clockSettings.digitalClockColor);
                // The system 12/24-hour setting picks HH (00–23) or hh (01–12).
                boolean is24Hour = DateFormat.is24HourFormat(context);
                if (is24Hour) {
                    simpleDateFormat.applyLocalizedPattern("HH:mm");
                } else {
                    simpleDateFormat.applyLocalizedPattern("hh:mm");
                }
                String time = simpleDateFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(time, "simpleDateFormat.format(calendar.time)");
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(timeTextSize);
                String formattedTime = TextFormatter.formatText(clockSettings, time);
                float timeOffset = radius / 12.0f;
                // The time is shifted left and down by radius / 12, 16.7 px for radius 200,
                // leaving room for the AM/PM marker on its right.
                canvas.drawText(formattedTime, center - timeOffset, timeOffset + center, paint);
                if (!is24Hour) {
                    simpleDateFormat.applyLocalizedPattern("a");
                    String amPm = simpleDateFormat.format(calendar.getTime());
                    // Fall back to AM/PM when the locale's marker is too long
                    if (amPm.length() > 2) {
                        // Field 11 is Calendar.HOUR_OF_DAY, so hours 0–11 give AM and 12–23 give
                        // PM.
                        amPm = calendar.get(11) < 12 ? "AM" : "PM";
                    }
                    // The width is measured before the text size shrinks, so it is the raw time
                    // string at time size. The marker's x is the centre plus that width over 2.1,
                    // near the time's right edge.
                    float measureText = paint.measureText(time);
                    paint.setTextSize(radius / 9.0f);
                    paint.setTextAlign(Paint.Align.LEFT);
                    // The marker is drawn at radius / 9 and sits 17.75% of the radius above
                    // centre, 35.5 px for radius 200.
                    canvas.drawText(amPm, (measureText / 2.1f) + center, center - ((radius / 2.0f) * 0.355f), paint);
                }
                if (clockSettings.showBattery) {
                    float batteryX = (((float) bitmap.getWidth()) / 2.0f) - ((0.12f * ((float) size)) / 2.0f);
                    // The battery sits 55% of the radius below centre, 110 px for radius 200,
                    // under the date line.
                    this.overlays.drawBattery(batteryX, (radius * 0.55f) + (((float) bitmap.getHeight()) / 2.0f), size, canvas, paint);
                }
            } catch (Throwable error) {
                // A failure part way leaves the bitmap partly drawn; the error is only logged.
                ErrorLogger.log(error);
            }
        }
    }
}
