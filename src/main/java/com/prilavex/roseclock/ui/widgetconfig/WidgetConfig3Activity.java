/*
 * Runs the widget configuration screen for the Clock3ViewModel clock using the shared
 * WidgetConfigBinding layout. The view model's state is observed for the activity's lifetime, and
 * onClick dispatches the settings, done and cancel buttons. loadAdBanner starts the view model and
 * onDestroy stops it. Done returns the widget id as the result, starts the widget service and
 * finishes.
 */
package com.prilavex.roseclock.ui.widgetconfig;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.FunctionObserver;
import app.clock.callbacks.CreationExtrasProducer;
import callbacks.ViewModelProducer;

import app.util.AppUtils;
import app.util.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.viewmodels.Clock3ViewModel;

import databinding.WidgetConfigBinding;

import repository.CommonRepository;

import reflection.ClassRefs;

public final class WidgetConfig3Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Must be assigned before loadAdBanner or getCommonRepository; while null, every read throws
     * UninitializedPropertyAccessException.
     */
    public CommonRepository commonRepository;
    public final ViewModelLazy viewModel;

    /**
     * Creation is deferred to the first getValue(); after that ViewModelLazy hands back the same
     * Clock3ViewModel.
     */
    public WidgetConfig3Activity() {
        super(5);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 18);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 19);
        this.viewModel = new ViewModelLazy(ClassRefs.of(Clock3ViewModel.class), storeProducer, factoryProducer, new CreationExtrasProducer(this, 9));
    }

    @Override
    public final ViewBinding inflateBinding() {
        return WidgetConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setUpListeners() {
        ((Clock3ViewModel) this.viewModel.getValue()).state.observe(this, new FunctionObserver(new ActivityCallback(this, 22), 22));
        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    @Override
    public final void loadAdBanner() {
        ((Clock3ViewModel) this.viewModel.getValue()).start();
        CommonRepository commonRepository = this.commonRepository;
        if (commonRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
        }
        // Only users who are not ad-free get a banner in adView; the start call above runs
        // regardless.
        if (!commonRepository.gdprHelper.isAdFree()) {
            CommonRepository commonRepository2 = this.commonRepository;
            if (commonRepository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                throw null;
            }
            FrameLayout frameLayout = ((WidgetConfigBinding) getBinding()).adView;
            commonRepository2.adManager.loadBanner(frameLayout);
        }
    }

    @Override
    public final CommonRepository getCommonRepository() {
        CommonRepository commonRepository = this.commonRepository;
        if (commonRepository != null) {
            return commonRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    /**
     * Settings leaves the screen open; Cancel finishes with no result set, so the host sees
     * RESULT_CANCELED; a null view or unmatched id has no effect.
     */
    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.btnSettings) {
            if (viewId == null || viewId.intValue() != R.id.btnDone) {
                if (viewId != null && viewId.intValue() == R.id.btnCancel) {
                    finish();
                    return;
                }
                return;
            } else if (this.appWidgetId != null) {
                // The key "appWidgetId" is the standard widget-id extra the host reads back.
                Intent putExtra = new Intent().putExtra("appWidgetId", this.appWidgetId);
                Intrinsics.checkNotNull(putExtra, "Intent().putExtra(AppWid\u2026PPWIDGET_ID, appWidgetId)");
                setResult(RESULT_OK, putExtra);
            }
        } else {
            openSettings();
            return;
        }
        AppUtils.startWidgetService(this);
        finish();
    }

    /**
     * Stops what loadAdBanner started; getValue would create the view model here if it had never
     * been requested.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock3ViewModel) this.viewModel.getValue()).stop();
    }
}
