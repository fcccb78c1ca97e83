// Stand-in for a slider of the colour picker library; the library is served by no registry
// here: black on the left to the full colour on the right.
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class LightnessBar extends SliderBar {

    public LightnessBar(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, Color.BLACK, Color.HSVToColor(hsv), Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, barPaint);
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) {
            colorPicker.setLightness(value);
        }
    }
}
