// Stand-in for the colour picker library's listener of colours touched on the wheel; the library
// is served by no registry here.
package pickerview;

public interface ColorSelectedListener {
    void onColorSelected(int color);
}
