/*
 * Holds the clock's display, speech and screen-saver settings as plain mutable fields, filled from
 * a shared-preferences store. Construction calls loadSettings, which reads each stored setting
 * with a fallback default and rebuilds the time format for the stored locale; calling it again
 * refreshes every field from the store. readBatteryLevel asks the platform for the charge and
 * caches it in batteryLevel. validClockDrawable maps the stored dial to a known one, and
 * loadSettings keeps that result in planetRes. The loading, format and dial methods lock the same
 * instance, while the public fields themselves are read and written without that lock.
 */
package app.clock

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import app.logging.ErrorLogger
import app.prefs.PrefsStore
import com.prilavex.roseclock.R
import java.text.SimpleDateFormat
import java.util.Locale
import app.util.AppUtils

/**
 * context is used only for the battery reads; prefs supplies both the SharedPreferences and the
 * key names, so the key spellings live in PrefsStore, not here.
 */
class ClockSettings(private val context: Context, private val prefs: PrefsStore) {
    @JvmField
    var localeId : Int = 0
    /**
     * Never mutated in place: loadSettings swaps in a new instance, and callers reach it through
     * getTimeFormat.
     */
    private var timeFormat: SimpleDateFormat
    @JvmField
    var textSize = 0
    @JvmField
    var fontIndex = 0
    @JvmField
    var sizeValue = 100
    @JvmField
    var strokeWidth = 1

    /**
     * These initial colours repeat the fallbacks in loadSettings, so a changed default has to be
     * changed in both places to stay consistent.
     */
    @JvmField
    var backgroundColor = Color.parseColor("#830A0C")
    @JvmField
    var dialerNumberColor = Color.parseColor("#FFFFFF")
    @JvmField
    var secondHandColor = Color.parseColor("#fbf90505")
    @JvmField
    var minuteHourColor: Int = Color.parseColor("#FFFFFF")
    @JvmField
    var digitalClockColor: Int = Color.parseColor("#FFFFFF")
    @JvmField
    var dateColor: Int = Color.parseColor("#FFFFFF")
    @JvmField
    var batteryColor: Int = Color.parseColor("#FFFFFF")
    @JvmField
    var batteryLevelColor: Int = Color.parseColor("#43A047")

    // showSecond switches the second hand; showDateText switches the date line.
    @JvmField
    var showSecond = true
    @JvmField
    var showDateText = true
    @JvmField
    var showTailHand = true
    @JvmField
    var showHandMarker = true
    @JvmField
    var showDigitalClock = true
    @JvmField
    var showBattery = true
    @JvmField
    var showDialerNumber = true
    /**
     * An index read as an Int with fallback 0; nothing in this class checks its range.
     */
    @JvmField
    var handStyle = 0
    // speakTimePeriodic is the "speak periodically" switch; speakTime is speaking on a double tap.
    @JvmField
    var speakTimePeriodic = false
    @JvmField
    var speakTime = true
    @JvmField
    var is12Hour = true
    @JvmField
    var labelText = "Sample Studio"
    @JvmField
    var vibrate = true
    @JvmField
    var sound = true
    // The speaking intervals.
    @JvmField
    var interval5Min = false
    @JvmField
    var interval10Min = false
    @JvmField
    var interval15Min = false
    @JvmField
    var interval20Min = false
    @JvmField
    var interval25Min = false
    @JvmField
    var interval30Min = false
    @JvmField
    var interval45Min = false
    @JvmField
    var interval50Min = false
    @JvmField
    var interval1Hour = true

    // The clock's offset from the centre, -100..100 each way, as the position screen sets it.
    @JvmField
    var offsetX = 0F
    @JvmField
    var offsetY = 0F

    /**
     * Kept as the raw stored strings; nothing here parses or validates them.
     */
    @JvmField
    var startTime = "10:01"
    @JvmField
    var endTime = "19:01"
    // screenSaverClock is the screen saver's clock (-1 for none); screenSaverEnabled keeps the
    // background service alive for the screen saver.
    @JvmField
    var screenSaverClock = -1
    @JvmField
    var screenSaverMode = 1
    @JvmField
    var hideSlideToUnlockLabel = false
    @JvmField
    var nightMode = false
    @JvmField
    var screenSaverEnabled = false
    @JvmField
    var accentColor = Color.parseColor("#43A047")
    @JvmField
    var labelColor = Color.parseColor("#FFFFFF")
    /**
     * Not read from preferences: it stays 0 until readBatteryLevel first succeeds, then holds the
     * last value read.
     */
    @JvmField
    var batteryLevel = 0
    /**
     * A resource ID stored as an Int; such IDs are not guaranteed to stay the same across builds,
     * which is why validClockDrawable checks it against the known faces.
     */
    @JvmField
    var clockDrawable = R.drawable.clock9

    // The dial picture the settings dialog shows: clockDrawable as validClockDrawable() checks it.
    @JvmField var planetRes = R.drawable.clock9

    /**
     * The initial time format is built with the default locale and is replaced at once by
     * loadSettings using the stored locale, so the field initialisers above only act as defaults
     * until this call returns.
     */
    init {
        var timeFormatPattern = ":"
        timeFormat = SimpleDateFormat(timeFormatPattern, Locale.getDefault())
        loadSettings()
    }

    /**
     * Returns the charge as a percentage and also caches it in batteryLevel.
     */
    fun readBatteryLevel(): Int {
        try {
            // On Lollipop and later the percentage comes straight from the capacity property.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } else {
                val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                @Suppress("DEPRECATION")
                val batteryStatus: Intent? = context.registerReceiver(null, iFilter)
                val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                // Level is scaled to a fraction of the scale, e.g. level 45 with scale 100 gives
                // 0.45, then 45 after the line below.
                val batteryPct = level / scale.toDouble()
                batteryLevel = (batteryPct * 100).toInt()
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
        return batteryLevel
    }

    // Falls back to the default dial when the stored drawable is not a known clock face.
    @Synchronized
    fun validClockDrawable(): Int {
        // A stored ID found among the ten faces is returned unchanged; any other value, such as
        // one saved by a build whose IDs differ, gives clock9.
        return when (clockDrawable) {
            in listOf(R.drawable.clock1, R.drawable.clock2, R.drawable.clock3, R.drawable.clock4, R.drawable.clock5,
                R.drawable.clock6, R.drawable.clock7, R.drawable.clock8, R.drawable.clock9, R.drawable.clock10) -> clockDrawable
            else -> R.drawable.clock9
        }
    }

    /**
     * Locks the same monitor as loadSettings, so it never runs in the middle of a reload.
     */
    @Synchronized
    fun getTimeFormat(): SimpleDateFormat {
        return timeFormat
    }

    @Synchronized
    fun loadSettings() {
        // The locale index is read first because the time format built next depends on it.
        localeId = prefs.localeIndex()
        var timeFormatPattern = ":"
        val locale = AppUtils.localeForIndex(localeId)
        timeFormat = SimpleDateFormat(timeFormatPattern, locale)
        textSize = prefs.sharedPreferences.getInt(prefs.textSizeKey, 0)
        fontIndex = prefs.sharedPreferences.getInt(prefs.keyFontIndex, 0)
        sizeValue = prefs.sharedPreferences.getInt(prefs.keySize, 100)
        strokeWidth = prefs.sharedPreferences.getInt(prefs.strokeWidthKey, 1)
        backgroundColor = prefs.sharedPreferences.getInt(prefs.keyBackgroundColor, Color.parseColor("#830A0C"))
        dialerNumberColor = prefs.sharedPreferences.getInt(prefs.keyDialerNumberColor, Color.parseColor("#FFFFFF"))
        secondHandColor = prefs.sharedPreferences.getInt(prefs.keySecondColor, Color.parseColor("#fbf90505"))
        minuteHourColor = prefs.sharedPreferences.getInt(prefs.keyMinuteHourColor, Color.parseColor("#FFFFFF"))
        digitalClockColor = prefs.sharedPreferences.getInt(prefs.keyDigitalClockColor, Color.parseColor("#FFFFFF"))
        dateColor = prefs.sharedPreferences.getInt(prefs.keyDateColor, Color.parseColor("#FFFFFF"))
        batteryColor = prefs.sharedPreferences.getInt(prefs.keyBatteryColor, Color.parseColor("#FFFFFF"))
        batteryLevelColor = prefs.sharedPreferences.getInt(prefs.keyBatteryLevelColor, Color.parseColor("#43A047"))
        showSecond = prefs.sharedPreferences.getBoolean(prefs.keyShowSecond, true)
        showDateText = prefs.sharedPreferences.getBoolean(prefs.keyShowDate, true)
        showTailHand = prefs.sharedPreferences.getBoolean(prefs.keyShowTailHand, true)
        showHandMarker = prefs.sharedPreferences.getBoolean(prefs.keyShowHandMarker, true)
        showDigitalClock = prefs.sharedPreferences.getBoolean(prefs.keyDigitalClock, true)
        showBattery = prefs.sharedPreferences.getBoolean(prefs.keyShowBattery, true)
        showDialerNumber = prefs.sharedPreferences.getBoolean(prefs.keyShowDialerNumber, true)
        handStyle = prefs.sharedPreferences.getInt(prefs.keyHandStyle, 0)
        speakTimePeriodic = prefs.sharedPreferences.getBoolean(prefs.keySpeakTimePeriodic, false)
        speakTime = prefs.sharedPreferences.getBoolean(prefs.keySpeakTime, true)
        is12Hour = prefs.sharedPreferences.getBoolean(prefs.keySpeakTime12Hour, true)
        // The !! turns a null from the store into an exception; a missing key returns the default
        // instead.
        labelText = prefs.sharedPreferences.getString(prefs.keyLabel, "Sample Studio")!!
        vibrate = prefs.sharedPreferences.getBoolean(prefs.vibrateKey, true)
        sound = prefs.sharedPreferences.getBoolean(prefs.soundKey, true)
        interval5Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval5Min, false)
        interval10Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval10Min, false)
        interval15Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval15Min, false)
        interval20Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval20Min, false)
        interval25Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval25Min, false)
        interval30Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval30Min, false)
        interval45Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval45Min, false)
        interval50Min = prefs.sharedPreferences.getBoolean(prefs.keyInterval50Min, false)
        interval1Hour = prefs.sharedPreferences.getBoolean(prefs.keyInterval1Hour, true)
        offsetX = prefs.sharedPreferences.getFloat(prefs.keyOffsetX, 0F)
        offsetY = prefs.sharedPreferences.getFloat(prefs.keyOffsetY, 0F)
        startTime = prefs.sharedPreferences.getString(prefs.keySpeakStartTime, "10:01")!!
        endTime = prefs.sharedPreferences.getString(prefs.keySpeakEndTime, "19:01")!!
        screenSaverClock = prefs.sharedPreferences.getInt(prefs.keyScreenSaverClock, -1)
        screenSaverMode = prefs.sharedPreferences.getInt(prefs.keyScreenSaverMode, 1)
        hideSlideToUnlockLabel = prefs.sharedPreferences.getBoolean(prefs.keyHideSlideToUnlockLabel, false)
        nightMode = prefs.sharedPreferences.getBoolean(prefs.nightModeKey, false)
        screenSaverEnabled = prefs.sharedPreferences.getBoolean(prefs.keyScreenSaverEnabled, false)
        // Must be read before planetRes is set below, since validClockDrawable checks this field.
        clockDrawable = prefs.sharedPreferences.getInt(prefs.clockDrawableKey, R.drawable.clock9)
        accentColor = prefs.sharedPreferences.getInt(prefs.accentColorKey, Color.parseColor("#43A047"))
        labelColor = prefs.sharedPreferences.getInt(prefs.keyLabelColor, Color.parseColor("#FFFFFF"))
        // Called from within loadSettings while the lock is held; the lock is reentrant, so the
        // nested synchronized call does not block.
        planetRes = validClockDrawable()
    }
}
