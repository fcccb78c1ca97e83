// Stand-in for the base slider of the colour picker library; the library is served by no
// registry here: a horizontal bar with a handle whose position is a value from 0 to 1.
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import pickerview.ColorWheelView;

public abstract class SliderBar extends View {

    protected ColorWheelView colorPicker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected SliderBar(Context context) {
        super(context);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(4f);
        handlePaint.setColor(Color.DKGRAY);
    }

    public void setColorPicker(ColorWheelView colorPicker) {
        this.colorPicker = colorPicker;
    }

    /** Sets the colour the bar is drawn for; the handle follows the part this slider controls. */
    public void setColor(int color) {
        this.color = color;
        this.value = valueOf(color);
        invalidate();
    }

    protected abstract float valueOf(int color);

    protected abstract void drawBar(Canvas canvas, float left, float top, float right, float bottom);

    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = getHeight() / 2f;
        drawBar(canvas, pad, getHeight() * 0.3f, getWidth() - pad, getHeight() * 0.7f);
        float x = pad + value * (getWidth() - 2 * pad);
        canvas.drawCircle(x, getHeight() / 2f, getHeight() * 0.35f, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = getHeight() / 2f;
        float width = getWidth() - 2 * pad;
        if (width <= 0) {
            return false;
        }
        value = Math.max(0f, Math.min(1f, (event.getX() - pad) / width));
        invalidate();
        onValueChanged(value);
        return true;
    }
}
