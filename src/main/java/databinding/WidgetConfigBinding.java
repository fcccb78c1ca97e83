/*
 * Inflates the widget_config layout without a parent, then looks up its ad container, three
 * buttons and preview image by id in the constructor. None of the lookups is checked, so a layout
 * without one of those ids leaves that field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.roseclock.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_config, written as the view-binding compiler would generate it.
 */
public final class WidgetConfigBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adView;
    // The same ad container under the name the clock 5 to 9 config screens read.
    public final FrameLayout adContainer;
    public final Button btnCancel;
    public final Button btnDone;
    public final Button btnSettings;
    public final ImageView preview;

    private WidgetConfigBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adView = rootView.findViewById(R.id.adView);
        // Both fields point at one FrameLayout, so views added through either name land in the
        // same container.
        this.adContainer = this.adView;
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
        this.btnDone = rootView.findViewById(R.id.btnDone);
        this.btnSettings = rootView.findViewById(R.id.btnSettings);
        this.preview = rootView.findViewById(R.id.preview);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetConfigBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params at inflation. They take effect only once the caller places the root somewhere.
        return new WidgetConfigBinding((LinearLayout) inflater.inflate(R.layout.widget_config, null, false));
    }
}
