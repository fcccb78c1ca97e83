/*
 * Adds no behaviour to AppCompatEditText. Its only constructor is the layout-inflation one, so
 * code cannot create it from a context alone.
 */
package com.prilavex.roseclock.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The label field of the older settings screen.
 */
public class CustomEdittext extends AppCompatEditText {

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
