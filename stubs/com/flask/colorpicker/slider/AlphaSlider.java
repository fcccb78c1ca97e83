// Stand-in for com.flask.colorpicker.slider.AlphaSlider of the QuadFlask colorpicker library,
// which no registry here serves: transparent on the left to opaque on the right.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class AlphaSlider extends AbsCustomSlider {

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
        int opaque = color | 0xFF000000;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, barPaint);
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) {
            colorPicker.setAlphaValue(value);
        }
    }
}
