/*
 * Draws a round colour swatch behind the view's own text. setSolidColor changes the fill paint and
 * invalidates the view. onDraw paints the filled circle, then a grey stroked rim at the same
 * radius, then lets the text view draw its text on top. The fill starts transparent, so until a
 * colour is set only the rim shows.
 */
package com.prilavex.roseclock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A colour swatch: a filled circle in the colour given to setSolidColor, with a thin grey rim so
 * white and transparent colours still show against a white card.
 */
public class CircularTextView extends AppCompatTextView {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context) {
        this(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(2f);
        rimPaint.setColor(Color.GRAY);
        fillPaint.setColor(Color.TRANSPARENT);
    }

    public void setSolidColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 2-pixel inset keeps the centred 2-pixel stroke inside the bounds. For example, a
        // 48x40 view gets a radius of 40 / 2 - 2 = 18.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fillPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, rimPaint);
        super.onDraw(canvas);
    }
}
