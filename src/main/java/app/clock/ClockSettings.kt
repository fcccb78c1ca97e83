package app.clock

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import app.logging.ErrorLogger
import app.prefs.PrefsStore
import app.util.localeForIndex
import com.prilavex.roseclock.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the clock's display and alarm options, filled from PrefsStore as soon as it is
 * constructed.
 */
class ClockSettings(private val context: Context, private val prefs: PrefsStore) {
    @JvmField var localeId : Int = 0
    private var timeFormat: SimpleDateFormat
    @JvmField var textSize = 0
    @JvmField var fontIndex = 0
    @JvmField var alphaLevel = 100
    @JvmField var strokeWidth = 1

    @JvmField var primaryColor = Color.parseColor("#830A0C")
    @JvmField var dialerNumberColor = Color.parseColor("#FFFFFF")
    @JvmField var secondColor = Color.parseColor("#fbf90505")
    @JvmField var minuteHourColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var digitalClockColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var dateColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var batteryColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var batteryLevelColor: Int = Color.parseColor("#43A047")

    // showDate switches the second hand (the settings dialog's "show second" box); showDateText
    // switches the date line.
    @JvmField var showDate = true
    @JvmField var showDateText = true
    @JvmField var showTailHand = true
    @JvmField var showHandMarker = true
    @JvmField var showDigitalClock = true
    @JvmField var showBattery = true
    @JvmField var showDialerNumber = true
    @JvmField var handStyle = 0
    // useDarkTheme is the "speak periodically" switch; speakTime is speaking on a double tap.
    @JvmField var useDarkTheme = false
    @JvmField var speakTime = true
    @JvmField var is12Hour = true
    @JvmField var labelText = "Sample Studio"
    @JvmField var vibrate = true
    @JvmField var sound = true
    @JvmField var interval5Min = false
    @JvmField var interval10Min = false
    @JvmField var interval15Min = false
    @JvmField var interval20Min = false
    @JvmField var interval25Min = false
    @JvmField var interval30Min = false
    @JvmField var interval45Min = false
    @JvmField var interval50Min = false
    @JvmField var interval1Hour = true

    // The clock's offset from the centre, -100..100 each way, as the position screen sets it.
    @JvmField var brightness = 0F
    @JvmField var volume = 0F

    @JvmField var startTime = "10:01"
    @JvmField var endTime = "19:01"
    // alarmIndex is the screen saver's clock (-1 for none); silentMode keeps the background
    // service alive for the screen saver.
    @JvmField var alarmIndex = -1
    @JvmField var screenSaverMode = 1
    @JvmField var hideSlideToUnlockLabel = false
    @JvmField var nightMode = false
    @JvmField var silentMode = false
    @JvmField var accentColor = Color.parseColor("#43A047")
    @JvmField var labelColor = Color.parseColor("#FFFFFF")
    @JvmField var batteryLevel = 0
    @JvmField var clockDrawable = R.drawable.clock9

    init {
        var timeFormatPattern = ":"
        // Kotlin needs timeFormat assigned before the init block ends, and it doesn't see the
        // assignment inside loadSettings, so this default-locale instance is set here and replaced
        // straight away.
        timeFormat = SimpleDateFormat(timeFormatPattern, Locale.getDefault())
        loadSettings()
    }

    fun readBatteryLevel(): Int {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } else {
                val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                @Suppress("DEPRECATION")
                val batteryStatus: Intent? = context.registerReceiver(null, iFilter)
                val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                // The fraction is taken in Double so integer division doesn't drop it. For
                // example, level 45 and scale 100 give 0.45, which becomes 45.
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
        // Only the ten listed faces are accepted. Any other stored id gives clock9, which is also
        // the default when loading.
        return when (clockDrawable) {
            in listOf(R.drawable.clock1, R.drawable.clock2, R.drawable.clock3, R.drawable.clock4, R.drawable.clock5,
                R.drawable.clock6, R.drawable.clock7, R.drawable.clock8, R.drawable.clock9, R.drawable.clock10) -> clockDrawable
            else -> R.drawable.clock9
        }
    }

    @Synchronized
    fun getTimeFormat(): SimpleDateFormat {
        return timeFormat
    }

    /**
     * This uses the same lock as getTimeFormat and validClockDrawable, so they never see a
     * half-finished reload.
     */
    @Synchronized
    fun loadSettings() {
        localeId = prefs.localeIndex()
        var timeFormatPattern = ":"
        val locale = localeForIndex(localeId)
        // A new formatter replaces the old one instead of changing it in place. Anyone holding an
        // earlier getTimeFormat() result keeps the old locale until they ask again.
        timeFormat = SimpleDateFormat(timeFormatPattern, locale)
        val sharedPrefs = prefs.sharedPreferences
        textSize = sharedPrefs.getInt(prefs.textSizeKey, 0)
        fontIndex = sharedPrefs.getInt(prefs.keyFontIndex, 0)
        alphaLevel = sharedPrefs.getInt(prefs.keySize, 100)
        strokeWidth = sharedPrefs.getInt(prefs.strokeWidthKey, 1)
        primaryColor = sharedPrefs.getInt(prefs.keyBackgroundColor, Color.parseColor("#830A0C"))
        dialerNumberColor = sharedPrefs.getInt(prefs.keyDialerNumberColor, Color.parseColor("#FFFFFF"))
        secondColor = sharedPrefs.getInt(prefs.keySecondColor, Color.parseColor("#fbf90505"))
        minuteHourColor = sharedPrefs.getInt(prefs.keyMinuteHourColor, Color.parseColor("#FFFFFF"))
        digitalClockColor = sharedPrefs.getInt(prefs.keyDigitalClockColor, Color.parseColor("#FFFFFF"))
        dateColor = sharedPrefs.getInt(prefs.keyDateColor, Color.parseColor("#FFFFFF"))
        batteryColor = sharedPrefs.getInt(prefs.keyBatteryColor, Color.parseColor("#FFFFFF"))
        batteryLevelColor = sharedPrefs.getInt(prefs.keyBatteryLevelColor, Color.parseColor("#43A047"))
        showDate = sharedPrefs.getBoolean(prefs.keyShowSecond, true)
        showDateText = sharedPrefs.getBoolean(prefs.keyShowDate, true)
        showTailHand = sharedPrefs.getBoolean(prefs.keyShowTailHand, true)
        showHandMarker = sharedPrefs.getBoolean(prefs.keyShowHandMarker, true)
        showDigitalClock = sharedPrefs.getBoolean(prefs.keyDigitalClock, true)
        showBattery = sharedPrefs.getBoolean(prefs.keyShowBattery, true)
        showDialerNumber = sharedPrefs.getBoolean(prefs.keyShowDialerNumber, true)
        handStyle = sharedPrefs.getInt(prefs.choiceIndexKey, 0)
        useDarkTheme = sharedPrefs.getBoolean(prefs.keySpeakTimePeriodic, false)
        speakTime = sharedPrefs.getBoolean(prefs.keySpeakTime, true)
        is12Hour = sharedPrefs.getBoolean(prefs.keySpeakTime12Hour, true)
        // The !! holds because getString returns the non-null default when the key is absent.
        labelText = sharedPrefs.getString(prefs.keyLabel, "Sample Studio")!!
        vibrate = sharedPrefs.getBoolean(prefs.vibrateKey, true)
        sound = sharedPrefs.getBoolean(prefs.soundKey, true)
        interval5Min = sharedPrefs.getBoolean(prefs.keyInterval5Min, false)
        interval10Min = sharedPrefs.getBoolean(prefs.keyInterval10Min, false)
        interval15Min = sharedPrefs.getBoolean(prefs.keyInterval15Min, false)
        interval20Min = sharedPrefs.getBoolean(prefs.keyInterval20Min, false)
        interval25Min = sharedPrefs.getBoolean(prefs.keyInterval25Min, false)
        interval30Min = sharedPrefs.getBoolean(prefs.keyInterval30Min, false)
        interval45Min = sharedPrefs.getBoolean(prefs.keyInterval45Min, false)
        interval50Min = sharedPrefs.getBoolean(prefs.keyInterval50Min, false)
        interval1Hour = sharedPrefs.getBoolean(prefs.keyInterval1Hour, true)
        brightness = sharedPrefs.getFloat(prefs.keyOffsetX, 0F)
        volume = sharedPrefs.getFloat(prefs.keyOffsetY, 0F)
        startTime = sharedPrefs.getString(prefs.firstTimeKey, "10:01")!!
        endTime = sharedPrefs.getString(prefs.secondTimeKey, "19:01")!!
        alarmIndex = sharedPrefs.getInt(prefs.keyScreenSaverClock, -1)
        screenSaverMode = sharedPrefs.getInt(prefs.keyScreenSaverMode, 1)
        hideSlideToUnlockLabel = sharedPrefs.getBoolean(prefs.keyHideSlideToUnlockLabel, false)
        nightMode = sharedPrefs.getBoolean(prefs.nightModeKey, false)
        silentMode = sharedPrefs.getBoolean(prefs.keyScreenSaverEnabled, false)
        // This stores a raw drawable resource id. Read it through validClockDrawable() rather than
        // using it directly.
        clockDrawable = sharedPrefs.getInt(prefs.clockDrawableKey, R.drawable.clock9)
        accentColor = sharedPrefs.getInt(prefs.accentColorKey, Color.parseColor("#43A047"))
        labelColor = sharedPrefs.getInt(prefs.keyLabelColor, Color.parseColor("#FFFFFF"))
    }
}
