/*
 * Shows and edits the clock's settings screen. createBinding inflates dialog_settings into a
 * DialogSettingsBinding. initViews fills the controls from the repository's settings object, and
 * the listeners write each user change to SharedPreferences through PrefsStore keys. Clicks go to
 * onClick, seek bar moves to onProgressChanged, and radio groups and check boxes go to the two
 * onCheckedChanged overloads. Each of those three handlers ends by calling notifySettingsChanged,
 * which reloads settings under the repository lock and posts SettingsChangedEvent. The shared
 * state is the inherited binding and the public commonRepository field, and both must be set
 * before any view method here runs.
 */
package app.settings.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import state.AdStateUtil;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import colorpicker.ColorDialogBuilder;
import colorpicker.PickerButtonListener;
import dialog.ColorPickerRenderer;
import pickerview.ColorWheelView;
import renderers.RendererFactory;
import slider.AlphaBar;
import slider.LightnessBar;
import databinding.DialogSettingsBinding;
import databinding.DialogTimeselectionBinding;
import androidx.appcompat.app.AlertDialog;
import dialog.AlertDialogBuilder;
import events.SettingsChangedEvent;
import org.greenrobot.eventbus.EventBus;
import listeners.ActionListener;
import app.clock.callbacks.ActivityCallback;
import outcome.Outcome;
import kotlin.ResultKt;
import repository.CommonRepository;
import app.prefs.PrefsStore;
import kotlin.text.StringsKt;
import views.ViewLookup;

import com.google.android.material.button.MaterialButton;
import com.prilavex.roseclock.R;
import com.prilavex.roseclock.ui.ChangePositionActivity;
import com.prilavex.roseclock.ui.DialBackgroundChangeActivity;
import com.prilavex.roseclock.ui.MainActivity;
import com.prilavex.roseclock.widget.CircleAlarmTimerView;
import com.prilavex.roseclock.widget.CircularTextView;

import java.util.Iterator;
import java.util.List;

/**
 * A single fragment acts as every listener type its controls need, so one object receives all
 * events. Each handler dispatches on the view or group id rather than on the listener instance.
 * Any new control registered with `this` must get a matching id branch in the right handler, or
 * its events are ignored: onClick returns, and the two onCheckedChanged overloads only reach
 * notifySettingsChanged.
 */
public final class SettingsFragment extends SettingsHiltFragment<DialogSettingsBinding>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * This field is public and is not assigned anywhere in this class, so it must be set from
     * outside before initViews, the listeners or showColorPicker run. Reads go through
     * getCommonRepository, which throws if the field is still null instead of returning null.
     */
    public CommonRepository commonRepository;

    /**
     * This method only attaches listeners and reads no settings. If it runs before initViews, the
     * setChecked, check, setProgress and setText calls in updateUiFromSettings reach these
     * listeners whenever they change a control's state. Those listeners then write the same values
     * back to preferences and call notifySettingsChanged once per changed control.
     */
    @Override
    public final void setupClickListeners() {
        // Every access re-checks the binding because it is nullable. This method must run only
        // after createBinding's result has been stored in binding.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).toolbar.setOnMenuItemClickListener(new ActionListener(this, 23));
        // The seek bar reports every progress change to onProgressChanged, including changes made
        // in code with fromUser false. Each change writes the size preference and posts a settings
        // event.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).sbSize.setOnSeekBarChangeListener(this);
        // Screen saver, speak format and font groups all share the RadioGroup overload of
        // onCheckedChanged, which tells them apart by group id.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).rgScreenSaver.setOnCheckedChangeListener(this);
        // Every button registered from here on shares onClick, which compares the view id against
        // a fixed chain of ids. A button registered here without a branch in that chain does
        // nothing when tapped.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnBackgroundImage.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnClockAlignAndSize.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnClockHandStyle.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnSetAlarm.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnBackGroundColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnDialerNumberColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnSpeakTimeBetween.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnSecondColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnMinuteHourColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnLabelColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnDigitalClockColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnDateColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnResetDefault.setOnClickListener(this);
        // Check boxes go to the CompoundButton overload of onCheckedChanged. Each id there maps to
        // one PrefsStore key, and the periodic and battery boxes also toggle the visibility of
        // other views.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbDialerNumberShow.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).rgSpeakTimeFormat.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbSpeakTime.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbSpeakTimePeriodically.setOnCheckedChangeListener(this);
        // The nine interval boxes are independent booleans. Each writes its own key, and nothing
        // here keeps them exclusive, so any combination of them can be checked at once.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval5minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval10minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval15minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval20minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval25minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval30minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval45minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval50minute.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval1hour.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowSecond.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowTailHand.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowHandMarker.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckDigitalClock.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckShowDate.setOnCheckedChangeListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbHideSlideToUnlockLabel.setOnCheckedChangeListener(this);
        // Font selection is stored as the checked child's position inside rgFont, not as its view
        // id.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).rgFont.setOnCheckedChangeListener(this);
        // The label field gets the text watcher that saves the label.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).edtLabel.addTextChangedListener(new LabelTextWatcher(this));
        // The battery color buttons lead to showColorPicker with targets 9 and 10. Their swatches
        // are refreshed in updateUiFromSettings.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnBatteryColor.setOnClickListener(this);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).btnBatteryLevelColor.setOnClickListener(this);
        // Besides writing its key, ckbShowBattery shows or hides batteryGroup, which matches what
        // updateUiFromSettings does with the stored value.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowBattery.setOnCheckedChangeListener(this);
    }

    /**
     * The work runs in a fixed order: font typefaces, then all values from settings, then the
     * screen saver block, the hide-label box and the native ad. Later steps overwrite what
     * updateUiFromSettings set for the screen saver radio buttons and ckbHideSlideToUnlockLabel.
     * The binding must already exist, and commonRepository must be set.
     */
    @Override
    public final void initViews() {
        // Only the first six children of rgFont get a typeface. Child i receives
        // fontProvider.loadTypeface(i), so child order defines the font index. Children that are
        // not AppCompatRadioButton are skipped but still take up an index.
        for (int i = 0; i < 6; i++) {
            Intrinsics.checkNotNull(this.binding);
            View rgFontChildAt = ((DialogSettingsBinding) this.binding).rgFont.getChildAt(i);
            AppCompatRadioButton appCompatRadioButton = rgFontChildAt instanceof AppCompatRadioButton ? (AppCompatRadioButton) rgFontChildAt : null;
            if (appCompatRadioButton != null) {
                // Typefaces come from fontProvider by position, so the same index later stored by
                // the rgFont handler picks the font the user saw on that button.
                appCompatRadioButton.setTypeface(getCommonRepository().fontProvider.loadTypeface(i));
            }
        }
        // Runs after the typefaces are set, so the checked font button already shows its own face.
        // Values here may be overwritten by the screen saver and hide-label steps that follow.
        updateUiFromSettings();
        Intrinsics.checkNotNull(this.binding);
        MaterialButton btnSetAlarm = ((DialogSettingsBinding) this.binding).btnSetAlarm;
        Intrinsics.checkNotNullExpressionValue(btnSetAlarm, "binding.btnSetAlarm");
        // The alarm button is forced visible on every initViews call, whatever visibility the
        // layout gives it.
        btnSetAlarm.setVisibility(View.VISIBLE);
        // The screen saver row is shown only when settings.screenSaverEnabled is true. Its radio
        // buttons are synced only in that case; when the flag is false the row is hidden and its
        // buttons keep what updateUiFromSettings set.
        if (getCommonRepository().settings.screenSaverEnabled) {
            Intrinsics.checkNotNull(this.binding);
            LinearLayoutCompat llScreenSaverClock = ((DialogSettingsBinding) this.binding).llScreenSaverClock;
            Intrinsics.checkNotNullExpressionValue(llScreenSaverClock, "binding.llScreenSaverClock");
            llScreenSaverClock.setVisibility(View.VISIBLE);
            PrefsStore prefs = getCommonRepository().prefs;
            String screenSaverKey = prefs.keyScreenSaverMode;
            // The mode is read straight from SharedPreferences with a default of 1, not from
            // settings.screenSaverMode. For example, a missing key gives 1, so rbShowOnLock is
            // checked, while a stored 2 or any other non-1 value checks rbShowOnUnLock.
            if (prefs.sharedPreferences.getInt(screenSaverKey, 1) == 1) {
                Intrinsics.checkNotNull(this.binding);
                ((DialogSettingsBinding) this.binding).rbShowOnLock.setChecked(true);
                Intrinsics.checkNotNull(this.binding);
                ((DialogSettingsBinding) this.binding).rbShowOnUnLock.setChecked(false);
            } else {
                Intrinsics.checkNotNull(this.binding);
                ((DialogSettingsBinding) this.binding).rbShowOnUnLock.setChecked(true);
                Intrinsics.checkNotNull(this.binding);
                ((DialogSettingsBinding) this.binding).rbShowOnLock.setChecked(false);
            }
        } else {
            Intrinsics.checkNotNull(this.binding);
            LinearLayoutCompat llScreenSaverClock = ((DialogSettingsBinding) this.binding).llScreenSaverClock;
            Intrinsics.checkNotNullExpressionValue(llScreenSaverClock, "binding.llScreenSaverClock");
            // GONE rather than INVISIBLE, so the row takes no space in the layout.
            llScreenSaverClock.setVisibility(View.GONE);
        }
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbHideSlideToUnlockLabel.setChecked(getCommonRepository().settings.hideSlideToUnlockLabel);
        // Ad-free users get no native ad request, and frNativeOne keeps whatever the layout puts
        // in it.
        if (!getCommonRepository().isAdFree()) {
            AdManager adManager = getCommonRepository().adManager;
            Intrinsics.checkNotNull(this.binding);
            FrameLayout frNativeOne = ((DialogSettingsBinding) this.binding).frNativeOne;
            // The state lookup and the load call run while holding the adManager monitor, so other
            // code that synchronizes on the same manager cannot interleave with them.
            synchronized (adManager) {
                int adState = AdStateUtil.resolveState(adManager.adType);
                // Only two resolved states load anything: 0 calls loadNativeAd, 1 calls
                // loadMaxNative, and any other value leaves the frame untouched.
                if (adState != 0) {
                    if (adState == 1) {
                        adManager.loadMaxNative(frNativeOne);
                    }
                } else {
                    adManager.loadNativeAd(frNativeOne);
                }
            }
        }
    }

    @Override
    public final DialogSettingsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters. The returned view
        // is not yet in the hierarchy, and the caller is responsible for attaching it.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_settings, container, false);
        // i always holds the id of the lookup in progress. When a lookup returns null, control
        // drops out of every enclosing if to the throw at the end, which reads i to name the
        // missing view.
        int i = R.id.batteryGroup;
        Group batteryGroup = (Group) ViewLookup.findChildViewById(i, inflate);
        // Each lookup is nested inside the success of the previous one, so the order of ids here
        // is also the order in which missing views are reported. Only the first missing id is
        // named, even when several are absent.
        if (batteryGroup != null) {
            i = R.id.btnBackGroundColor;
            MaterialButton btnBackGroundColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
            if (btnBackGroundColor != null) {
                i = R.id.btnBackgroundImage;
                MaterialButton btnBackgroundImage = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                if (btnBackgroundImage != null) {
                    i = R.id.btnBatteryColor;
                    MaterialButton btnBatteryColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                    if (btnBatteryColor != null) {
                        i = R.id.btnBatteryLevelColor;
                        MaterialButton btnBatteryLevelColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                        if (btnBatteryLevelColor != null) {
                            i = R.id.btnClockAlignAndSize;
                            MaterialButton btnClockAlignAndSize = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                            if (btnClockAlignAndSize != null) {
                                i = R.id.btnClockHandStyle;
                                MaterialButton btnClockHandStyle = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                if (btnClockHandStyle != null) {
                                    i = R.id.btnDateColor;
                                    MaterialButton btnDateColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                    if (btnDateColor != null) {
                                        i = R.id.btnDialerNumberColor;
                                        MaterialButton btnDialerNumberColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                        if (btnDialerNumberColor != null) {
                                            // btnDialerNumberShow and the other show/speak
                                            // buttons, llFontStyle, llLabel, llSize,
                                            // llSpeakTimeFormat and scrollView are looked up but
                                            // not passed to DialogSettingsBinding. They are still
                                            // required: removing any of them from the layout makes
                                            // inflation throw.
                                            i = R.id.btnDialerNumberShow;
                                            MaterialButton btnDialerNumberShow = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                            if (btnDialerNumberShow != null) {
                                                i = R.id.btnDigitalClock;
                                                MaterialButton btnDigitalClock = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                if (btnDigitalClock != null) {
                                                    i = R.id.btnDigitalClockColor;
                                                    MaterialButton btnDigitalClockColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                    if (btnDigitalClockColor != null) {
                                                        i = R.id.btnLabelColor;
                                                        MaterialButton btnLabelColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                        if (btnLabelColor != null) {
                                                            i = R.id.btnMinuteHourColor;
                                                            MaterialButton btnMinuteHourColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                            if (btnMinuteHourColor != null) {
                                                                i = R.id.btnResetDefault;
                                                                MaterialButton btnResetDefault = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                if (btnResetDefault != null) {
                                                                    i = R.id.btnSecondColor;
                                                                    MaterialButton btnSecondColor = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                    if (btnSecondColor != null) {
                                                                        i = R.id.btnSetAlarm;
                                                                        MaterialButton btnSetAlarm = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                        if (btnSetAlarm != null) {
                                                                            i = R.id.btnShowBattery;
                                                                            MaterialButton btnShowBattery = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                            if (btnShowBattery != null) {
                                                                                i = R.id.btnShowDate;
                                                                                MaterialButton btnShowDate = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                                if (btnShowDate != null) {
                                                                                    i = R.id.btnShowHandMarker;
                                                                                    MaterialButton btnShowHandMarker = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                                    if (btnShowHandMarker != null) {
                                                                                        i = R.id.btnShowSecond;
                                                                                        MaterialButton btnShowSecond = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                                        if (btnShowSecond != null) {
                                                                                            i = R.id.btnShowTailHand;
                                                                                            MaterialButton btnShowTailHand = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                                            if (btnShowTailHand != null) {
                                                                                                i = R.id.btnSpeakTime;
                                                                                                MaterialButton btnSpeakTime = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                                                if (btnSpeakTime != null) {
                                                                                                    i = R.id.btnSpeakTimeBetween;
                                                                                                    MaterialButton btnSpeakTimeBetween = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                                                    if (btnSpeakTimeBetween != null) {
                                                                                                        i = R.id.btnSpeakTimePeriodically;
                                                                                                        MaterialButton btnSpeakTimePeriodically = (MaterialButton) ViewLookup.findChildViewById(i, inflate);
                                                                                                        if (btnSpeakTimePeriodically != null) {
                                                                                                            i = R.id.ckDigitalClock;
                                                                                                            AppCompatCheckBox ckDigitalClock = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                            if (ckDigitalClock != null) {
                                                                                                                i = R.id.ckShowDate;
                                                                                                                AppCompatCheckBox ckShowDate = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                if (ckShowDate != null) {
                                                                                                                    i = R.id.ckbDialerNumberShow;
                                                                                                                    AppCompatCheckBox ckbDialerNumberShow = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                    if (ckbDialerNumberShow != null) {
                                                                                                                        i = R.id.ckbHideSlideToUnlockLabel;
                                                                                                                        AppCompatCheckBox ckbHideSlideToUnlockLabel = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                        if (ckbHideSlideToUnlockLabel != null) {
                                                                                                                            i = R.id.ckbInterval10minute;
                                                                                                                            AppCompatCheckBox ckbInterval10minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                            if (ckbInterval10minute != null) {
                                                                                                                                i = R.id.ckbInterval15minute;
                                                                                                                                AppCompatCheckBox ckbInterval15minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                if (ckbInterval15minute != null) {
                                                                                                                                    i = R.id.ckbInterval1hour;
                                                                                                                                    AppCompatCheckBox ckbInterval1hour = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                    if (ckbInterval1hour != null) {
                                                                                                                                        i = R.id.ckbInterval20minute;
                                                                                                                                        AppCompatCheckBox ckbInterval20minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                        if (ckbInterval20minute != null) {
                                                                                                                                            i = R.id.ckbInterval25minute;
                                                                                                                                            AppCompatCheckBox ckbInterval25minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                            if (ckbInterval25minute != null) {
                                                                                                                                                i = R.id.ckbInterval30minute;
                                                                                                                                                AppCompatCheckBox ckbInterval30minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                if (ckbInterval30minute != null) {
                                                                                                                                                    i = R.id.ckbInterval45minute;
                                                                                                                                                    AppCompatCheckBox ckbInterval45minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                    if (ckbInterval45minute != null) {
                                                                                                                                                        i = R.id.ckbInterval50minute;
                                                                                                                                                        AppCompatCheckBox ckbInterval50minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                        if (ckbInterval50minute != null) {
                                                                                                                                                            i = R.id.ckbInterval5minute;
                                                                                                                                                            AppCompatCheckBox ckbInterval5minute = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                            if (ckbInterval5minute != null) {
                                                                                                                                                                i = R.id.ckbShowBattery;
                                                                                                                                                                AppCompatCheckBox ckbShowBattery = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                if (ckbShowBattery != null) {
                                                                                                                                                                    i = R.id.ckbShowHandMarker;
                                                                                                                                                                    AppCompatCheckBox ckbShowHandMarker = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                    if (ckbShowHandMarker != null) {
                                                                                                                                                                        i = R.id.ckbShowSecond;
                                                                                                                                                                        AppCompatCheckBox ckbShowSecond = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                        if (ckbShowSecond != null) {
                                                                                                                                                                            i = R.id.ckbShowTailHand;
                                                                                                                                                                            AppCompatCheckBox ckbShowTailHand = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                            if (ckbShowTailHand != null) {
                                                                                                                                                                                i = R.id.ckbSpeakTime;
                                                                                                                                                                                AppCompatCheckBox ckbSpeakTime = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                if (ckbSpeakTime != null) {
                                                                                                                                                                                    i = R.id.ckbSpeakTimePeriodically;
                                                                                                                                                                                    AppCompatCheckBox ckbSpeakTimePeriodically = (AppCompatCheckBox) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                    if (ckbSpeakTimePeriodically != null) {
                                                                                                                                                                                        i = R.id.edtLabel;
                                                                                                                                                                                        AppCompatEditText edtLabel = (AppCompatEditText) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                        if (edtLabel != null) {
                                                                                                                                                                                            i = R.id.frNativeOne;
                                                                                                                                                                                            FrameLayout frNativeOne = (FrameLayout) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                            if (frNativeOne != null) {
                                                                                                                                                                                                i = R.id.ivCurrentPlanet;
                                                                                                                                                                                                AppCompatImageView ivCurrentPlanet = (AppCompatImageView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                if (ivCurrentPlanet != null) {
                                                                                                                                                                                                    i = R.id.llFontStyle;
                                                                                                                                                                                                    LinearLayoutCompat llFontStyle = (LinearLayoutCompat) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                    if (llFontStyle != null) {
                                                                                                                                                                                                        i = R.id.llLabel;
                                                                                                                                                                                                        LinearLayoutCompat llLabel = (LinearLayoutCompat) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                        if (llLabel != null) {
                                                                                                                                                                                                            i = R.id.llScreenSaverClock;
                                                                                                                                                                                                            LinearLayoutCompat llScreenSaverClock = (LinearLayoutCompat) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                            if (llScreenSaverClock != null) {
                                                                                                                                                                                                                i = R.id.llSize;
                                                                                                                                                                                                                LinearLayoutCompat llSize = (LinearLayoutCompat) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                if (llSize != null) {
                                                                                                                                                                                                                    i = R.id.llSpeakTimeFormat;
                                                                                                                                                                                                                    LinearLayoutCompat llSpeakTimeFormat = (LinearLayoutCompat) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                    if (llSpeakTimeFormat != null) {
                                                                                                                                                                                                                        i = R.id.llSpeakTimeInterval;
                                                                                                                                                                                                                        LinearLayoutCompat llSpeakTimeInterval = (LinearLayoutCompat) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                        if (llSpeakTimeInterval != null) {
                                                                                                                                                                                                                            i = R.id.rb12hr;
                                                                                                                                                                                                                            AppCompatRadioButton rb12hr = (AppCompatRadioButton) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                            if (rb12hr != null) {
                                                                                                                                                                                                                                i = R.id.rb24hr;
                                                                                                                                                                                                                                AppCompatRadioButton rb24hr = (AppCompatRadioButton) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                if (rb24hr != null) {
                                                                                                                                                                                                                                    i = R.id.rbShowOnLock;
                                                                                                                                                                                                                                    AppCompatRadioButton rbShowOnLock = (AppCompatRadioButton) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                    if (rbShowOnLock != null) {
                                                                                                                                                                                                                                        i = R.id.rbShowOnUnLock;
                                                                                                                                                                                                                                        AppCompatRadioButton rbShowOnUnLock = (AppCompatRadioButton) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                        if (rbShowOnUnLock != null) {
                                                                                                                                                                                                                                            i = R.id.rgFont;
                                                                                                                                                                                                                                            RadioGroup rgFont = (RadioGroup) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                            if (rgFont != null) {
                                                                                                                                                                                                                                                i = R.id.rgScreenSaver;
                                                                                                                                                                                                                                                RadioGroup rgScreenSaver = (RadioGroup) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                if (rgScreenSaver != null) {
                                                                                                                                                                                                                                                    i = R.id.rgSpeakTimeFormat;
                                                                                                                                                                                                                                                    RadioGroup rgSpeakTimeFormat = (RadioGroup) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                    if (rgSpeakTimeFormat != null) {
                                                                                                                                                                                                                                                        i = R.id.sbSize;
                                                                                                                                                                                                                                                        AppCompatSeekBar sbSize = (AppCompatSeekBar) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                        if (sbSize != null) {
                                                                                                                                                                                                                                                            i = R.id.scrollView;
                                                                                                                                                                                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                            if (scrollView != null) {
                                                                                                                                                                                                                                                                i = R.id.toolbar;
                                                                                                                                                                                                                                                                Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                                                                                                                    i = R.id.tvBackgroundColor;
                                                                                                                                                                                                                                                                    CircularTextView tvBackgroundColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                    if (tvBackgroundColor != null) {
                                                                                                                                                                                                                                                                        i = R.id.tvBatteryColor;
                                                                                                                                                                                                                                                                        CircularTextView tvBatteryColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                        if (tvBatteryColor != null) {
                                                                                                                                                                                                                                                                            i = R.id.tvBatteryLevelColor;
                                                                                                                                                                                                                                                                            CircularTextView tvBatteryLevelColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                            if (tvBatteryLevelColor != null) {
                                                                                                                                                                                                                                                                                i = R.id.tvDateColor;
                                                                                                                                                                                                                                                                                CircularTextView tvDateColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                                if (tvDateColor != null) {
                                                                                                                                                                                                                                                                                    i = R.id.tvDialerNumberColor;
                                                                                                                                                                                                                                                                                    CircularTextView tvDialerNumberColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                                    if (tvDialerNumberColor != null) {
                                                                                                                                                                                                                                                                                        i = R.id.tvDigitalClockColor;
                                                                                                                                                                                                                                                                                        CircularTextView tvDigitalClockColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                                        if (tvDigitalClockColor != null) {
                                                                                                                                                                                                                                                                                            i = R.id.tvLabelColor;
                                                                                                                                                                                                                                                                                            CircularTextView tvLabelColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                                            if (tvLabelColor != null) {
                                                                                                                                                                                                                                                                                                i = R.id.tvMinuteHourColor;
                                                                                                                                                                                                                                                                                                CircularTextView tvMinuteHourColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                                                if (tvMinuteHourColor != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.tvSecondColor;
                                                                                                                                                                                                                                                                                                    CircularTextView tvSecondColor = (CircularTextView) ViewLookup.findChildViewById(i, inflate);
                                                                                                                                                                                                                                                                                                    if (tvSecondColor != null) {
                                                                                                                                                                                                                                                                                                        // The root view is cast to LinearLayoutCompat, so
                                                                                                                                                                                                                                                                                                        // the root element of dialog_settings must stay that
                                                                                                                                                                                                                                                                                                        // type. The constructor arguments must follow the
                                                                                                                                                                                                                                                                                                        // order DialogSettingsBinding declares.
                                                                                                                                                                                                                                                                                                        return new DialogSettingsBinding((LinearLayoutCompat) inflate, batteryGroup, btnBackGroundColor, btnBackgroundImage, btnBatteryColor, btnBatteryLevelColor, btnClockAlignAndSize, btnClockHandStyle, btnDateColor, btnDialerNumberColor, btnDigitalClockColor, btnLabelColor, btnMinuteHourColor, btnResetDefault, btnSecondColor, btnSetAlarm, btnSpeakTimeBetween, ckDigitalClock, ckShowDate, ckbDialerNumberShow, ckbHideSlideToUnlockLabel, ckbInterval10minute, ckbInterval15minute, ckbInterval1hour, ckbInterval20minute, ckbInterval25minute, ckbInterval30minute, ckbInterval45minute, ckbInterval50minute, ckbInterval5minute, ckbShowBattery, ckbShowHandMarker, ckbShowSecond, ckbShowTailHand, ckbSpeakTime, ckbSpeakTimePeriodically, edtLabel, frNativeOne, ivCurrentPlanet, llScreenSaverClock, llSpeakTimeInterval, rb12hr, rb24hr, rbShowOnLock, rbShowOnUnLock, rgFont, rgScreenSaver, rgSpeakTimeFormat, sbSize, toolbar, tvBackgroundColor, tvBatteryColor, tvBatteryLevelColor, tvDateColor, tvDialerNumberColor, tvDigitalClockColor, tvLabelColor, tvMinuteHourColor, tvSecondColor);
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form. For example, a layout without
        // btnDateColor fails with "Missing required view with ID: " followed by the app package
        // and ":id/btnDateColor".
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * Nothing is observed. All updates to this screen come from its own listeners and from
     * updateUiFromSettings, not from a stream.
     */
    @Override
    public final void observeState() {
    }

    /**
     * Opens a color dialog seeded with color. The target code travels to the positive button
     * through ActionListener, and onClick passes a distinct code per button: 1 background, 2
     * dialer number, 3 second hand, 4 minute and hour, 5 label, 6 digital clock, 7 date, 9
     * battery, 10 battery level. A new builder and dialog are made on each call, so nothing
     * carries over between openings.
     */
    public final void showColorPicker(int target, int color) {
        FragmentActivity activity = requireActivity();
        ColorDialogBuilder pickerBuilder = new ColorDialogBuilder(activity);
        // The title comes from string resource cheese_color4, and it is the same for every target.
        String title = getString(R.string.cheese_color4);
        AlertDialog.Builder dialogBuilder = pickerBuilder.dialogBuilder;
        dialogBuilder.setTitle(title);
        Integer[] initialColors = pickerBuilder.initialColors;
        // Slot 0 must exist, so the builder's initialColors array needs at least one entry. The
        // autoboxed color makes that slot non-null, which guarantees at least one leading non-null
        // entry for the selection loops below.
        initialColors[0] = color;
        // The renderer is created from RendererFactory with the code 2 and set before any color is
        // applied to the wheel.
        ColorPickerRenderer renderer = RendererFactory.createRenderer(2);
        ColorWheelView pickerView = pickerBuilder.pickerView;
        pickerView.setRenderer(renderer);
        // Density is set to 12 before the first setColor call, so the initial color is placed
        // using that setting.
        pickerView.setDensity(12);
        // The listener is added to the wheel's own list, in addition to the dialog buttons. It is
        // registered before setColor, so if the wheel reports programmatic selections, it can fire
        // during the setColor call below.
        pickerView.colorSelectedListeners.add(new ColorPickerListener());
        // PickerButtonListener receives the builder and an ActionListener carrying target, so the
        // OK handler can read the picker's final color and route it by that code. Cancel gets no
        // target, so dismissing never applies a color.
        dialogBuilder.setPositiveButton(getString(R.string.ok), new PickerButtonListener(pickerBuilder, new ActionListener(target, this)));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new CancelDialogListener(1));
        // This context comes from the AlertDialog.Builder and is used both for the slider height
        // conversion and for constructing both sliders, so they share the dialog's theme.
        Context context = dialogBuilder.getContext();

        // Preset to select: half the number of leading non-null colors
        Integer selection = 0;
        // The loop counts leading non-null entries n and keeps n / 2 with integer division. Only
        // slot 0 set gives n = 1 and selection 0; five filled slots give n = 5 and selection 2.
        // The walk stops at the first null even if later slots are filled.
        int index = 0;
        while (index < initialColors.length && initialColors[index] != null) {
            index++;
            selection = index / 2;
        }
        int selectedIndex = selection;
        // The wheel receives the full array and the index chosen above. Because selection is
        // always below n, the chosen slot is one of the non-null entries.
        pickerView.initialColors = initialColors;
        pickerView.colorSelection = selectedIndex;
        Integer selectedColor = initialColors[selectedIndex];
        // -1 as an ARGB int is opaque white, used only when the chosen slot is null. Given the
        // loop above, the slot is non-null, so the wheel starts on a real entry, which is color
        // when only slot 0 is filled.
        pickerView.setColor(selectedColor == null ? -1 : selectedColor, true);

        // The slider height is read from the default_slider_height dimension and converted to
        // pixels with the dialog context. Its width spans the container.
        LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ColorDialogBuilder.dimensionToPx(R.dimen.default_slider_height, context));
        // The slider is stored on the builder before being added and linked, so the builder's
        // other code, such as the positive-button path, can reach it through the same field.
        pickerBuilder.lightnessSlider = new LightnessBar(context);
        pickerBuilder.lightnessSlider.setLayoutParams(lightnessParams);
        ViewGroup container = pickerBuilder.container;
        // Sliders are added after the wheel in the builder's container, lightness first and alpha
        // second, and that order is the order they appear in the dialog.
        container.addView(pickerBuilder.lightnessSlider);
        // Linking the slider to the wheel lets the two stay in sync after setup. The slider's own
        // starting color is still set explicitly just below.
        pickerView.setLightnessSlider(pickerBuilder.lightnessSlider);
        LightnessBar lightnessSlider = pickerBuilder.lightnessSlider;
        // Same walk as for the wheel, over the same array, so it lands on the same index. For
        // example, with only slot 0 filled both loops give 0.
        Integer lightnessSelection = 0;
        int lightnessIndex = 0;
        while (lightnessIndex < initialColors.length && initialColors[lightnessIndex] != null) {
            lightnessIndex++;
            lightnessSelection = lightnessIndex / 2;
        }
        // selection is below the number of leading non-null slots, so the entry read here is
        // non-null and intValue() does not throw.
        lightnessSlider.setColor(lightnessSelection == null ? -1 : initialColors[lightnessSelection.intValue()].intValue());

        LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ColorDialogBuilder.dimensionToPx(R.dimen.default_slider_height, context));
        // The alpha slider follows the same steps as the lightness slider: create, size, add, link
        // to the wheel, then set its starting color from the same array index.
        pickerBuilder.alphaSlider = new AlphaBar(context);
        pickerBuilder.alphaSlider.setLayoutParams(alphaParams);
        container.addView(pickerBuilder.alphaSlider);
        pickerView.setAlphaSlider(pickerBuilder.alphaSlider);
        AlphaBar alphaSlider = pickerBuilder.alphaSlider;
        Integer alphaSelection = 0;
        int alphaIndex = 0;
        while (alphaIndex < initialColors.length && initialColors[alphaIndex] != null) {
            alphaIndex++;
            alphaSelection = alphaIndex / 2;
        }
        // Same index rule again. With only slot 0 filled, the alpha slider starts on color,
        // including its alpha byte.
        alphaSlider.setColor(alphaSelection != null ? initialColors[alphaSelection.intValue()].intValue() : -1);
        // The dialog is built and shown in one step, and no reference is kept here. Its result
        // only comes back through the button listeners attached above.
        dialogBuilder.create().show();
    }

    /**
     * Copies every displayed value from the repository's settings object into the controls; it
     * does not read SharedPreferences directly. It can be called again at any time after the
     * binding exists to refresh the screen, as long as the controls exist. Each setter may reach
     * the registered listeners when it changes a control's state.
     */
    public final void updateUiFromSettings() {
        Intrinsics.checkNotNull(this.binding);
        DialogSettingsBinding binding = (DialogSettingsBinding) this.binding;
        // fontIndex is treated as a child position in rgFont. An index outside the children gives
        // null from getChildAt, and a child that is not an AppCompatRadioButton is skipped. In
        // both cases nothing new is checked and the previous check stays.
        View rbFont = binding.rgFont.getChildAt(getCommonRepository().settings.fontIndex);
        AppCompatRadioButton appCompatRadioButton = rbFont instanceof AppCompatRadioButton ? (AppCompatRadioButton) rbFont : null;
        if (appCompatRadioButton != null) {
            appCompatRadioButton.setChecked(true);
        }
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).sbSize.setProgress(getCommonRepository().settings.sizeValue - 50);
        // Only mode 1 selects rbShowOnLock. Every other value, including 0 or an unknown number,
        // selects rbShowOnUnLock.
        if (getCommonRepository().settings.screenSaverMode == 1) {
            Intrinsics.checkNotNull(this.binding);
            ((DialogSettingsBinding) this.binding).rgScreenSaver.check(R.id.rbShowOnLock);
        } else {
            Intrinsics.checkNotNull(this.binding);
            ((DialogSettingsBinding) this.binding).rgScreenSaver.check(R.id.rbShowOnUnLock);
        }
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ivCurrentPlanet.setImageResource(getCommonRepository().settings.planetRes);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvBackgroundColor.setSolidColor(getCommonRepository().settings.backgroundColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvDialerNumberColor.setSolidColor(getCommonRepository().settings.dialerNumberColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvSecondColor.setSolidColor(getCommonRepository().settings.secondHandColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvMinuteHourColor.setSolidColor(getCommonRepository().settings.minuteHourColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvDigitalClockColor.setSolidColor(getCommonRepository().settings.digitalClockColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvDateColor.setSolidColor(getCommonRepository().settings.dateColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvLabelColor.setSolidColor(getCommonRepository().settings.labelColor);
        // CompoundButton.setChecked only notifies listeners when the state actually changes, so
        // boxes already matching settings produce no write.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowSecond.setChecked(getCommonRepository().settings.showSecond);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowTailHand.setChecked(getCommonRepository().settings.showTailHand);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowHandMarker.setChecked(getCommonRepository().settings.showHandMarker);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbSpeakTime.setChecked(getCommonRepository().settings.speakTime);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbDialerNumberShow.setChecked(getCommonRepository().settings.showDialerNumber);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbSpeakTimePeriodically.setChecked(getCommonRepository().settings.speakTimePeriodic);
        Intrinsics.checkNotNull(this.binding);
        LinearLayoutCompat llSpeakTimeInterval = ((DialogSettingsBinding) this.binding).llSpeakTimeInterval;
        Intrinsics.checkNotNullExpressionValue(llSpeakTimeInterval, "binding.llSpeakTimeInterval");
        // The interval row follows speakTimePeriodic here, and the ckbSpeakTimePeriodically
        // listener applies the same rule on later changes.
        llSpeakTimeInterval.setVisibility(getCommonRepository().settings.speakTimePeriodic ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).rb12hr.setChecked(getCommonRepository().settings.is12Hour);
        Intrinsics.checkNotNull(this.binding);
        DialogSettingsBinding binding2 = (DialogSettingsBinding) this.binding;
        Intrinsics.checkNotNull(this.binding);
        binding2.rb24hr.setChecked(!((DialogSettingsBinding) this.binding).rb12hr.isChecked());
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).edtLabel.setText(getCommonRepository().settings.labelText);
        Intrinsics.checkNotNull(this.binding);
        // The cursor goes to the length of the label after StringsKt.trim, and only when that
        // length is above zero. The position comes from the same text that is in the field, and
        // when the label has surrounding spaces it is not the true end of the field. An empty or
        // blank label leaves the selection alone.
        if (StringsKt.trim(String.valueOf(((DialogSettingsBinding) this.binding).edtLabel.getText())).toString().length() > 0) {
            Intrinsics.checkNotNull(this.binding);
            DialogSettingsBinding binding3 = (DialogSettingsBinding) this.binding;
            Intrinsics.checkNotNull(this.binding);
            binding3.edtLabel.setSelection(StringsKt.trim(String.valueOf(((DialogSettingsBinding) this.binding).edtLabel.getText())).toString().length());
        }
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckDigitalClock.setChecked(getCommonRepository().settings.showDigitalClock);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckShowDate.setChecked(getCommonRepository().settings.showDateText);
        // The nine interval boxes are set one by one from nine separate booleans, with no rule
        // linking them.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval5minute.setChecked(getCommonRepository().settings.interval5Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval10minute.setChecked(getCommonRepository().settings.interval10Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval15minute.setChecked(getCommonRepository().settings.interval15Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval20minute.setChecked(getCommonRepository().settings.interval20Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval25minute.setChecked(getCommonRepository().settings.interval25Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval30minute.setChecked(getCommonRepository().settings.interval30Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval45minute.setChecked(getCommonRepository().settings.interval45Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval50minute.setChecked(getCommonRepository().settings.interval50Min);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbInterval1hour.setChecked(getCommonRepository().settings.interval1Hour);
        // The battery swatches are set even when batteryGroup is about to be hidden, so they are
        // already correct when the group is shown again.
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvBatteryColor.setSolidColor(getCommonRepository().settings.batteryColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).tvBatteryLevelColor.setSolidColor(getCommonRepository().settings.batteryLevelColor);
        Intrinsics.checkNotNull(this.binding);
        ((DialogSettingsBinding) this.binding).ckbShowBattery.setChecked(getCommonRepository().settings.showBattery);
        Intrinsics.checkNotNull(this.binding);
        Group batteryGroup = ((DialogSettingsBinding) this.binding).batteryGroup;
        Intrinsics.checkNotNullExpressionValue(batteryGroup, "binding.batteryGroup");
        // The group's visibility follows showBattery, matching what the ckbShowBattery listener
        // does on later changes.
        batteryGroup.setVisibility(getCommonRepository().settings.showBattery ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes a click by view id through a chain of id comparisons that ends in a color picker, a
     * dialog or another screen. A null view gives a null id, which fails every test and returns at
     * the innermost check, as does any id not listed.
     */
    @Override
    public final void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        // Each level tests one id. When it matches, control skips the whole nested block and runs
        // the code after it, so the handler for a button sits after the closing brace of its own
        // test.
        if (viewId == null || viewId.intValue() != R.id.btnBackgroundImage) {
            if (viewId == null || viewId.intValue() != R.id.btnClockAlignAndSize) {
                if (viewId == null || viewId.intValue() != R.id.btnClockHandStyle) {
                    if (viewId == null || viewId.intValue() != R.id.btnSetAlarm) {
                        if (viewId == null || viewId.intValue() != R.id.btnBatteryColor) {
                            if (viewId == null || viewId.intValue() != R.id.btnBatteryLevelColor) {
                                if (viewId == null || viewId.intValue() != R.id.btnBackGroundColor) {
                                    if (viewId == null || viewId.intValue() != R.id.btnDialerNumberColor) {
                                        if (viewId == null || viewId.intValue() != R.id.btnSpeakTimeBetween) {
                                            if (viewId == null || viewId.intValue() != R.id.btnSecondColor) {
                                                if (viewId == null || viewId.intValue() != R.id.btnMinuteHourColor) {
                                                    if (viewId == null || viewId.intValue() != R.id.btnLabelColor) {
                                                        if (viewId == null || viewId.intValue() != R.id.btnDigitalClockColor) {
                                                            if (viewId == null || viewId.intValue() != R.id.btnDateColor) {
                                                                if (viewId == null || viewId.intValue() != R.id.btnResetDefault) {
                                                                    // Reached only when no listed id matched, or when v
                                                                    // was null.
                                                                    return;
                                                                }
                                                                // The reset confirmation uses dialog_reset_clock.
                                                                // Five ids must exist in it: btnResetNo,
                                                                // btnResetYes, frResetAdview, guideline2 and
                                                                // tvMessage. Only the two buttons and the message
                                                                // view are used afterwards.
                                                                Context activity = requireActivity();
                                                                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                                                                // The layout is inflated with a null parent, so its
                                                                // root layout parameters are not resolved against
                                                                // any container. The dialog window sizing set below
                                                                // decides its size instead.
                                                                View viewInflate = getLayoutInflater().inflate(R.layout.dialog_reset_clock, null);
                                                                // i2 and i follow the same convention as in
                                                                // createBinding: each holds the last id looked up,
                                                                // so the exception names the view that was missing.
                                                                int i = R.id.btnResetNo;
                                                                MaterialButton btnResetNo = (MaterialButton) ViewLookup.findChildViewById(i, viewInflate);
                                                                if (btnResetNo != null) {
                                                                    i = R.id.btnResetYes;
                                                                    MaterialButton btnResetYes = (MaterialButton) ViewLookup.findChildViewById(i, viewInflate);
                                                                    if (btnResetYes != null) {
                                                                        i = R.id.frResetAdview;
                                                                        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(i, viewInflate);
                                                                        if (frameLayout != null) {
                                                                            i = R.id.guideline2;
                                                                            Guideline guideline = (Guideline) ViewLookup.findChildViewById(i, viewInflate);
                                                                            if (guideline != null) {
                                                                                i = R.id.tvMessage;
                                                                                AppCompatTextView textView = (AppCompatTextView) ViewLookup.findChildViewById(i, viewInflate);
                                                                                if (textView != null) {
                                                                                    // The root of dialog_reset_clock must be a
                                                                                    // ConstraintLayout, or this cast throws
                                                                                    // ClassCastException.
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                                    builder.setView(constraintLayout);
                                                                                    AlertDialog resetDialog = builder.create();
                                                                                    // Requested after create() but before show(). The
                                                                                    // title feature has to be settled before the
                                                                                    // dialog's content is installed, which happens when
                                                                                    // it is first shown.
                                                                                    resetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                                    // Starting from a copy of the window's current
                                                                                    // attributes keeps its other settings. Only width
                                                                                    // and height are changed before the copy is written
                                                                                    // back.
                                                                                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                                                                    Window window = resetDialog.getWindow();
                                                                                    if (window != null) {
                                                                                        layoutParams.copyFrom(window.getAttributes());
                                                                                    }
                                                                                    // The reset dialog fills the screen width and wraps
                                                                                    // its height. The time dialog further down fills
                                                                                    // both directions.
                                                                                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                    if (window != null) {
                                                                                        window.setAttributes(layoutParams);
                                                                                    }
                                                                                    // A transparent window background lets only the
                                                                                    // layout's own drawing show, without the default
                                                                                    // dialog frame behind it.
                                                                                    Window window2 = resetDialog.getWindow();
                                                                                    if (window2 != null) {
                                                                                        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                    }
                                                                                    // Back and outside taps do not close the dialog.
                                                                                    // Only the Yes and No button listeners can dismiss
                                                                                    // it.
                                                                                    resetDialog.setCancelable(false);
                                                                                    textView.setText(getString(R.string.msg_reset));
                                                                                    // The Yes listener gets both this fragment and the
                                                                                    // dialog.
                                                                                    btnResetYes.setOnClickListener(new AlertDialogButtonListener(this, resetDialog));
                                                                                    // The No button only receives the dialog and the
                                                                                    // code 0; it is not given this fragment.
                                                                                    btnResetNo.setOnClickListener(new DismissDialogListener(resetDialog, 0));
                                                                                    resetDialog.show();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached only when one of the five lookups failed.
                                                                // i names the first missing id.
                                                                String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
                                                                throw new NullPointerException(message);
                                                            }
                                                            // Each color button passes its own target code with
                                                            // the color currently in settings. The picker
                                                            // therefore opens on the stored value, not on the
                                                            // swatch's drawn color.
                                                            showColorPicker(7, getCommonRepository().settings.dateColor);
                                                            return;
                                                        }
                                                        showColorPicker(6, getCommonRepository().settings.digitalClockColor);
                                                        return;
                                                    }
                                                    showColorPicker(5, getCommonRepository().settings.labelColor);
                                                    return;
                                                }
                                                showColorPicker(4, getCommonRepository().settings.minuteHourColor);
                                                return;
                                            }
                                            showColorPicker(3, getCommonRepository().settings.secondHandColor);
                                            return;
                                        }
                                        // The speak-time range dialog uses dialog_timeselection.
                                        // It needs btnCancel, btnSave, guideline,
                                        // timeSelectionView, tvEndTime, tvFromTitle, tvStartTime
                                        // and tvToTitle; any miss throws with that id.
                                        Context activity = requireActivity();
                                        AlertDialogBuilder timeBuilder = new AlertDialogBuilder(activity);
                                        // As with the reset dialog, a null parent is used, and
                                        // sizing comes from the window attributes set below.
                                        View viewInflate2 = getLayoutInflater().inflate(R.layout.dialog_timeselection, null);
                                        int i2 = R.id.btnCancel;
                                        MaterialButton btnCancel = (MaterialButton) ViewLookup.findChildViewById(i2, viewInflate2);
                                        if (btnCancel != null) {
                                            i2 = R.id.btnSave;
                                            MaterialButton btnSave = (MaterialButton) ViewLookup.findChildViewById(i2, viewInflate2);
                                            if (btnSave != null) {
                                                // The guideline and both title text views are only
                                                // checked for presence. DialogTimeselectionBinding keeps
                                                // the root, the two buttons, the time view and the
                                                // two time labels.
                                                i2 = R.id.guideline;
                                                Guideline guideline2 = (Guideline) ViewLookup.findChildViewById(i2, viewInflate2);
                                                if (guideline2 != null) {
                                                    i2 = R.id.timeSelectionView;
                                                    CircleAlarmTimerView timeSelectionView = (CircleAlarmTimerView) ViewLookup.findChildViewById(i2, viewInflate2);
                                                    if (timeSelectionView != null) {
                                                        i2 = R.id.tvEndTime;
                                                        AppCompatTextView tvEndTime = (AppCompatTextView) ViewLookup.findChildViewById(i2, viewInflate2);
                                                        if (tvEndTime != null) {
                                                            i2 = R.id.tvFromTitle;
                                                            AppCompatTextView tvFromTitle = (AppCompatTextView) ViewLookup.findChildViewById(i2, viewInflate2);
                                                            if (tvFromTitle != null) {
                                                                i2 = R.id.tvStartTime;
                                                                AppCompatTextView tvStartTime = (AppCompatTextView) ViewLookup.findChildViewById(i2, viewInflate2);
                                                                if (tvStartTime != null) {
                                                                    i2 = R.id.tvToTitle;
                                                                    AppCompatTextView tvToTitle = (AppCompatTextView) ViewLookup.findChildViewById(i2, viewInflate2);
                                                                    if (tvToTitle != null) {
                                                                        // The binding's root must be a ConstraintLayout. The
                                                                        // binding is shared by the change listener and the
                                                                        // save listener, so both act on the same views of
                                                                        // this one dialog.
                                                                        final DialogTimeselectionBinding binding = new DialogTimeselectionBinding((ConstraintLayout) viewInflate2, btnCancel, btnSave, timeSelectionView, tvEndTime, tvStartTime);
                                                                        timeBuilder.setView(viewInflate2);
                                                                        final AlertDialog timeDialog = timeBuilder.create();
                                                                        timeDialog.setCancelable(false);
                                                                        // Requested before show() for the same reason as in
                                                                        // the reset dialog.
                                                                        timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                                                                        Window window3 = timeDialog.getWindow();
                                                                        if (window3 != null) {
                                                                            layoutParams2.copyFrom(window3.getAttributes());
                                                                        }
                                                                        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                        // Unlike the reset dialog, both width and height are
                                                                        // MATCH_PARENT, so this dialog covers the whole
                                                                        // window area.
                                                                        layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
                                                                        if (window3 != null) {
                                                                            window3.setAttributes(layoutParams2);
                                                                        }
                                                                        Window window4 = timeDialog.getWindow();
                                                                        if (window4 != null) {
                                                                            window4.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                        }
                                                                        timeDialog.setCancelable(false);
                                                                        // Changes on the time view go to
                                                                        // TimeSelectionChangeListener, which holds the
                                                                        // binding and so can reach the two time labels.
                                                                        timeSelectionView.setOnTimeChangedListener(new TimeSelectionChangeListener(binding));
                                                                        final SettingsFragment settingsFragment = this;
                                                                        // The save listener holds this fragment, the binding
                                                                        // and the dialog.
                                                                        final TimeSelectionSaveListener timeSelectionSaveListener = new TimeSelectionSaveListener(settingsFragment, binding, timeDialog);
                                                                        btnSave.setOnClickListener(timeSelectionSaveListener);
                                                                        // Cancel only receives the dialog and the code 1,
                                                                        // with no binding or fragment.
                                                                        btnCancel.setOnClickListener(new DismissDialogListener(timeDialog, 1));
                                                                        // The labels are filled after show(). If startTime
                                                                        // or endTime is null, setText shows an empty label.
                                                                        timeDialog.show();
                                                                        tvStartTime.setText(getCommonRepository().settings.startTime);
                                                                        tvEndTime.setText(getCommonRepository().settings.endTime);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached only when one of the eight lookups failed. i2
                                        // holds the id that was missing.
                                        String message = "Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i2));
                                        throw new NullPointerException(message);
                                    }
                                    // The dialer number, background and battery pickers follow the
                                    // same pattern, each with its own code and settings field.
                                    showColorPicker(2, getCommonRepository().settings.dialerNumberColor);
                                    return;
                                }
                                showColorPicker(1, getCommonRepository().settings.backgroundColor);
                                return;
                            }
                            showColorPicker(10, getCommonRepository().settings.batteryLevelColor);
                            return;
                        }
                        showColorPicker(9, getCommonRepository().settings.batteryColor);
                        return;
                    }
                    // The alarm string resource is used twice: once for the installed-package
                    // test, and again as the package name whose launch intent is requested.
                    String alarm = getString(R.string.alarm);
                    Intrinsics.checkNotNullExpressionValue(alarm, "getString(R.string.alarm)");
                    // GET_ACTIVITIES fills each PackageInfo's activity list, which the matching
                    // callback can inspect. On recent Android versions, package visibility rules
                    // can limit which packages this list contains.
                    List<PackageInfo> installedPackages = requireActivity().getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
                    Intrinsics.checkNotNullExpressionValue(installedPackages, "requireActivity().packag\u2026geManager.GET_ACTIVITIES)");
                    // Look for an installed package that matches the alarm app
                    Function1<Object, Object> activityCallback = new ActivityCallback(alarm, 3);
                    // A linear search that stops at the first package the callback accepts. An
                    // empty list, or no match, leaves alarmInstalled false and goes straight to
                    // the store fallback.
                    Iterator<PackageInfo> it = installedPackages.iterator();
                    boolean alarmInstalled;
                    while (true) {
                        if (!it.hasNext()) {
                            alarmInstalled = false;
                            break;
                        }
                        // invoke returns Object. The cast and unboxing require a non-null Boolean;
                        // anything else throws here, outside the try blocks below.
                        if ((Boolean) activityCallback.invoke(it.next())) {
                            alarmInstalled = true;
                            break;
                        }
                    }
                    if (alarmInstalled) {
                        try {
                            Intent intent = null;
                            Context context = getContext();
                            if (context != null) {
                                PackageManager packageManager = context.getPackageManager();
                                if (packageManager != null) {
                                    // A null context or package manager leaves intent null, and
                                    // the null is still passed to startActivity.
                                    intent = packageManager.getLaunchIntentForPackage(getString(R.string.alarm));
                                }
                            }
                            // Any throw from starting the activity, including one caused by a null
                            // intent, is caught below. It is turned into a failure value that is
                            // discarded, and the store fallback further down is tried, as when no
                            // package matched.
                            startActivity(intent);
                            return;
                        } catch (Throwable th2) {
                            ResultKt.createFailure(th2);
                        }
                    }
                    // unit ends up holding either Unit.INSTANCE or the failure built from
                    // what was thrown.
                    Object unit;
                    // The store fallback first tries a market: URI for a fixed clock package,
                    // which only opens if some installed app handles that scheme.
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.deskclock")));
                        unit = Unit.INSTANCE;
                    } catch (Throwable th3) {
                        unit = ResultKt.createFailure(th3);
                    }
                    // A non-null exception means the market: launch threw, for example because no
                    // activity handled it. The same details page is then opened as an https link
                    // for a browser.
                    if (Outcome.exceptionOrNull(unit) != null) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock")));
                        return;
                    }
                    return;
                }
                // The choices come from the clock_hands string array. The stored handStyle is used
                // as the initially checked position, so it is an index into that array.
                String[] stringArray = getResources().getStringArray(R.array.clock_hands);
                Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.clock_hands)");
                Context activity = requireActivity();
                AlertDialogBuilder handStyleBuilder = new AlertDialogBuilder(activity);
                handStyleBuilder.setTitle(getString(R.string.select_hand_style));
                // DialogChoiceListener gets this fragment and the code 0, so choosing a row is
                // handled there and not by the Done button.
                handStyleBuilder.setSingleChoiceItems(stringArray, getCommonRepository().settings.handStyle, new DialogChoiceListener(this, 0));
                // Done only gets CancelDialogListener with the code 0, so it adds no work beyond
                // what that listener does.
                handStyleBuilder.setPositiveButton(getString(R.string.done), new CancelDialogListener(0));
                handStyleBuilder.create().show();
                return;
            }
            FragmentActivity activity = requireActivity();
            // The position screen is opened as a separate activity, and applyExitTransition runs
            // right after the start request.
            startActivity(new Intent(activity, ChangePositionActivity.class));
            applyExitTransition();
            return;
        }
        FragmentActivity activity = requireActivity();
        // Only a MainActivity host can open the background screen. Under any other activity, the
        // tap does nothing.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            // The callback opens the dial background screen.
            Function0<Unit> callback = () -> {
                startActivity(new Intent(requireActivity(), DialBackgroundChangeActivity.class));
                applyExitTransition();
                return Unit.INSTANCE;
            };
            // The callback is stored on the activity before either branch runs, so it is already
            // set when showInterstitial is called.
            mainActivity.callback = callback;
            // The interstitial-ready check runs only for users who are not ad-free. When no ad is
            // shown, callback.invoke() is called at once, so the flow does not depend on the ad.
            if (!mainActivity.getCommonRepository().isAdFree() && mainActivity.getCommonRepository().adManager.canShowAd(mainActivity)) {
                // 3 is the ad type code passed to showInterstitial.
                mainActivity.getCommonRepository().adManager.showInterstitial(3, mainActivity);
            } else {
                // Without an interstitial, the background screen opens at once from this click.
                callback.invoke();
            }
        }
    }

    /**
     * Saves the new choice of one of three groups. Any group id, including a null group, then
     * reaches notifySettingsChanged, even when nothing was written.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A null group gives a null id, which fails every branch.
        Integer groupId = group != null ? Integer.valueOf(group.getId()) : null;
        if (groupId != null && groupId.intValue() == R.id.rgScreenSaver) {
            Intrinsics.checkNotNull(this.binding);
            // The checked id is read back from the binding's group rather than from checkedId, so
            // it is the group's state at the time of the call.
            if (((DialogSettingsBinding) this.binding).rgScreenSaver.getCheckedRadioButtonId() == R.id.rbShowOnLock) {
                PrefsStore prefs = getCommonRepository().prefs;
                SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
                // Screen-saver mode 1 means rbShowOnLock and any other selection stores 2.
                // initViews reads the key with a default of 1, and updateUiFromSettings
                // compares settings.screenSaverMode with 1.
                editor.putInt(prefs.keyScreenSaverMode, 1);
                editor.apply();
            } else {
                PrefsStore prefs = getCommonRepository().prefs;
                SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
                editor.putInt(prefs.keyScreenSaverMode, 2);
                editor.apply();
            }
        } else if (groupId != null && groupId.intValue() == R.id.rgSpeakTimeFormat) {
            Intrinsics.checkNotNull(this.binding);
            // Any checked id other than rb12hr stores false, including -1 when the group has been
            // cleared.
            boolean is12Hour = ((DialogSettingsBinding) this.binding).rgSpeakTimeFormat.getCheckedRadioButtonId() == R.id.rb12hr;
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            // This key stores a boolean, while updateUiFromSettings reads settings.is12Hour to
            // check rb12hr.
            editor.putBoolean(prefs.keySpeakTime12Hour, is12Hour);
            editor.apply();
        } else if (groupId != null && groupId.intValue() == R.id.rgFont) {
            Intrinsics.checkNotNull(this.binding);
            DialogSettingsBinding binding = (DialogSettingsBinding) this.binding;
            Intrinsics.checkNotNull(this.binding);
            DialogSettingsBinding binding2 = (DialogSettingsBinding) this.binding;
            Intrinsics.checkNotNull(this.binding);
            // A cleared group reports -1. View.findViewById returns null for that id,
            // indexOfChild(null) returns -1, and -1 is stored. getChildAt(-1) then returns null in
            // updateUiFromSettings, so no font button is checked.
            int checkedRadioButtonId = ((DialogSettingsBinding) this.binding).rgFont.getCheckedRadioButtonId();
            View checkedButton = binding2.rgFont.findViewById(checkedRadioButtonId);
            // Font index means child position. This must stay consistent with initViews, which
            // gives child i the typeface for index i, and with updateUiFromSettings, which checks
            // child fontIndex. Reordering rgFont's children changes which font each stored index
            // means.
            int fontIndex = binding.rgFont.indexOfChild(checkedButton);
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putInt(prefs.keyFontIndex, fontIndex);
            editor.apply();
        }
        // Runs after every branch and after no branch, so each group callback posts exactly one
        // SettingsChangedEvent.
        notifySettingsChanged();
    }

    /**
     * Every progress change writes the size and posts an event, including drags and changes set
     * from code; fromUser is not consulted. A drag across ten steps writes ten values and posts
     * ten events.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PrefsStore prefs = getCommonRepository().prefs;
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        // The stored size is progress plus 50, the inverse of updateUiFromSettings. For example,
        // progress 0 stores 50 and progress 70 stores 120.
        editor.putInt(prefs.keySize, progress + 50);
        editor.apply();
        notifySettingsChanged();
    }

    /**
     * Touch start and stop need no work, because the size is already written on each progress
     * change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Saves one boolean per known check box, and then reaches notifySettingsChanged for every
     * button, including ids with no branch and a null buttonView.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null buttonView gives a null id, which fails every branch.
        Integer buttonId = buttonView != null ? Integer.valueOf(buttonView.getId()) : null;
        if (buttonId != null && buttonId.intValue() == R.id.ckbDialerNumberShow) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyShowDialerNumber, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbSpeakTime) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keySpeakTime, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbSpeakTimePeriodically) {
            // The interval row is shown or hidden before the key is written, so the row follows
            // the box even though the write is asynchronous.
            Intrinsics.checkNotNull(this.binding);
            LinearLayoutCompat llSpeakTimeInterval = ((DialogSettingsBinding) this.binding).llSpeakTimeInterval;
            Intrinsics.checkNotNullExpressionValue(llSpeakTimeInterval, "binding.llSpeakTimeInterval");
            llSpeakTimeInterval.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keySpeakTimePeriodic, isChecked);
            editor.apply();
            // This branch reloads settings immediately and without the repository lock, before the
            // service start. notifySettingsChanged then reloads again under the lock at the end.
            getCommonRepository().settings.loadSettings();
            // The widget service is started only when periodic speaking changes, and after
            // settings were reloaded, so it can see the new flag. The other boxes do not restart
            // it.
            AppUtils.startWidgetService(requireActivity());
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval5minute) {
            // Each interval box writes to its own key with no cross-checks, so clearing one box
            // leaves the others as they were.
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval5Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval10minute) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval10Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval15minute) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval15Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval20minute) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval20Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval25minute) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval25Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval30minute) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval30Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval45minute) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval45Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval50minute) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval50Min, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbInterval1hour) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyInterval1Hour, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbShowSecond) {
            // Show second, tail hand and hand marker are plain boolean writes. They take effect
            // through the reload and event posted after the if chain.
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyShowSecond, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbShowTailHand) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyShowTailHand, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbShowHandMarker) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyShowHandMarker, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckDigitalClock) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyDigitalClock, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckShowDate) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyShowDate, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbHideSlideToUnlockLabel) {
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyHideSlideToUnlockLabel, isChecked);
            editor.apply();
        } else if (buttonId != null && buttonId.intValue() == R.id.ckbShowBattery) {
            // The battery branch writes the key first and then toggles batteryGroup, matching the
            // visibility rule in updateUiFromSettings.
            PrefsStore prefs = getCommonRepository().prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean(prefs.keyShowBattery, isChecked);
            editor.apply();
            Intrinsics.checkNotNull(this.binding);
            Group batteryGroup = ((DialogSettingsBinding) this.binding).batteryGroup;
            Intrinsics.checkNotNullExpressionValue(batteryGroup, "binding.batteryGroup");
            batteryGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
        // Every call ends here, so even an unknown box triggers a reload and an event.
        notifySettingsChanged();
    }

    /**
     * Throws UninitializedPropertyAccessException while commonRepository is still null, and
     * returns it otherwise. It never returns null.
     */
    public final CommonRepository getCommonRepository() {
        CommonRepository commonRepository = this.commonRepository;
        if (commonRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
        }
        return commonRepository;
    }

    /**
     * Reloads the settings object and then tells other components. Posting after the synchronized
     * block ends means the reload is complete before any subscriber runs, while the lock is no
     * longer held.
     */
    public final void notifySettingsChanged() {
        CommonRepository commonRepository = getCommonRepository();
        // The lock is the repository itself, so other code synchronizing on the same repository
        // cannot run while settings reload.
        synchronized (commonRepository) {
            commonRepository.settings.loadSettings();
        }

        // EventBus delivers the shared singleton event to subscribers registered on the default
        // bus. Posting the same instance every time means the event carries no data, only the fact
        // that settings changed.
        EventBus.getDefault().post(SettingsChangedEvent.INSTANCE);
    }
}
