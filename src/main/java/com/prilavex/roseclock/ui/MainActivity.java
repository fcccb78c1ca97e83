/*
 * Home screen that pages through the clock faces and turns the page on screen into a live
 * wallpaper, the screen saver clock or a settings dialog. Drawer buttons go through onClick. For a
 * user who is not pro and when an ad can be shown, the shared ads manager shows an interstitial
 * first and later hands back an action code from 0 to 3, which onOptionSelected runs. The pager's
 * current item is the index that picks both the wallpaper service and the screen saver clock
 * stored in preferences. Screen saver changes need the phone-state permission, asked for with
 * request code 666 so that a grant runs methodRequiresPermission again.
 */
package com.prilavex.roseclock.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelLazy;

import callbacks.ViewModelProducer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.prilavex.roseclock.R;
import com.prilavex.roseclock.service.Clock0Service;
import com.prilavex.roseclock.service.Clock10Service;
import com.prilavex.roseclock.service.Clock11Service;
import com.prilavex.roseclock.service.Clock1Service;
import com.prilavex.roseclock.service.Clock2DigitalService;
import com.prilavex.roseclock.service.Clock3Service;
import com.prilavex.roseclock.service.Clock4Service;
import com.prilavex.roseclock.service.Clock5Service;
import com.prilavex.roseclock.service.Clock6Service;
import com.prilavex.roseclock.service.Clock7Service;
import com.prilavex.roseclock.service.Clock8MinimalService;
import com.prilavex.roseclock.service.Clock9RomanService;
import com.prilavex.roseclock.service.WidgetAndScreenSaverService;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.clock.callbacks.ComponentHostHomeActivity;
import app.clock.callbacks.MainActivityHolder;
import app.clock.callbacks.CreationExtrasProducer;

import app.settings.dialogs.CancelDialogListener;
import app.settings.dialogs.DialogChoiceListener;
import app.settings.dialogs.SettingsFragment;
import app.settings.dialogs.UpgradeProDialogFragment;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import adevents.AdEventListener;
import app.planet.ClockPagerAdapter;
import com.prilavex.roseclock.databinding.ActivityMainBinding;
import app.clock3.LanguageSelectListener;
import app.prefs.PrefsStore;
import repository.CommonRepository;
import app.util.AppUtils;

public final class MainActivity extends ComponentHostHomeActivity implements View.OnClickListener, AdEventListener, EasyPermissions.PermissionCallbacks {

    /**
     * Run by onOptionSelected for code 3; while it is null, code 3 does nothing.
     */
    public Function0<Unit> callback;

    public CommonRepository commonRepository;

    /**
     * Throws if the repository was never assigned, and onCreate already needs it. The trailing
     * throw null only satisfies Java's rule that the method must return or throw, since the call
     * before it always throws.
     */
    public final CommonRepository getCommonRepository() {
        CommonRepository repository = this.commonRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    /**
     * The InAppViewModel is created on the first getValue call, which onCreate makes when it
     * registers the view model as a lifecycle observer.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InAppViewModel.class), new ViewModelProducer(this, 5), new ViewModelProducer(this, 4), (new CreationExtrasProducer(this, 2)));

    public ClockPagerAdapter pagerAdapter;

    /**
     * Page index taken from a numeric intent action in onNewIntent; it goes back to DEFAULT_VALUE
     * when reading the action or switching to the page fails.
     */
    public int pendingItem = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Last settings dialog shown, kept so that showDialog can dismiss it before it opens another
     * one.
     */
    public SettingsFragment currentDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the field is already non-null while the base class's
        // onCreate runs; moving it below that call would leave it null during it.
        pagerAdapter = new ClockPagerAdapter(getSupportFragmentManager(), getLifecycle());
        super.onCreate(savedInstanceState);

        // The cast needs InAppViewModel to be a lifecycle observer; from here it gets this
        // activity's lifecycle events.
        getLifecycle().addObserver((InAppViewModel) this.viewModel.getValue());
        // Whichever home screen was created last is the one the ads manager reports to.
        getCommonRepository().adManager.adListener = this;
        // The ads manager outlives this activity, so the activity takes itself off it when it is
        // destroyed, unless a newer home screen has already taken its place.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && getCommonRepository().adManager.adListener == this) {
                getCommonRepository().adManager.adListener = null;
            }
        });
    }

    /**
     * Page transformer of the clock pager: a page fades out as it moves away from the centre.
     */
    public final void transformPage(View page, float position) {
        // Alpha is 1 minus the distance from the centre, floored at 0: position 0 gives 1, 0.25 or
        // -0.25 gives 0.75, and 1 or farther gives 0.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }

    /**
     * Starts the home screen again as the root of a new task, e.g. after a purchase so that the
     * ads go away.
     */
    public final void restart() {
        Intent intent = new Intent(this, MainActivity.class);
        // new task | clear task | clear top
        intent.addFlags(335577088);
        startActivity(intent);
        // This instance ends at once instead of waiting for the new task to clear it.
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; returning true still lets the menu be created.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Any menu item toggles the drawer. A selection within 500 ms of the last accepted tap is
        // dropped, e.g. taps at 1000 ms and 1300 ms keep only the first. lastTouchTime is shared
        // with onClick, so a menu tap also blocks a button tap that follows it closely.
        if (elapsedRealtime - lastTouchTime < 500) {
            return false;
        }
        lastTouchTime = SystemClock.elapsedRealtime();

        if (getBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
            getBinding().drawerLayout.closeDrawers();
        } else {
            getBinding().drawerLayout.openDrawer(GravityCompat.START);
        }
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null intent or action is ignored. The action is either the widget's settings request,
        // compared without regard to case, or a page number as text.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equalsIgnoreCase("widget_setting_action")) {
                openClockSettings();
            } else {
                Throwable failure;

                try {
                    // A blank action does nothing. A numeric one such as "3" moves the pager to
                    // page 3 and then opens the wallpaper picker for it.
                    if (!StringsKt.isBlank(intent.getAction())) {
                        pendingItem = Integer.parseInt(intent.getAction());
                        // The page must change first, because setWallpaper reads the pager's
                        // current item.
                        getBinding().viewPager.setCurrentItem(pendingItem);
                        setWallpaper();
                    }

                    failure = null;
                } catch (Throwable th) {
                    failure = th;
                }

                // Any Throwable counts, e.g. the NumberFormatException from an action like "abc".
                // pendingItem is only assigned after a successful parse, so here it is set back to
                // 0.
                if (failure != null) {
                    pendingItem = DEFAULT_VALUE;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The drawer closes on every click, including ones the tap gate below then drops.
        getBinding().drawerLayout.closeDrawers();

        long elapsedRealtime = SystemClock.elapsedRealtime();

        // Ignore taps within 500 ms of the previous one
        if (elapsedRealtime - lastTouchTime < 500) {
            return;
        }
        lastTouchTime = SystemClock.elapsedRealtime();

        // A null view gives a null id, so none of the branches run.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId != null && viewId == R.id.btnMainSetWallpaper) {
            // When no interstitial is shown, the wallpaper is set at once. Otherwise code 0 comes
            // back through onAdTrigger or onAdEvent and runs setWallpaper then.
            if (!getCommonRepository().isProUser() && getCommonRepository().adManager.canShowAd(this)) {
                getCommonRepository().adManager.showInterstitial(0, this);
            } else {
                setWallpaper();
            }
        } else if (viewId != null && viewId == R.id.btnMainScreenSaver) {
            // Same pattern with code 1, which leads to methodRequiresPermission.
            if (!getCommonRepository().isProUser() && getCommonRepository().adManager.canShowAd(this)) {
                getCommonRepository().adManager.showInterstitial(1, this);
            } else {
                methodRequiresPermission();
            }
        } else if (viewId != null && viewId == R.id.btnUpgradeToPro) {
            // The dialog gets the activity through a MainActivityHolder and is tagged with its
            // class's simple name.
            new UpgradeProDialogFragment(new MainActivityHolder(this)).show(getSupportFragmentManager(), UpgradeProDialogFragment.class.getSimpleName());
        } else if (viewId != null && viewId == R.id.btnClockSetting) {
            openClockSettings();
        } else if (viewId != null && viewId == R.id.btnClockLanguage) {
            CommonRepository commonRepository = getCommonRepository();

            PrefsStore prefs = commonRepository.prefs;
            // selectedLanguage stays fixed as the starting choice, while intRef is a mutable box:
            // the choice listener writes the tapped index into it and the save listener reads it,
            // and the save listener also gets the starting index.
            int selectedLanguage = prefs.localeIndex();

            Ref.IntRef intRef = new Ref.IntRef();
            intRef.element = prefs.localeIndex();
            String[] stringArray = getResources().getStringArray(R.array.clock_language);

            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
            materialAlertDialogBuilder.setTitle(R.string.choose_language);
            materialAlertDialogBuilder.setSingleChoiceItems(stringArray, selectedLanguage, new DialogChoiceListener(intRef, 1));

            LanguageSelectListener languageSelectListener = new LanguageSelectListener(selectedLanguage, intRef, commonRepository, this);
            materialAlertDialogBuilder.setPositiveButton(R.string.save, languageSelectListener);

            CancelDialogListener cancelDialogListener = new CancelDialogListener(2);
            materialAlertDialogBuilder.setNegativeButton(R.string.cancel, cancelDialogListener);

            materialAlertDialogBuilder.create().show();
        }
    }

    public final void setWallpaper() {
        Throwable failure;
        // The index is read before the try block. Pages 0 to 11 each map to their own wallpaper
        // service, and any other index starts the intent without a component extra.
        int currentItem = getBinding().viewPager.getCurrentItem();
        try {
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            // If nothing handles the direct change action, the general live wallpaper chooser is
            // tried. If that is missing too, a red error snackbar is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                switch (currentItem) {
                    case 0:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock0Service.class));
                        break;
                    case 1:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock1Service.class));
                        break;
                    case 2:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock2DigitalService.class));
                        break;
                    case 3:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock3Service.class));
                        break;
                    case 4:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock4Service.class));
                        break;
                    case 5:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock5Service.class));
                        break;
                    case 6:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock6Service.class));
                        break;
                    case 7:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock7Service.class));
                        break;
                    case 8:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock8MinimalService.class));
                        break;
                    case 9:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock9RomanService.class));
                        break;
                    case 10:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock10Service.class));
                        break;
                    case 11:
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, Clock11Service.class));
                        break;
                }
                startActivity(intent);
            } else {
                Intent chooserIntent = new Intent();
                chooserIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");

                if (chooserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooserIntent);
                } else {
                    String string = getString(R.string.wallpaperSetActionError);
                    showSnackbar(string, false);
                }
            }

            failure = null;
        } catch (Throwable th) {
            failure = th;
        }

        // A Throwable thrown inside the try, such as one from startActivity, ends in the same red
        // error snackbar.
        if (failure != null) {
            String string = getString(R.string.wallpaperSetActionError);
            showSnackbar(string, false);
        }
    }

    public final void showDialog() {
        try {
            // Dismissing the old dialog first means repeated calls leave only one settings dialog
            // on screen.
            SettingsFragment settingsFragment = currentDialog;
            if (settingsFragment != null) {
                Dialog dialog = settingsFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            SettingsFragment newDialog = new SettingsFragment();
            newDialog.show(getSupportFragmentManager(), SettingsFragment.class.getSimpleName());
            // Only recorded after show returned without throwing. A Throwable from show, such as
            // an IllegalStateException when the fragment transaction runs after the state was
            // saved, is swallowed below.
            currentDialog = newDialog;
        } catch (Throwable th) {
            // A failure to show the dialog is ignored
        }
    }

    public final void showSnackbar(String message, boolean success) {
        // Attached to mainLayout; the background is green when success is true and red otherwise.
        Snackbar snackMessage = Snackbar.make(getBinding().mainLayout, message, Snackbar.LENGTH_SHORT);

        View snackView = snackMessage.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(this, success ? R.color.color_green : R.color.color_red));

        snackMessage.show();
    }

    /**
     * The codes match those given to showInterstitial: 0 from the wallpaper button, 1 from the
     * screen saver button, 2 from openClockSettings, and 3 runs callback. Any other value is
     * ignored.
     */
    public final void onOptionSelected(int optionSelect) {
        if (optionSelect == 0) {
            setWallpaper();
        } else if (optionSelect == 1) {
            methodRequiresPermission();
        } else if (optionSelect == 2) {
            showDialog();
        } else if (optionSelect == 3) {
            Function0<Unit> currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.invoke();
            }
        }
    }

    // The ads manager hands back the code given to showInterstitial once the action may run: at once when
    // no interstitial is shown, or when the shown one closes or fails.
    @Override
    public final void onAdTrigger(int trigger) {
        onOptionSelected(trigger);
    }

    @Override
    public final void onAdEvent(int trigger) {
        onOptionSelected(trigger);
    }

    /**
     * EasyPermissions calls this method again once request 666 is granted, so 666 must also be the
     * code used for the requests below.
     */
    @AfterPermissionGranted(666)
    public final void methodRequiresPermission() {
        boolean showRationale = false;
        // With the permission granted, the screen saver is set for the current page through one of
        // three cases.
        if (EasyPermissions.hasPermissions(this, "android.permission.READ_PHONE_STATE")) {
            PrefsStore prefs = getCommonRepository().prefs;
            // The stored clock is -1 when none is set. For example, if the stored clock is 4 and
            // the page is 4 while the screen saver is selected, the first branch turns it off. If
            // the stored clock is 2 and the page is 4, the second branch moves it to 4.
            boolean isCurrentClock = prefs.sharedPreferences.getInt(prefs.keyScreenSaverClock, -1) == getBinding().viewPager.getCurrentItem();
            if (isCurrentClock && AppUtils.isScreenSaverSelected(this)) {
                // The clock index and the enabled flag go through separate editors, each applied
                // asynchronously to the same preferences.
                SharedPreferences.Editor clockEditor = getCommonRepository().prefs.sharedPreferences.edit();
                clockEditor.putInt(getCommonRepository().prefs.keyScreenSaverClock, -1);
                clockEditor.apply();
                SharedPreferences.Editor enabledEditor = getCommonRepository().prefs.sharedPreferences.edit();
                enabledEditor.putBoolean(getCommonRepository().prefs.keyScreenSaverEnabled, false);
                enabledEditor.apply();
                String string = getString(R.string.msg_screensaver_removed);
                showSnackbar(string, false);
                // The button label shows the state just stored.
                getBinding().btnMainScreenSaver.setText(getString(R.string.set_screen_saver));
                // The shared service keeps running while any widget is active or the service
                // config still needs it.
                // speakTimePeriodic is the setting of the periodic spoken time.
                if (!AppUtils.hasWidgets(this) && !getCommonRepository().settings.speakTimePeriodic) {
                    stopService(new Intent(this, WidgetAndScreenSaverService.class));
                }
            } else if (!isCurrentClock && AppUtils.isScreenSaverSelected(this)) {
                int currentItem = getBinding().viewPager.getCurrentItem();
                SharedPreferences.Editor clockEditor = getCommonRepository().prefs.sharedPreferences.edit();
                clockEditor.putInt(getCommonRepository().prefs.keyScreenSaverClock, currentItem);
                clockEditor.apply();
                SharedPreferences.Editor enabledEditor = getCommonRepository().prefs.sharedPreferences.edit();
                enabledEditor.putBoolean(getCommonRepository().prefs.keyScreenSaverEnabled, true);
                enabledEditor.apply();
                String string2 = getString(R.string.msg_screensaver_success);
                showSnackbar(string2, true);
                getBinding().btnMainScreenSaver.setText(getString(R.string.stop_screen_saver));
                // The service is what opens the screen saver when the screen goes off.
                AppUtils.startWidgetService(this);
            } else {
                // The screen saver is not selected yet, so the system settings are opened. The
                // page is still stored and enabled without waiting for the user's choice there.
                AppUtils.openScreenSaverSettings(this);
                int currentItem = getBinding().viewPager.getCurrentItem();
                SharedPreferences.Editor clockEditor = getCommonRepository().prefs.sharedPreferences.edit();
                clockEditor.putInt(getCommonRepository().prefs.keyScreenSaverClock, currentItem);
                clockEditor.apply();
                SharedPreferences.Editor enabledEditor = getCommonRepository().prefs.sharedPreferences.edit();
                enabledEditor.putBoolean(getCommonRepository().prefs.keyScreenSaverEnabled, true);
                enabledEditor.apply();
                String string3 = getString(R.string.msg_screensaver_success);
                showSnackbar(string3, true);
                getBinding().btnMainScreenSaver.setText(getString(R.string.stop_screen_saver));
                AppUtils.startWidgetService(this);
            }
            CommonRepository repository = getCommonRepository();
            // The in-memory settings are reloaded from the new preferences while holding the
            // repository's monitor, so the reload cannot interleave with another block
            // synchronized on the same repository.
            synchronized (repository) {
                repository.settings.loadSettings();
            }
        } else {
            // The permission is missing. The rationale text falls back to rationale_ask if the
            // string is null, and the buttons use the platform's OK and Cancel.
            String rationale = getString(R.string.permission);
            String[] perms = {"android.permission.READ_PHONE_STATE"};
            PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
            String rationaleText = rationale == null ? helper.getContext().getString(R.string.rationale_ask) : rationale;
            String positiveText = helper.getContext().getString(android.R.string.ok);
            String negativeText = helper.getContext().getString(android.R.string.cancel);
            String[] requestPerms = perms.clone();
            // If the permission was granted in the meantime, an all-granted result (0 is
            // PERMISSION_GRANTED) is passed to EasyPermissions, which runs the annotated method
            // again.
            if (!EasyPermissions.hasPermissions(helper.getContext(), requestPerms.clone())) {
                String[] pendingPerms = requestPerms.clone();
                int i = 0;
                // A rationale is shown if any permission asks for one, which typically means an
                // earlier denial without "don't ask again".
                while (true) {
                    if (i >= pendingPerms.length) {
                        break;
                    } else if (helper.shouldShowRequestPermissionRationale(pendingPerms[i])) {
                        showRationale = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (showRationale) {
                    helper.showRequestPermissionRationale(rationaleText, positiveText, negativeText, -1, 666, pendingPerms);
                } else {
                    // The system request's answer comes back through onRequestPermissionsResult.
                    helper.directRequestPermissions(666, pendingPerms);
                }
            } else {
                String[] grantedPerms = requestPerms.clone();
                int[] grantResults = new int[grantedPerms.length];
                for (int i = 0; i < grantedPerms.length; i++) {
                    grantResults[i] = 0;
                }
                EasyPermissions.onRequestPermissionsResult(666, grantedPerms, grantResults, helper.getHost());
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied and
        // runs the @AfterPermissionGranted method for request 666.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        // The granted request runs methodRequiresPermission again through @AfterPermissionGranted.
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        showSettingsDialogIfDenied(perms);
    }

    /**
     * After a denial, no rationale usually means "don't ask again" was chosen, so only the app
     * settings screen can grant it. One such permission is enough to show that screen.
     */
    public final void showSettingsDialogIfDenied(List<String> perms) {
        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);

        boolean anyPermanentlyDenied = false;

        for (String perm : perms) {
            if (!helper.shouldShowRequestPermissionRationale(perm)) {
                anyPermanentlyDenied = true;
                break;
            }
        }

        if (anyPermanentlyDenied) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefsStore prefs = getCommonRepository().prefs;
        // Only the stop label is set here when the stored clock matches the current page; the
        // other label changes happen in methodRequiresPermission.
        if (prefs.sharedPreferences.getInt(prefs.keyScreenSaverClock, -1) == getBinding().viewPager.getCurrentItem()) {
            getBinding().btnMainScreenSaver.setText(getString(R.string.stop_screen_saver));
        }
    }

    /**
     * Reached from the settings button and from the widget's settings intent. It takes the same ad
     * path as the other buttons, with code 2 leading to showDialog.
     */
    public final void openClockSettings() {
        if (!getCommonRepository().isProUser() && getCommonRepository().adManager.canShowAd(this)) {
            getCommonRepository().adManager.showInterstitial(2, this);
        } else {
            showDialog();
        }
    }
}
