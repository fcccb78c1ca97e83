/*
 * Wraps an already-inflated upgrade layout. bind finds the upgrade button by id and stores it
 * together with the root, which it casts to LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilavex.roseclock.R;

/**
 * View binding of layout dialog_upgrade_pro (the upgrade offer), written as the view-binding
 * compiler would generate it: the buy button is the one view the dialog uses.
 */
public final class DialogUpgradeProBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnUpgrade;

    private DialogUpgradeProBinding(LinearLayout rootView, MaterialButton btnUpgrade) {
        this.rootView = rootView;
        this.btnUpgrade = btnUpgrade;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUpgradeProBinding bind(View rootView) {
        MaterialButton btnUpgrade = rootView.findViewById(R.id.btnUpgrade);
        // Fails fast: a layout without that id throws NullPointerException naming the missing
        // resource, so no binding ever holds a null button.
        if (btnUpgrade == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnUpgrade));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new DialogUpgradeProBinding((LinearLayout) rootView, btnUpgrade);
    }
}
