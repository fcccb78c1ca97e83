/*
 * Wraps one SharedPreferences object and defines the string key of every stored setting, plus a
 * few typed readers and one writer. The keys are instance fields, not static constants, so callers
 * reach them through a PrefsStore instance, as LabelTextWatcher does with keyLabel. Readers here
 * fall back to 0 or false when a key has never been written.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * The app's one preferences file and the names of its keys. Screens write a value under a key
 * named here and ClockSettings reads it back under the same key, so each setting has one key.
 */
public final class PrefsStore {

    /**
     * Every reader and writer in this class goes through this object; the constructor takes
     * whatever preferences the caller chose, so the file itself is decided outside this class.
     */
    public final SharedPreferences sharedPreferences;

    // Home screen and app state
    public final String languageKey = "key_language";
    /**
     * The field name and the stored key string differ; the string is what is on disk, so it stays
     * as it is.
     */
    public final String retainedFlagKey = "key_purchased";
    public final String launchCountKey = "key_launch_count";
    public final String batteryNeverAskKey = "key_battery_never_ask";

    // Clock position, dial picture and screen saver
    public final String keyOffsetX = "key_offset_x";
    public final String keyOffsetY = "key_offset_y";
    public final String clockDrawableKey = "key_clock_drawable";
    public final String keyScreenSaverClock = "key_screen_saver_clock";
    public final String keyScreenSaverEnabled = "key_screen_saver_enabled";
    public final String keyScreenSaverMode = "key_screen_saver_mode";
    public final String keyHideSlideToUnlockLabel = "key_hide_slide_to_unlock_label";

    // Settings dialog: dial look
    public final String keySize = "key_size";
    public final String keyFontIndex = "key_font_index";
    public final String keyLabel = "key_label";
    public final String keyHandStyle = "key_hand_style";
    public final String keyShowSecond = "key_show_second";
    public final String keyShowTailHand = "key_show_tail_hand";
    public final String keyShowHandMarker = "key_show_hand_marker";
    public final String keyShowDialerNumber = "key_show_dialer_number";
    public final String keyDigitalClock = "key_digital_clock";
    public final String keyShowDate = "key_show_date";
    public final String keyShowBattery = "key_show_battery";

    // Settings dialog: colours, one per colour-picker target
    public final String keyBackgroundColor = "key_background_color";
    public final String keyDialerNumberColor = "key_dialer_number_color";
    public final String keySecondColor = "key_second_color";
    public final String keyMinuteHourColor = "key_minute_hour_color";
    public final String keyLabelColor = "key_label_color";
    public final String keyDigitalClockColor = "key_digital_clock_color";
    public final String keyDateColor = "key_date_color";
    public final String keyBatteryColor = "key_battery_color";
    public final String keyBatteryLevelColor = "key_battery_level_color";

    // Settings dialog: talking clock
    public final String keySpeakTime = "key_speak_time";
    public final String keySpeakTime12Hour = "key_speak_time_12_hour";
    public final String keySpeakTimePeriodic = "key_speak_time_periodic";
    public final String keySpeakStartTime = "key_speak_start_time";
    public final String keySpeakEndTime = "key_speak_end_time";
    /**
     * Each interval has its own key, so several intervals can be stored at once and each is read
     * and written separately.
     */
    public final String keyInterval5Min = "key_interval_5_min";
    public final String keyInterval10Min = "key_interval_10_min";
    public final String keyInterval15Min = "key_interval_15_min";
    public final String keyInterval20Min = "key_interval_20_min";
    public final String keyInterval25Min = "key_interval_25_min";
    public final String keyInterval30Min = "key_interval_30_min";
    public final String keyInterval45Min = "key_interval_45_min";
    public final String keyInterval50Min = "key_interval_50_min";
    public final String keyInterval1Hour = "key_interval_1_hour";

    // Read by ClockSettings only; no screen writes them
    public final String textSizeKey = "key_text_size";
    public final String strokeWidthKey = "key_stroke_width";
    public final String vibrateKey = "key_vibrate";
    public final String soundKey = "key_sound";
    public final String nightModeKey = "key_night_mode";
    public final String accentColorKey = "key_accent_color";

    public PrefsStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The language picked on the home screen, 0 (English) when none was picked. AppUtils.localeForIndex
     * turns it into a Locale.
     */
    public final int localeIndex() {
        return sharedPreferences.getInt(languageKey, 0);
    }

    public final int launchCount() {
        // Zero until something writes launchCountKey; this class only reads the count and never
        // increments it.
        return sharedPreferences.getInt(launchCountKey, 0);
    }

    /**
     * True once the user chose "never ask" in the battery-optimization dialog.
     */
    public final boolean isBatteryNeverAsk() {
        return sharedPreferences.getBoolean(batteryNeverAskKey, false);
    }

    /**
     * Puts the purchase flag back after the settings reset clears the file.
     */
    public final void setRetainedFlag(boolean purchased) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the flag, but no write failure is reported.
        sharedPreferences.edit().putBoolean(retainedFlagKey, purchased).apply();
    }
}
