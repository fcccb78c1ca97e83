// Stand-in for the colour picker library's renderer factory; the library is served by no
// registry here. type is the wheel type code the callers pass (2 is the circle wheel).
package renderers;

import dialog.ColorPickerRenderer;

public final class RendererFactory {
    private RendererFactory() {
    }

    public static ColorPickerRenderer createRenderer(final int type) {
        return new ColorPickerRenderer() {
            @Override
            public int getType() {
                return type;
            }
        };
    }
}
