// Stand-in for the colour picker library's dialog builder; the library is served by no registry
// here. The fields the settings dialog fills itself are public; SettingActivity uses the chained
// setters and create(), which adds the sliders itself.
package colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import pickerview.ColorSelectedListener;
import pickerview.ColorWheelView;
import renderers.RendererFactory;
import slider.AlphaBar;
import slider.LightnessBar;

public class ColorDialogBuilder {

    public final AlertDialog.Builder dialogBuilder;
    public final LinearLayout container;
    public final ColorWheelView pickerView;
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;
    public final Integer[] initialColors = new Integer[]{null, null, null, null, null};

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        container.setPadding(pad, pad, pad, 0);
        pickerView = new ColorWheelView(context);
        container.addView(pickerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogBuilder.setView(container);
    }

    public static int dimensionToPx(int resId, Context context) {
        return (int) (context.getResources().getDimension(resId) + 0.5f);
    }

    public ColorDialogBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    public ColorDialogBuilder setInitialColor(int color) {
        initialColors[0] = color;
        return this;
    }

    public ColorDialogBuilder setWheelType(ColorWheelView.WheelType wheelType) {
        // The renderer codes count the wheel types from 1.
        pickerView.setRenderer(RendererFactory.createRenderer(wheelType.ordinal() + 1));
        return this;
    }

    public ColorDialogBuilder setDensity(int density) {
        pickerView.setDensity(density);
        return this;
    }

    public ColorDialogBuilder setColorSelectedListener(ColorSelectedListener listener) {
        pickerView.colorSelectedListeners.add(listener);
        return this;
    }

    public ColorDialogBuilder setPositiveButton(CharSequence text, ColorPickedListener listener) {
        dialogBuilder.setPositiveButton(text, new PickerButtonListener(this, listener));
        return this;
    }

    public ColorDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog create() {
        Context context = dialogBuilder.getContext();
        int sliderHeight = Math.round(36 * context.getResources().getDisplayMetrics().density);
        pickerView.initialColors = initialColors;
        pickerView.colorSelection = 0;
        if (initialColors[0] != null) {
            pickerView.setColor(initialColors[0], false);
        }
        lightnessSlider = new LightnessBar(context);
        container.addView(lightnessSlider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderHeight));
        pickerView.setLightnessSlider(lightnessSlider);
        alphaSlider = new AlphaBar(context);
        container.addView(alphaSlider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderHeight));
        pickerView.setAlphaSlider(alphaSlider);
        return dialogBuilder.create();
    }
}
