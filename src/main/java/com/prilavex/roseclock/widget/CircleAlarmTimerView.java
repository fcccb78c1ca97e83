/*
 * Draws a 24-hour dial with two draggable handles. Minutes of the day map to angles clockwise from
 * the top: handlePoint converts minutes to a screen point for drawing, and onTouchEvent reverses
 * that with atan2. The arc covers the window from start clockwise to end, wrapping past midnight.
 * A touch-down picks the nearer handle, and every event of that gesture moves it and reports its
 * time through BindingCallback start or end.
 */
package com.prilavex.roseclock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import callbacks.BindingCallback;

/**
 * A 24-hour ring with two handles, one for the start and one for the end of a time window. The
 * top of the ring is midnight. Dragging a handle reports its time as "HH:mm" to the listener.
 */
public class CircleAlarmTimerView extends View {

    private static final int MINUTES_PER_DAY = 24 * 60;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private BindingCallback listener;
    /**
     * The defaults are 10:00 and 19:00, stored as minutes since midnight (600 and 1140).
     */
    private int startMinutes = 10 * 60;
    private int endMinutes = 19 * 60;
    // Which handle the current drag moves: true for start, false for end.
    private boolean draggingStart;

    public CircleAlarmTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.parseColor("#43A047"));
        startPaint.setColor(Color.parseColor("#1E88E5"));
        endPaint.setColor(Color.parseColor("#E53935"));
    }

    public void setOnTimeChangedListener(BindingCallback listener) {
        this.listener = listener;
    }

    private float radius() {
        // The radius is 40% of the smaller side: a 500 by 300 view gets 120.
        return Math.min(getWidth(), getHeight()) * 0.4f;
    }

    private float[] handlePoint(int minutes) {
        // Minute 0 maps to -90 degrees, the top of the view because screen y grows downward;
        // minute 360 (06:00) maps to 0 degrees, the right side.
        double angle = Math.toRadians(minutes * 360.0 / MINUTES_PER_DAY - 90);
        return new float[]{getWidth() / 2f + (float) (Math.cos(angle) * radius()),
                getHeight() / 2f + (float) (Math.sin(angle) * radius())};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Stroke widths are recomputed on every draw, so they follow size changes; each is 12% of
        // the radius.
        ringPaint.setStrokeWidth(radius * 0.12f);
        arcPaint.setStrokeWidth(radius * 0.12f);
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float startAngle = startMinutes * 360f / MINUTES_PER_DAY - 90;
        // Adding a full day before the modulo handles windows that wrap past midnight. Start 1320
        // and end 360 give (360 - 1320 + 1440) % 1440 = 480 minutes, a 120 degree sweep. Equal
        // times draw no arc.
        float sweep = ((endMinutes - startMinutes + MINUTES_PER_DAY) % MINUTES_PER_DAY) * 360f / MINUTES_PER_DAY;
        canvas.drawArc(ringBounds, startAngle, sweep, false, arcPaint);
        float[] start = handlePoint(startMinutes);
        float[] end = handlePoint(endMinutes);
        canvas.drawCircle(start[0], start[1], radius * 0.1f, startPaint);
        canvas.drawCircle(end[0], end[1], radius * 0.1f, endPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // atan2 measures from the positive x axis with y pointing down; adding 90 makes the top 0
        // and gives a range of -90 to 270. Only the upper-left quadrant comes out negative, and
        // the next line adds 360 to it.
        double degrees = Math.toDegrees(Math.atan2(dy, dx)) + 90;
        // A touch straight left gives 180 + 90 = 270 degrees, so 1080 minutes (18:00). The modulo
        // folds a rounded 1440, from angles just under 360, back to 0.
        int minutes = (int) Math.round((degrees < 0 ? degrees + 360 : degrees) * MINUTES_PER_DAY / 360.0) % MINUTES_PER_DAY;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float[] start = handlePoint(startMinutes);
            float[] end = handlePoint(endMinutes);
            // The handle is chosen only on touch-down, by distance to each handle centre. Ties go
            // to the start handle, so when both handles overlap, the start handle is always the
            // one dragged.
            draggingStart = Math.hypot(event.getX() - start[0], event.getY() - start[1])
                    <= Math.hypot(event.getX() - end[0], event.getY() - end[1]);
        }
        // Locale.US keeps the digits ASCII whatever the device locale is; 1080 minutes formats as
        // 18:00.
        String time = String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
        // Down, move, up and cancel events all set the handle, so even a plain tap jumps the
        // nearer handle to the tapped angle and reports it.
        if (draggingStart) {
            startMinutes = minutes;
            if (listener != null) {
                listener.start(time);
            }
        } else {
            endMinutes = minutes;
            if (listener != null) {
                listener.end(time);
            }
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the move and up events
        // that follow the down.
        return true;
    }
}
