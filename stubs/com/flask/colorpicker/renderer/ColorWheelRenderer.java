// Stand-in for com.flask.colorpicker.renderer.ColorWheelRenderer of the QuadFlask colorpicker
// library, which no registry here serves. The stand-in view draws one plain wheel itself, so the
// renderer only names the wheel type that was asked for.
package com.flask.colorpicker.renderer;

public interface ColorWheelRenderer {
}
