/*
 * Configuration screen for a home-screen clock widget that uses Clock5ViewModel. It inflates the
 * shared WidgetConfigBinding layout, observes the view model's state and routes three buttons to
 * its own onClick. The view model is started in loadAdBanner and stopped in onDestroy, so those
 * two calls bracket its active period. Done returns the inherited appWidgetId as a RESULT_OK
 * extra, starts the widget service and closes the screen.
 */
package com.prilavex.roseclock.ui.widgetconfig;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.viewmodels.Clock5ViewModel;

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

public final class WidgetConfig5Activity extends BaseActivity implements View.OnClickListener {
    /**
     * The first getValue() creates or fetches the Clock5ViewModel, and later calls return that
     * same instance, so each method fetches it again rather than keeping its own copy.
     */
    public final ViewModelLazy viewModel;

    /**
     * This field is not assigned anywhere in this class, so it must be set before loadAdBanner
     * runs or the premium check throws a NullPointerException.
     */
    public CommonRepository commonRepository;

    public WidgetConfig5Activity() {
        super(7);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 22);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 23);
        // The arguments follow the ViewModelLazy order of class, store producer, factory producer
        // and creation extras, and nothing is built until getValue() is first called.
        this.viewModel = new ViewModelLazy(ClassRefs.of(Clock5ViewModel.class), storeProducer, factoryProducer, new CreationExtrasProducer(this, 11));
    }

    /**
     * The state observer is registered with this activity as lifecycle owner. Each getBinding()
     * call is cast, so the binding must be the WidgetConfigBinding from inflateBinding.
     */
    @Override
    public final void setUpListeners() {
        ((Clock5ViewModel)(this.viewModel.getValue())).state.observe(
                this,
                new FunctionObserver(new ActivityCallback(this, 24), 24));

        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    @Override
    public final void loadAdBanner() {
        // start() runs before the premium check and does not depend on it, so premium users also
        // get a started view model for onDestroy to stop.
        Clock5ViewModel value = (Clock5ViewModel)(this.viewModel.getValue());
        value.start();
        // The banner is only shown to users without premium
        if (!this.commonRepository.premiumManager.isPremium()) {
            this.commonRepository.adManager.loadBanner(((WidgetConfigBinding) getBinding()).adContainer);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch below, so the click is ignored.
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
                // "appWidgetId" is the same string as AppWidgetManager.EXTRA_APPWIDGET_ID, which
                // is the key the widget host reads back from the result.
                Intent intent = (new Intent()).putExtra(
                        "appWidgetId",
                        appWidgetId);

                // If appWidgetId is null, no result is set here.
                setResult(RESULT_OK, intent);
            }

            // This runs whether or not a result was set above, so the service starts and the
            // screen closes even when there is no id.
            AppUtils.startWidgetService(this);
            this.finish();
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.btnCancel) {
            // Cancel closes the screen without calling setResult in this method.
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy() runs first. getValue() then returns the cached instance, so stop()
        // reaches the same view model that start() was called on.
        super.onDestroy();
        // Pairs with start() in loadAdBanner.
        Clock5ViewModel value = (Clock5ViewModel)this.viewModel.getValue();
        value.stop();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Sets the layout type that every WidgetConfigBinding cast in this class relies on.
        return WidgetConfigBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final CommonRepository getCommonRepository() {
        return this.commonRepository;
    }
}
