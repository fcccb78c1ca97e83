// Stand-in for com.flask.colorpicker.renderer.ColorWheelRendererBuilder of the QuadFlask
// colorpicker library, which no registry here serves.
package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorPickerView;

public class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        return new ColorWheelRenderer() {
        };
    }
}
