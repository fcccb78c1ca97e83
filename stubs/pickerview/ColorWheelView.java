// Stand-in for the colour picker library's wheel view; the library is served by no registry
// here. A plain hue/saturation wheel: a touch picks hue by angle and saturation
// by distance from the centre; the lightness and alpha sliders set value and alpha.
package pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import dialog.ColorPickerRenderer;
import slider.AlphaBar;
import slider.LightnessBar;

import java.util.ArrayList;
import java.util.List;

public class ColorWheelView extends View {

    public enum WheelType { FLOWER, CIRCLE }

    public final List<ColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    /** The dialog's initial colours and the index of the one first shown; callers set both. */
    public Integer[] initialColors;
    public int colorSelection;
    private LightnessBar lightnessSlider;
    private AlphaBar alphaSlider;

    public ColorWheelView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4f);
    }

    public void setRenderer(ColorPickerRenderer renderer) {
    }

    public void setDensity(int density) {
    }

    public void setColor(int color, boolean notify) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        invalidate();
        if (notify) {
            for (ColorSelectedListener listener : colorSelectedListeners) {
                listener.onColorSelected(getSelectedColor());
            }
        }
    }

    public void setLightnessSlider(LightnessBar slider) {
        this.lightnessSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaBar slider) {
        this.alphaSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    /** Called by the lightness slider with a value from 0 (black) to 1. */
    public void setLightness(float value) {
        hsv[2] = value;
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        invalidate();
    }

    /** Called by the alpha slider with a value from 0 (transparent) to 1. */
    public void setAlphaValue(float value) {
        alpha = Math.round(value * 255);
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        int side = Math.min(width, height);
        setMeasuredDimension(width, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        if (radius <= 0) {
            return;
        }
        Shader hue = new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE,
                Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null);
        Shader white = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hue, white, PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        // The mark sits where the current hue and saturation are on the wheel. The sweep runs
        // counter-clockwise in hue, so the angle is negated.
        double angle = Math.toRadians(-hsv[0]);
        float markX = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float markY = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(markX, markY, radius * 0.06f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float dx = event.getX() - cx;
        float dy = event.getY() - cy;
        float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
        hsv[0] = hue < 0 ? hue + 360f : hue;
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (ColorSelectedListener listener : colorSelectedListeners) {
                listener.onColorSelected(getSelectedColor());
            }
        }
        return true;
    }
}
