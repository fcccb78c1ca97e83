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
 * Holds the clock's display and alarm options, filled from PrefsStore as soon as it is
 * constructed.
 */
class ClockSettings(private val context: Context, private val prefs: PrefsStore) {
    @JvmField
    var localeId : Int = 0
    private var timeFormat: SimpleDateFormat
    @JvmField
    var textSize = 0
    @JvmField
    var fontStyle = 0
    @JvmField
    var alphaLevel = 100
    @JvmField
    var strokeWidth = 1

    @JvmField
    var primaryColor = Color.parseColor("#830A0C")
    @JvmField
    var secondaryColor = Color.parseColor("#FFFFFF")
    @JvmField
    var alarmColor = Color.parseColor("#fbf90505")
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

    // overlayEnabled switches the second hand (the settings dialog's "show second" box);
    // showDateText switches the date line.
    @JvmField
    var overlayEnabled = true
    @JvmField
    var showDateText = true
    @JvmField
    var showWeekday = true
    @JvmField
    var showHandMarker = true
    @JvmField
    var showDigitalClock = true
    @JvmField
    var showBattery = true
    @JvmField
    var showAmPm = true
    @JvmField
    var handStyle = 0
    // useDarkTheme is the "speak periodically" switch; speakTime is speaking on a double tap.
    @JvmField
    var useDarkTheme = false
    @JvmField
    var speakTime = true
    @JvmField
    var showAlarmIcon = true
    @JvmField
    var fontName = "Sample Studio"
    @JvmField
    var vibrate = true
    @JvmField
    var sound = true
    // showNotification … showHeader are the 5, 10, 15, 20, 25, 30, 45 and 50 minute and the hourly
    // speaking intervals.
    @JvmField
    var showNotification = false
    @JvmField
    var showWeather = false
    @JvmField
    var showTemperature = false
    @JvmField
    var showHumidity = false
    @JvmField
    var showSunrise = false
    @JvmField
    var showSunset = false
    @JvmField
    var showMoon = false
    @JvmField
    var showStopwatch = false
    @JvmField
    var showHeader = true

    // The clock's offset from the centre, -100..100 each way, as the position screen sets it.
    @JvmField
    var brightness = 0F
    @JvmField
    var volume = 0F

    @JvmField
    var startTime = "10:01"
    @JvmField
    var endTime = "19:01"
    // alarmIndex is the screen saver's clock (-1 for none); silentMode keeps the background
    // service alive for the screen saver.
    @JvmField
    var alarmIndex = -1
    @JvmField
    var screenSaverMode = 1
    @JvmField
    var hideSlideToUnlockLabel = false
    @JvmField
    var nightMode = false
    @JvmField
    var silentMode = false
    @JvmField
    var accentColor = Color.parseColor("#43A047")
    @JvmField
    var labelColor = Color.parseColor("#FFFFFF")
    @JvmField
    var batteryLevel = 0
    @JvmField
    var clockDrawable = R.drawable.clock9

    // The names the draw loops and drawers read: the second-hand switch.
    val showDate: Boolean get() = overlayEnabled
    val showFace: Boolean get() = overlayEnabled
    // The home screen's name for the "speak periodically" switch, which needs the service running.
    val widgetNeedsUpdate: Boolean get() = useDarkTheme

    // The settings dialog (and the draw loops for backgroundColor, the widget jobs for
    // showBackground) read these options under their own names. loadSettings copies each from the
    // option it mirrors, so both names hold the value of the one stored key.
    @JvmField var screenSaverEnabled = false
    @JvmField var fontIndex = 0
    @JvmField var sizeValue = 100
    @JvmField var planetRes = R.drawable.clock9
    @JvmField var backgroundColor = primaryColor
    @JvmField var dialerNumberColor = secondaryColor
    @JvmField
    var secondColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var showSecond = true
    @JvmField var showBackground = true
    @JvmField var showTailHand = true
    @JvmField var showDialerNumber = true
    @JvmField var speakTimePeriodic = false
    @JvmField var is12Hour = true
    @JvmField var labelText = "Sample Studio"
    @JvmField var interval5Min = false
    @JvmField var interval10Min = false
    @JvmField var interval15Min = false
    @JvmField var interval20Min = false
    @JvmField var interval25Min = false
    @JvmField var interval30Min = false
    @JvmField var interval45Min = false
    @JvmField var interval50Min = false
    @JvmField var interval1Hour = true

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

    /** The name the settings dialog calls loadSettings() by once it has written a preference. */
    fun save() = loadSettings()

    // The position screen's clock view reloads through this name.
    fun refresh() = loadSettings()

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
        minuteHourColor = prefs.sharedPrefs.getInt(prefs.keyMinuteHourColor, Color.parseColor("#FFFFFF"))
        digitalClockColor = prefs.sharedPrefs.getInt(prefs.keyDigitalClockColor, Color.parseColor("#FFFFFF"))
        dateColor = prefs.sharedPrefs.getInt(prefs.keyDateColor, Color.parseColor("#FFFFFF"))
        batteryColor = prefs.sharedPrefs.getInt(prefs.keyBatteryColor, Color.parseColor("#FFFFFF"))
        batteryLevelColor = prefs.sharedPrefs.getInt(prefs.keyBatteryLevelColor, Color.parseColor("#43A047"))
        overlayEnabled = prefs.sharedPrefs.getBoolean(prefs.showDateKey, true)
        showDateText = prefs.sharedPrefs.getBoolean(prefs.keyShowDate, true)
        showWeekday = prefs.sharedPrefs.getBoolean(prefs.showWeekdayKey, true)
        showHandMarker = prefs.sharedPrefs.getBoolean(prefs.keyShowHandMarker, true)
        showDigitalClock = prefs.sharedPrefs.getBoolean(prefs.keyDigitalClock, true)
        showBattery = prefs.sharedPrefs.getBoolean(prefs.showBatteryKey, true)
        showAmPm = prefs.sharedPrefs.getBoolean(prefs.showAmPmKey, true)
        handStyle = prefs.sharedPrefs.getInt(prefs.choiceIndexKey, 0)
        useDarkTheme = prefs.sharedPrefs.getBoolean(prefs.useDarkThemeKey, false)
        speakTime = prefs.sharedPrefs.getBoolean(prefs.keySpeakTime, true)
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
        showHeader = prefs.sharedPrefs.getBoolean(prefs.showHeaderKey, true)
        brightness = prefs.sharedPrefs.getFloat(prefs.brightnessKey, 0F)
        volume = prefs.sharedPrefs.getFloat(prefs.volumeKey, 0F)
        startTime = prefs.sharedPrefs.getString(prefs.startTimeKey, "10:01")!!
        endTime = prefs.sharedPrefs.getString(prefs.endTimeKey, "19:01")!!
        alarmIndex = prefs.sharedPrefs.getInt(prefs.alarmIndexKey, -1)
        screenSaverMode = prefs.sharedPrefs.getInt(prefs.keyScreenSaverMode, 1)
        hideSlideToUnlockLabel = prefs.sharedPrefs.getBoolean(prefs.keyHideSlideToUnlockLabel, false)
        nightMode = prefs.sharedPrefs.getBoolean(prefs.nightModeKey, false)
        silentMode = prefs.sharedPrefs.getBoolean(prefs.silentModeKey, false)
        // This stores a raw drawable resource id. Read it through validClockDrawable() rather than
        // using it directly.
        clockDrawable = prefs.sharedPrefs.getInt(prefs.clockDrawableKey, R.drawable.clock9)
        accentColor = prefs.sharedPrefs.getInt(prefs.accentColorKey, Color.parseColor("#43A047"))
        labelColor = prefs.sharedPrefs.getInt(prefs.labelColorKey, Color.parseColor("#FFFFFF"))
        screenSaverEnabled = silentMode
        fontIndex = fontStyle
        sizeValue = alphaLevel
        planetRes = validClockDrawable()
        backgroundColor = primaryColor
        dialerNumberColor = secondaryColor
        secondColor = alarmColor
        showSecond = overlayEnabled
        showBackground = overlayEnabled
        showTailHand = showWeekday
        showDialerNumber = showAmPm
        speakTimePeriodic = useDarkTheme
        is12Hour = showAlarmIcon
        labelText = fontName
        interval5Min = showNotification
        interval10Min = showWeather
        interval15Min = showTemperature
        interval20Min = showHumidity
        interval25Min = showSunrise
        interval30Min = showSunset
        interval45Min = showMoon
        interval50Min = showStopwatch
        interval1Hour = showHeader
    }
}
