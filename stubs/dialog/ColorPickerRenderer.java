// Stand-in for the colour picker library's wheel renderer; the library is served by no registry
// here. The stand-in wheel draws one plain wheel itself, so a renderer only names the wheel type
// that was asked for.
package dialog;

public interface ColorPickerRenderer {
    int getType();
}
