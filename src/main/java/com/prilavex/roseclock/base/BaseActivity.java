package com.prilavex.roseclock.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older settings screen: an AppCompat activity that is its own click listener.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
}
