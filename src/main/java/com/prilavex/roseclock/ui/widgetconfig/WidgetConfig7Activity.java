/*
 * Widget configuration screen that drives Clock7ViewModel through the shared WidgetConfigBinding
 * layout. The view model's state is observed in setUpListeners, where all three buttons are also
 * pointed at onClick. loadAdBanner starts the view model and onDestroy stops it. Done returns
 * appWidgetId in a RESULT_OK intent, starts the widget service and closes the screen.
 */
package com.prilavex.roseclock.ui.widgetconfig;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.viewmodels.Clock7ViewModel;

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

public final class WidgetConfig7Activity extends BaseActivity implements View.OnClickListener {
    /**
     * A single Clock7ViewModel is created on the first getValue() and the same instance comes back
     * on every later call.
     */
    public final ViewModelLazy viewModel;

    /**
     * This class never assigns this field. It must be filled in before loadAdBanner reads
     * premiumManager through it.
     */
    public CommonRepository commonRepository;

    public WidgetConfig7Activity() {
        super(9);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 26);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 27);
        // The arguments are in the order ViewModelLazy expects: class, store producer, factory
        // producer, then creation extras.
        this.viewModel = new ViewModelLazy(ClassRefs.of(Clock7ViewModel.class), storeProducer, factoryProducer, new CreationExtrasProducer(this, 13));
    }

    /**
     * The observer uses this activity as lifecycle owner. Casting getBinding() relies on the
     * WidgetConfigBinding created in inflateBinding.
     */
    @Override
    public final void setUpListeners() {
        ((Clock7ViewModel)(this.viewModel.getValue())).state.observe(this, new FunctionObserver(new ActivityCallback(this, 26), 26));

        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    @Override
    public final void loadAdBanner() {
        Clock7ViewModel value = (Clock7ViewModel)(this.viewModel.getValue());
        // start() is called for every user, and the premium check below gates only the banner.
        value.start();
        // The banner is only shown to users without premium
        if (!this.commonRepository.premiumManager.isPremium()) {
            this.commonRepository.adManager.loadBanner(((WidgetConfigBinding) getBinding()).adContainer);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view leaves viewId null, so none of the branches fire.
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
                // The key string equals AppWidgetManager.EXTRA_APPWIDGET_ID, so the widget host
                // can read the configured id from the result.
                Intent intent = (new Intent()).putExtra("appWidgetId", appWidgetId);

                // No result is set here when appWidgetId is null.
                setResult(RESULT_OK, intent);
            }

            // This runs after the null check whatever its outcome, so the service start and finish
            // happen even without an id.
            AppUtils.startWidgetService(this);
            this.finish();
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.btnCancel) {
            // Cancel ends the activity without calling setResult in this method.
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        // By the time getValue() runs after super.onDestroy(), it returns the cached instance, so
        // stop() matches the earlier start().
        super.onDestroy();
        // Pairs with start() in loadAdBanner.
        Clock7ViewModel value = (Clock7ViewModel)this.viewModel.getValue();
        value.stop();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // The returned binding is what getBinding() later yields, cast back to
        // WidgetConfigBinding.
        return WidgetConfigBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final CommonRepository getCommonRepository() {
        return this.commonRepository;
    }
}
