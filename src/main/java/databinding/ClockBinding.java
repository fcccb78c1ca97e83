/*
 * Wraps the single image view inflated from the clock layout and hands the same instance back both
 * as the root and as clockImage.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.prilavex.roseclock.R;

/**
 * View binding of layout clock (one clock page), written as the view-binding compiler would
 * generate it. The layout is the image view alone, so it is both the root and clockImage.
 */
public final class ClockBinding implements ViewBinding {
    private final AppCompatImageView rootView;
    public final AppCompatImageView clockImage;

    private ClockBinding(AppCompatImageView rootView, AppCompatImageView clockImage) {
        this.rootView = rootView;
        this.clockImage = clockImage;
    }

    @Override
    public AppCompatImageView getRoot() {
        return rootView;
    }

    /**
     * The pages call this from onCreateView, where the fragment adds the view to the container
     * itself, so it is not attached here.
     */
    public static ClockBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the layout's root to be an AppCompatImageView; any other root throws
        // ClassCastException here. Passing false attaches nothing, while the parent still supplies
        // the root's layout params.
        AppCompatImageView clockImage = (AppCompatImageView) inflater.inflate(R.layout.clock, parent, false);
        return new ClockBinding(clockImage, clockImage);
    }
}
