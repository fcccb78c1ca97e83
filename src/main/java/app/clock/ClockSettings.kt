package app.clock

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import app.log.ErrorLogger
import app.prefs.PrefsStore
import app.util.AppUtils
import com.applovin.impl.ou
import com.prilavex.roseclock.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the clock's display and alarm options, filled from PrefsStore as soon as it is
 * constructed.
 */
class ClockSettings(private val context: Context, private val prefs: PrefsStore) {
    var localeId : Int = 0
    private var timeFormat: SimpleDateFormat
    var textSize = 0
    var fontStyle = 0
    var alphaLevel = 100
    var strokeWidth = 1

    var primaryColor = Color.parseColor("#830A0C")
    var secondaryColor = Color.parseColor("#FFFFFF")
    var alarmColor = Color.parseColor("#fbf90505")
    var hourColor: Int = Color.parseColor("#FFFFFF")
    var minuteColor: Int = Color.parseColor("#FFFFFF")
    var secondColor: Int = Color.parseColor("#FFFFFF")
    var dialColor: Int = Color.parseColor("#FFFFFF")

    var showDate = true
    var showWeekday = true
    var showSeconds = true
    var showBattery = true
    var showAmPm = true
    var useDarkTheme = false
    var showAlarmIcon = true
    var fontName = "Sample Studio"
    var vibrate = true
    var sound = true
    var showNotification = false
    var showWeather = false
    var showTemperature = false
    var showHumidity = false
    var showSunrise = false
    var showSunset = false
    var showMoon = false
    var showStopwatch = false
    var showHeader = true

    var brightness = 0F
    var volume = 0F

    var startTime = "10:01"
    var endTime = "19:01"
    var alarmIndex = -1
    var nightMode = false
    var silentMode = false
    var showLabel = true
    var accentColor = Color.parseColor("#43A047")
    var labelColor = Color.parseColor("#FFFFFF")
    var batteryLevel = 0
    var clockDrawable = R.drawable.clock9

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
                batteryLevel = ou.e(bm)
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
            ErrorLogger.e(e)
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
        val locale = AppUtils.localeForIndex(localeId)
        // A new formatter replaces the old one instead of changing it in place. Anyone holding an
        // earlier getTimeFormat() result keeps the old locale until they ask again.
        timeFormat = SimpleDateFormat(timeFormatPattern, locale)
        textSize = prefs.sharedPrefs.getInt(prefs.textSizeKey, 0)
        fontStyle = prefs.sharedPrefs.getInt(prefs.fontStyleKey, 0)
        alphaLevel = prefs.sharedPrefs.getInt(prefs.alphaKey, 100)
        strokeWidth = prefs.sharedPrefs.getInt(prefs.strokeWidthKey, 1)
        primaryColor = prefs.sharedPrefs.getInt(prefs.primaryColorKey, Color.parseColor("#830A0C"))
        secondaryColor = prefs.sharedPrefs.getInt(prefs.secondaryColorKey, Color.parseColor("#FFFFFF"))
        alarmColor = prefs.sharedPrefs.getInt(prefs.alarmColorKey, Color.parseColor("#fbf90505"))
        hourColor = prefs.sharedPrefs.getInt(prefs.hourColorKey, Color.parseColor("#FFFFFF"))
        minuteColor = prefs.sharedPrefs.getInt(prefs.minuteColorKey, Color.parseColor("#FFFFFF"))
        secondColor = prefs.sharedPrefs.getInt(prefs.secondColorKey, Color.parseColor("#FFFFFF"))
        dialColor = prefs.sharedPrefs.getInt(prefs.dialColorKey, Color.parseColor("#FFFFFF"))
        showDate = prefs.sharedPrefs.getBoolean(prefs.showDateKey, true)
        showWeekday = prefs.sharedPrefs.getBoolean(prefs.showWeekdayKey, true)
        showSeconds = prefs.sharedPrefs.getBoolean(prefs.showSecondsKey, true)
        showBattery = prefs.sharedPrefs.getBoolean(prefs.showBatteryKey, true)
        showAmPm = prefs.sharedPrefs.getBoolean(prefs.showAmPmKey, true)
        useDarkTheme = prefs.sharedPrefs.getBoolean(prefs.useDarkThemeKey, false)
        showAlarmIcon = prefs.sharedPrefs.getBoolean(prefs.showAlarmIconKey, true)
        // The !! holds because getString returns the non-null default when the key is absent.
        fontName = prefs.sharedPrefs.getString(prefs.fontNameKey, "Sample Studio")!!
        vibrate = prefs.sharedPrefs.getBoolean(prefs.vibrateKey, true)
        sound = prefs.sharedPrefs.getBoolean(prefs.soundKey, true)
        showNotification = prefs.sharedPrefs.getBoolean(prefs.showNotificationKey, false)
        showWeather = prefs.sharedPrefs.getBoolean(prefs.showWeatherKey, false)
        showTemperature = prefs.sharedPrefs.getBoolean(prefs.showTemperatureKey, false)
        showHumidity = prefs.sharedPrefs.getBoolean(prefs.showHumidityKey, false)
        showSunrise = prefs.sharedPrefs.getBoolean(prefs.showSunriseKey, false)
        showSunset = prefs.sharedPrefs.getBoolean(prefs.showSunsetKey, false)
        showMoon = prefs.sharedPrefs.getBoolean(prefs.showMoonKey, false)
        showStopwatch = prefs.sharedPrefs.getBoolean(prefs.showStopwatchKey, false)
        showHeader = prefs.sharedPrefs.getBoolean(prefs.showHeaderKey, false)
        brightness = prefs.sharedPrefs.getFloat(prefs.brightnessKey, 0F)
        volume = prefs.sharedPrefs.getFloat(prefs.volumeKey, 0F)
        startTime = prefs.sharedPrefs.getString(prefs.startTimeKey, "10:01")!!
        endTime = prefs.sharedPrefs.getString(prefs.endTimeKey, "19:01")!!
        alarmIndex = prefs.sharedPrefs.getInt(prefs.alarmIndexKey, -1)
        nightMode = prefs.sharedPrefs.getBoolean(prefs.nightModeKey, false)
        silentMode = prefs.sharedPrefs.getBoolean(prefs.silentModeKey, false)
        // This stores a raw drawable resource id. Read it through validClockDrawable() rather than
        // using it directly.
        clockDrawable = prefs.sharedPrefs.getInt(prefs.clockDrawableKey, R.drawable.clock9)
        accentColor = prefs.sharedPrefs.getInt(prefs.accentColorKey, Color.parseColor("#43A047"))
        labelColor = prefs.sharedPrefs.getInt(prefs.labelColorKey, Color.parseColor("#FFFFFF"))
        showLabel = prefs.sharedPrefs.getBoolean(prefs.showLabelKey, true)
    }
}
