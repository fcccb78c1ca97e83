/*
 * Holds one reference to each view of the settings dialog, so settings code reaches the views by
 * field rather than by id. The binding does no inflating or looking up itself. The public
 * constructor stores exactly what it is handed, in parameter order and without null checks, and
 * getRoot returns the outer LinearLayoutCompat. ActionListener reads the CircularTextView swatches
 * from here to repaint the row whose colour was just picked.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilavex.roseclock.widget.CircularTextView;

/**
 * View binding of layout dialog_settings, written as the view-binding compiler would generate it.
 * SettingsFragment looks the views up itself and passes them in.
 */
public final class DialogSettingsBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it with its concrete
     * type.
     */
    private final LinearLayoutCompat rootView;
    /**
     * A ConstraintLayout Group applies one visibility or elevation change to every view it
     * references. Toggling the group therefore shows or hides that whole set at once, without
     * touching the views one by one.
     */
    public final Group batteryGroup;
    /**
     * Fields run alphabetically by id across the whole layout, which also groups them by prefix.
     * The constructor keeps the same order. Fifteen parameters in a row share the MaterialButton
     * type, so swapping two of them still compiles and silently stores one button in the other's
     * field.
     */
    public final MaterialButton btnBackGroundColor;
    public final MaterialButton btnBackgroundImage;
    public final MaterialButton btnBatteryColor;
    public final MaterialButton btnBatteryLevelColor;
    public final MaterialButton btnClockAlignAndSize;
    public final MaterialButton btnClockHandStyle;
    public final MaterialButton btnDateColor;
    public final MaterialButton btnDialerNumberColor;
    public final MaterialButton btnDigitalClockColor;
    public final MaterialButton btnLabelColor;
    public final MaterialButton btnMinuteHourColor;
    public final MaterialButton btnResetDefault;
    public final MaterialButton btnSecondColor;
    public final MaterialButton btnSetAlarm;
    public final MaterialButton btnSpeakTimeBetween;
    /**
     * ASCII sorting puts upper case before lower case, so ckDigitalClock and ckShowDate come
     * before every ckb box. The 19 check boxes form one run of a single type, where position alone
     * decides which field gets which view.
     */
    public final AppCompatCheckBox ckDigitalClock;
    public final AppCompatCheckBox ckShowDate;
    public final AppCompatCheckBox ckbDialerNumberShow;
    public final AppCompatCheckBox ckbHideSlideToUnlockLabel;
    /**
     * The interval boxes sort as text, not by length of time: 10minute, 15minute, 1hour, 20minute
     * and so on up to 50minute, then 5minute. The shortest interval therefore sits at the end of
     * the run.
     */
    public final AppCompatCheckBox ckbInterval10minute;
    public final AppCompatCheckBox ckbInterval15minute;
    public final AppCompatCheckBox ckbInterval1hour;
    public final AppCompatCheckBox ckbInterval20minute;
    public final AppCompatCheckBox ckbInterval25minute;
    public final AppCompatCheckBox ckbInterval30minute;
    public final AppCompatCheckBox ckbInterval45minute;
    public final AppCompatCheckBox ckbInterval50minute;
    public final AppCompatCheckBox ckbInterval5minute;
    public final AppCompatCheckBox ckbShowBattery;
    public final AppCompatCheckBox ckbShowHandMarker;
    public final AppCompatCheckBox ckbShowSecond;
    public final AppCompatCheckBox ckbShowTailHand;
    public final AppCompatCheckBox ckbSpeakTime;
    public final AppCompatCheckBox ckbSpeakTimePeriodically;
    /**
     * Typed as AppCompatEditText, so a CustomEdittext, which extends it, can be stored here as
     * well.
     */
    public final AppCompatEditText edtLabel;
    public final FrameLayout frNativeOne;
    public final AppCompatImageView ivCurrentPlanet;
    public final LinearLayoutCompat llScreenSaverClock;
    public final LinearLayoutCompat llSpeakTimeInterval;
    /**
     * rb12hr and rb24hr come before the rbShow buttons because digits sort before letters.
     */
    public final AppCompatRadioButton rb12hr;
    public final AppCompatRadioButton rb24hr;
    public final AppCompatRadioButton rbShowOnLock;
    public final AppCompatRadioButton rbShowOnUnLock;
    /**
     * Each group is bound as a RadioGroup, so a caller learns the choice through
     * getCheckedRadioButtonId, which returns -1 when nothing is checked.
     */
    public final RadioGroup rgFont;
    public final RadioGroup rgScreenSaver;
    public final RadioGroup rgSpeakTimeFormat;
    /**
     * The seek bar reports an int progress within its range. This binding sets no range, so
     * whatever the layout declares applies.
     */
    public final AppCompatSeekBar sbSize;
    public final Toolbar toolbar;
    /**
     * These are the nine swatches ActionListener repaints, by target code: 1 tvBackgroundColor, 2
     * tvDialerNumberColor, 3 tvSecondColor, 4 tvMinuteHourColor, 5 tvLabelColor, 6
     * tvDigitalClockColor, 7 tvDateColor, 9 tvBatteryColor, 10 tvBatteryLevelColor.
     */
    public final CircularTextView tvBackgroundColor;
    public final CircularTextView tvBatteryColor;
    public final CircularTextView tvBatteryLevelColor;
    public final CircularTextView tvDateColor;
    public final CircularTextView tvDialerNumberColor;
    public final CircularTextView tvDigitalClockColor;
    public final CircularTextView tvLabelColor;
    public final CircularTextView tvMinuteHourColor;
    public final CircularTextView tvSecondColor;

    /**
     * Public, so callers that find the views themselves can build the binding. With 59 arguments
     * of only a few distinct types, position is the only thing tying each view to its field.
     */
    public DialogSettingsBinding(LinearLayoutCompat rootView,
            Group batteryGroup,
            MaterialButton btnBackGroundColor,
            MaterialButton btnBackgroundImage,
            MaterialButton btnBatteryColor,
            MaterialButton btnBatteryLevelColor,
            MaterialButton btnClockAlignAndSize,
            MaterialButton btnClockHandStyle,
            MaterialButton btnDateColor,
            MaterialButton btnDialerNumberColor,
            MaterialButton btnDigitalClockColor,
            MaterialButton btnLabelColor,
            MaterialButton btnMinuteHourColor,
            MaterialButton btnResetDefault,
            MaterialButton btnSecondColor,
            MaterialButton btnSetAlarm,
            MaterialButton btnSpeakTimeBetween,
            AppCompatCheckBox ckDigitalClock,
            AppCompatCheckBox ckShowDate,
            AppCompatCheckBox ckbDialerNumberShow,
            AppCompatCheckBox ckbHideSlideToUnlockLabel,
            AppCompatCheckBox ckbInterval10minute,
            AppCompatCheckBox ckbInterval15minute,
            AppCompatCheckBox ckbInterval1hour,
            AppCompatCheckBox ckbInterval20minute,
            AppCompatCheckBox ckbInterval25minute,
            AppCompatCheckBox ckbInterval30minute,
            AppCompatCheckBox ckbInterval45minute,
            AppCompatCheckBox ckbInterval50minute,
            AppCompatCheckBox ckbInterval5minute,
            AppCompatCheckBox ckbShowBattery,
            AppCompatCheckBox ckbShowHandMarker,
            AppCompatCheckBox ckbShowSecond,
            AppCompatCheckBox ckbShowTailHand,
            AppCompatCheckBox ckbSpeakTime,
            AppCompatCheckBox ckbSpeakTimePeriodically,
            AppCompatEditText edtLabel,
            FrameLayout frNativeOne,
            AppCompatImageView ivCurrentPlanet,
            LinearLayoutCompat llScreenSaverClock,
            LinearLayoutCompat llSpeakTimeInterval,
            AppCompatRadioButton rb12hr,
            AppCompatRadioButton rb24hr,
            AppCompatRadioButton rbShowOnLock,
            AppCompatRadioButton rbShowOnUnLock,
            RadioGroup rgFont,
            RadioGroup rgScreenSaver,
            RadioGroup rgSpeakTimeFormat,
            AppCompatSeekBar sbSize,
            Toolbar toolbar,
            CircularTextView tvBackgroundColor,
            CircularTextView tvBatteryColor,
            CircularTextView tvBatteryLevelColor,
            CircularTextView tvDateColor,
            CircularTextView tvDialerNumberColor,
            CircularTextView tvDigitalClockColor,
            CircularTextView tvLabelColor,
            CircularTextView tvMinuteHourColor,
            CircularTextView tvSecondColor) {
        // Plain assignments in declaration order. Nothing is looked up or checked, so a null
        // argument leaves its field null, and any failure shows only when a caller uses that view.
        this.rootView = rootView;
        this.batteryGroup = batteryGroup;
        this.btnBackGroundColor = btnBackGroundColor;
        this.btnBackgroundImage = btnBackgroundImage;
        this.btnBatteryColor = btnBatteryColor;
        this.btnBatteryLevelColor = btnBatteryLevelColor;
        this.btnClockAlignAndSize = btnClockAlignAndSize;
        this.btnClockHandStyle = btnClockHandStyle;
        this.btnDateColor = btnDateColor;
        this.btnDialerNumberColor = btnDialerNumberColor;
        this.btnDigitalClockColor = btnDigitalClockColor;
        this.btnLabelColor = btnLabelColor;
        this.btnMinuteHourColor = btnMinuteHourColor;
        this.btnResetDefault = btnResetDefault;
        this.btnSecondColor = btnSecondColor;
        this.btnSetAlarm = btnSetAlarm;
        this.btnSpeakTimeBetween = btnSpeakTimeBetween;
        this.ckDigitalClock = ckDigitalClock;
        this.ckShowDate = ckShowDate;
        this.ckbDialerNumberShow = ckbDialerNumberShow;
        this.ckbHideSlideToUnlockLabel = ckbHideSlideToUnlockLabel;
        this.ckbInterval10minute = ckbInterval10minute;
        this.ckbInterval15minute = ckbInterval15minute;
        this.ckbInterval1hour = ckbInterval1hour;
        this.ckbInterval20minute = ckbInterval20minute;
        this.ckbInterval25minute = ckbInterval25minute;
        this.ckbInterval30minute = ckbInterval30minute;
        this.ckbInterval45minute = ckbInterval45minute;
        this.ckbInterval50minute = ckbInterval50minute;
        this.ckbInterval5minute = ckbInterval5minute;
        this.ckbShowBattery = ckbShowBattery;
        this.ckbShowHandMarker = ckbShowHandMarker;
        this.ckbShowSecond = ckbShowSecond;
        this.ckbShowTailHand = ckbShowTailHand;
        this.ckbSpeakTime = ckbSpeakTime;
        this.ckbSpeakTimePeriodically = ckbSpeakTimePeriodically;
        this.edtLabel = edtLabel;
        this.frNativeOne = frNativeOne;
        this.ivCurrentPlanet = ivCurrentPlanet;
        this.llScreenSaverClock = llScreenSaverClock;
        this.llSpeakTimeInterval = llSpeakTimeInterval;
        this.rb12hr = rb12hr;
        this.rb24hr = rb24hr;
        this.rbShowOnLock = rbShowOnLock;
        this.rbShowOnUnLock = rbShowOnUnLock;
        this.rgFont = rgFont;
        this.rgScreenSaver = rgScreenSaver;
        this.rgSpeakTimeFormat = rgSpeakTimeFormat;
        this.sbSize = sbSize;
        this.toolbar = toolbar;
        // Swatches are stored as given. CircularTextView starts with a transparent fill, so each
        // swatch shows only its grey rim until setSolidColor is called on it.
        this.tvBackgroundColor = tvBackgroundColor;
        this.tvBatteryColor = tvBatteryColor;
        this.tvBatteryLevelColor = tvBatteryLevelColor;
        this.tvDateColor = tvDateColor;
        this.tvDialerNumberColor = tvDialerNumberColor;
        this.tvDigitalClockColor = tvDigitalClockColor;
        this.tvLabelColor = tvLabelColor;
        this.tvMinuteHourColor = tvMinuteHourColor;
        this.tvSecondColor = tvSecondColor;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        // The covariant return type lets callers use the root as a LinearLayoutCompat without a
        // cast.
        return rootView;
    }
}
