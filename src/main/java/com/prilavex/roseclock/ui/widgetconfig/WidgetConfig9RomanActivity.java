/*
 * Widget configuration screen for Clock9RomanViewModel, built on the shared WidgetConfigBinding
 * layout. setUpListeners observes the view model's minuteState and sends the Settings, Done and
 * Cancel buttons to onClick. loadAdBanner starts the view model and onDestroy releases it. Done
 * puts the inherited appWidgetId into a RESULT_OK intent, starts the widget service and closes the
 * screen.
 */
package com.prilavex.roseclock.ui.widgetconfig;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.viewmodels.Clock9RomanViewModel;

import databinding.WidgetConfigBinding;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;
import app.clock.callbacks.CreationExtrasProducer;
import callbacks.ViewModelProducer;

import app.util.BaseActivity;
import app.util.AppUtils;

import repository.CommonRepository;

import androidx.viewbinding.ViewBinding;

import reflection.ClassRefs;

public final class WidgetConfig9RomanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One Clock9RomanViewModel is created by the first getValue() and returned again on every
     * later call.
     */
    public final ViewModelLazy viewModel;

    /**
     * This field is never assigned in this class. It must be set before loadAdBanner reads
     * premiumManager and adManager through it.
     */
    public CommonRepository commonRepository;

    public WidgetConfig9RomanActivity() {
        super(11);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 1);
        // The producers here use kinds 0 and 1; the view model is still created on
        // the first getValue() call.
        this.viewModel = new ViewModelLazy(ClassRefs.of(Clock9RomanViewModel.class), storeProducer, factoryProducer, new CreationExtrasProducer(this, 15));
    }

    /**
     * The minuteState observer uses this activity as lifecycle owner. The three button casts rely
     * on the WidgetConfigBinding from inflateBinding.
     */
    @Override
    public final void setUpListeners() {
        ((Clock9RomanViewModel)(this.viewModel.getValue())).minuteState.observe(this, new FunctionObserver(new ActivityCallback(this, 28), 28));

        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    @Override
    public final void loadAdBanner() {
        Clock9RomanViewModel value = (Clock9RomanViewModel)(this.viewModel.getValue());
        // start() runs whatever the premium status is, and the check below decides only whether
        // the banner loads.
        value.start();
        // The banner is only shown to users without premium
        if (!this.commonRepository.premiumManager.isPremium()) {
            this.commonRepository.adManager.loadBanner(((WidgetConfigBinding) getBinding()).adContainer);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, and no branch below accepts that, so nothing happens.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId != null && viewId.intValue() == R.id.btnSettings) {
            openSettings();
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.btnDone) {
            // Hand the configured widget id back to the widget host
            Number widgetId = appWidgetId;
            if (widgetId != null) {
                widgetId.intValue();
                // The extra uses the same key string as AppWidgetManager.EXTRA_APPWIDGET_ID, which
                // the widget host reads from the result.
                Intent intent = (new Intent()).putExtra("appWidgetId", appWidgetId);

                // A null appWidgetId skips setting a result.
                setResult(RESULT_OK, intent);
            }

            // Reached whether or not a result was set, so the widget service starts and the
            // activity finishes in both cases.
            AppUtils.startWidgetService(this);
            this.finish();
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.btnCancel) {
            // Cancel closes the screen without calling setResult here.
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        // The base teardown runs first, and then getValue() returns the view model that was cached
        // earlier.
        super.onDestroy();
        // Counterpart of start() in loadAdBanner, ended with release().
        Clock9RomanViewModel value = (Clock9RomanViewModel)this.viewModel.getValue();
        value.release();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // getBinding() later returns this object, and it is cast back to WidgetConfigBinding in
        // setUpListeners and loadAdBanner.
        return WidgetConfigBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final CommonRepository getCommonRepository() {
        return this.commonRepository;
    }
}
