/*
 * Widget configuration screen backed by Clock8MinimalViewModel, using the shared
 * WidgetConfigBinding layout. setUpListeners observes minuteState instead of state and routes the
 * three buttons to onClick. loadAdBanner starts the view model and onDestroy ends it with
 * release() rather than stop(). Done hands the inherited appWidgetId back as a RESULT_OK extra,
 * starts the widget service and finishes.
 */
package com.prilavex.roseclock.ui.widgetconfig;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.viewmodels.Clock8MinimalViewModel;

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

public final class WidgetConfig8MinimalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The first getValue() creates the Clock8MinimalViewModel, and later calls reuse it, so
     * start() and release() reach the same instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * This class does not assign the field. It has to be set before loadAdBanner dereferences it.
     */
    public CommonRepository commonRepository;

    public WidgetConfig8MinimalActivity() {
        super(10);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 28);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 29);
        // The arguments are in ViewModelLazy order (class, store, factory, extras), and nothing is
        // built until the first getValue().
        this.viewModel = new ViewModelLazy(ClassRefs.of(Clock8MinimalViewModel.class), storeProducer, factoryProducer, new CreationExtrasProducer(this, 14));
    }

    /**
     * The minuteState observer is bound to this activity's lifecycle. Each button cast assumes the
     * binding from inflateBinding.
     */
    @Override
    public final void setUpListeners() {
        ((Clock8MinimalViewModel)(this.viewModel.getValue())).minuteState.observe(this, new FunctionObserver(new ActivityCallback(this, 27), 27));

        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    @Override
    public final void loadAdBanner() {
        Clock8MinimalViewModel value = (Clock8MinimalViewModel)(this.viewModel.getValue());
        // The view model starts for every user, and only the banner load depends on premium
        // status.
        value.start();
        // The banner is only shown to users without premium
        if (!this.commonRepository.premiumManager.isPremium()) {
            this.commonRepository.adManager.loadBanner(((WidgetConfigBinding) getBinding()).adContainer);
        }
    }

    @Override
    public void onClick(View view) {
        // With a null view the id stays null, so no branch matches and the click does nothing.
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
                // "appWidgetId" matches AppWidgetManager.EXTRA_APPWIDGET_ID, the key the widget
                // host reads from the result intent.
                Intent intent = (new Intent()).putExtra("appWidgetId", appWidgetId);

                // A null appWidgetId skips setting a result.
                setResult(RESULT_OK, intent);
            }

            // This runs regardless of the null check, so the service starts and the screen closes
            // even without an id.
            AppUtils.startWidgetService(this);
            this.finish();
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.btnCancel) {
            // Cancel finishes without setting a result in this method.
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // getValue() returns the cached instance, so release() acts as the counterpart of start()
        // in loadAdBanner.
        Clock8MinimalViewModel value = (Clock8MinimalViewModel)this.viewModel.getValue();
        value.release();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Every WidgetConfigBinding cast in this class depends on this being the inflated binding
        // type.
        return WidgetConfigBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final CommonRepository getCommonRepository() {
        return this.commonRepository;
    }
}
