/*
 * Builds its whole screen from one centred TextView holding the hint, with no layout file, and
 * finishes when that text is tapped.
 */
package com.prilavex.roseclock.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavex.roseclock.R;

/**
 * Started by the battery dialog's "Sure" button a second after the system's battery optimisation
 * list, so it opens over that list: it tells the user what to pick there and closes on a tap.
 */
public final class BatteryOptimizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText(R.string.battery_optimize_hint);
        hint.setGravity(Gravity.CENTER);
        // The float overload of setTextSize uses scaled pixels, so the text follows the user's
        // font size setting.
        hint.setTextSize(18f);
        // Converts 24 dp to pixels: density 2.0 gives 48, and density 2.625 gives 63 after the int
        // cast truncates.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        hint.setOnClickListener(view -> finish());
        setContentView(hint);
    }
}
