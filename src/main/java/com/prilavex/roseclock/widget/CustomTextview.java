/*
 * Adds no behaviour to AppCompatTextView. Its only constructor takes attributes, which is the form
 * layout inflation calls.
 */
package com.prilavex.roseclock.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the older settings screen's layouts use for the ad texts and the reset dialog.
 */
public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
