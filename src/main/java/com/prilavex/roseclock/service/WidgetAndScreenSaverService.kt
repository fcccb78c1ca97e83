/*
 * Runs as a sticky service that keeps a WidgetUpdateLoop coroutine going on the main thread and
 * opens ScreenSaverActivity each time the screen turns off. onStartCommand does the setup in
 * order: it subscribes the service to EventBus, posts a foreground notification on API 26+,
 * replaces the loop job, registers a call-state listener when READ_PHONE_STATE is granted, and
 * registers screenReceiver. A ServiceAction event restarts the loop job. onDestroy undoes the
 * registrations and cancels the job. On Android 10+ the screen saver opens through a
 * full-screen-intent notification, and on older versions through startActivity, with a wake-lock
 * pulse in both cases.
 */
package com.prilavex.roseclock.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat

import com.prilavex.roseclock.R
import com.prilavex.roseclock.ui.MainActivity
import com.prilavex.roseclock.ui.ScreenSaverActivity

import events.ServiceAction

import pub.devrel.easypermissions.EasyPermissions.hasPermissions

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import repository.CommonRepository

import app.clock.render.BaseInjectedService
import app.clock.render.CallStateTelephonyCallback
import app.clock.render.PhoneCallStateListener
import app.clock.render.WidgetUpdateLoop
import app.util.AppUtils


class WidgetAndScreenSaverService : BaseInjectedService() {

  /**
   * Set true whenever a loop job is launched and false in onDestroy.
   */
  internal var running = false
  @JvmField
  var started = false
  /**
   * The current WidgetUpdateLoop coroutine; both launch sites cancel the previous job first, so
   * the service keeps one handle to stop it.
   */
  internal var job: Job? = null
  /**
   * elapsedRealtime of the last accepted screen-saver launch, read by the one-second check in
   * launchScreenSaver.
   */
  private var lastLaunchTime = 0L
  /**
   * Created on the first pulse and reused by every later pulse.
   */
  private var wakeLock: PowerManager.WakeLock? = null
  // The call-state listener this service registered, so a restart replaces it and onDestroy
  // removes it.
  private var callStateCallback: CallStateTelephonyCallback? = null
  /**
   * Used below API 31 in place of callStateCallback; unregisterCallState clears whichever of the
   * two is set.
   */
  private var callStateListener: PhoneCallStateListener? = null
  @Inject
  lateinit var commonRepository: CommonRepository
  /**
   * Registered for USER_PRESENT, SCREEN_OFF and SCREEN_ON, but only SCREEN_OFF does anything; the
   * other two are ignored.
   */
  private val screenReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == Intent.ACTION_SCREEN_OFF) {
        launchScreenSaver()
      }
    }
  }

  /**
   * Example: a launch at 50,000 ms sets lastLaunchTime; a trigger at 50,600 ms gives 600 < 1000
   * and is dropped, while one at 51,000 ms passes.
   */
  private fun launchScreenSaver() {
    if (commonRepository.settings.screenSaverEnabled) {
      // Ignore triggers that arrive less than a second after the last launch
      if (SystemClock.elapsedRealtime() - lastLaunchTime >= 1000) {
        lastLaunchTime = SystemClock.elapsedRealtime()
        val screenSaverIntent = Intent(this, ScreenSaverActivity::class.java)
        // NEW_TASK is required when starting an activity from a Service context, and together with
        // CLEAR_TASK it clears the target task before the new screen saver starts.
        screenSaverIntent.addFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // Android 10 restricts activity starts from the background, so the activity is opened
        // through a full-screen-intent notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          // Creating a channel whose id already exists does not add a second one, so repeating
          // this on each launch is harmless.
          val notificationChannel = NotificationChannel(
            packageName + "_screensaver",
            this.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
          )
          notificationChannel.description = this.getString(R.string.screensaver)
          notificationChannel.setSound(null, null)
          val channelManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
          channelManager.createNotificationChannel(notificationChannel)
          val pi = PendingIntent.getActivity(this, 0, screenSaverIntent, AppUtils.getPendingIntentFlags())
          val notificationBuilder = NotificationCompat.Builder(this, packageName + "_screensaver")
          notificationBuilder.setSmallIcon(2131231065)
          notificationBuilder.setContentTitle(this.getString(R.string.app_name))
          notificationBuilder.setContentText(this.getString(R.string.screensaver))
          notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
          notificationBuilder.setFullScreenIntent(pi, true)
          val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
          // ScreenSaverActivity.onDestroy cancels this same id, so the notification is removed
          // when the screen saver closes.
          nm.notify(1000, notificationBuilder.build())
          pulseWakeLock()
        } else {
          // The screen is woken before the activity starts.
          pulseWakeLock()
          startActivity(screenSaverIntent)
        }
      }
    }
  }

  // Briefly turns the screen on
  @SuppressLint("WakelockTimeout")
  private fun pulseWakeLock() {
    // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; it is released right
    // away, which is why no timeout is set.
    if (wakeLock == null) {
      val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
      @Suppress("DEPRECATION")
      wakeLock = powerManager.newWakeLock(
        PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
          PowerManager.ACQUIRE_CAUSES_WAKEUP,
        "NightClock::MyWakelockTag"
      )
    }
    wakeLock?.acquire()
    wakeLock?.release()
  }

  // Takes the call-state listener that this service registered off the telephony manager.
  private fun unregisterCallState(tm: TelephonyManager) {
    // callStateCallback is set only on API 31+, so on older devices this let block is skipped and
    // the API 31 method is never reached.
    callStateCallback?.let { tm.unregisterTelephonyCallback(it) }
    @Suppress("DEPRECATION")
    callStateListener?.let { tm.listen(it, PhoneStateListener.LISTEN_NONE) }
  }

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  /**
   * runCatching absorbs the IllegalArgumentException unregisterReceiver throws when the receiver
   * was never registered, such as when the service is destroyed before onStartCommand.
   */
  override fun onDestroy() {
    super.onDestroy()
    runCatching {
      unregisterReceiver(screenReceiver)
    }
    runCatching {
      unregisterCallState(getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    }
    EventBus.getDefault().unregister(this)
    running = false
    job?.cancel()
  }

  @Subscribe
  fun onEvent(jobStatusEvents: ServiceAction) {
    running = false
    job?.cancel()
    running = true
    // The scope is not tied to the service, so job is the only handle for stopping the loop.
    job = CoroutineScope(Dispatchers.Main).launch(
      Dispatchers.Main
    ) {
      WidgetUpdateLoop()
        .run(this@WidgetAndScreenSaverService, this)
    }
  }

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int
  ): Int {

    // onStartCommand runs on every start, and EventBus throws if the same subscriber is registered
    // twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }

    // Kept apart from the packageName + "_screensaver" channel that launchScreenSaver uses.
    val channelId = this.packageName
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // IMPORTANCE_NONE keeps the required foreground notification silent.
      val channel = NotificationChannel(
        channelId,
        getString(R.string.app_name),
        NotificationManager.IMPORTANCE_NONE
      )
      channel.setSound(null, null)
      (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
        channel
      )
      val normalIntent = Intent(this, MainActivity::class.java)
      val pIntent = PendingIntent.getActivity(this, 0, normalIntent, AppUtils.getPendingIntentFlags())
      val notificationBuilder = NotificationCompat.Builder(this, channelId)
      notificationBuilder.setSmallIcon(2131231065)
      notificationBuilder.setContentTitle(getString(R.string.app_name))
      notificationBuilder.setContentText(getString(R.string.widget_screensaver))
      notificationBuilder.setTicker(getString(R.string.widget_screensaver))
      notificationBuilder.setContentIntent(pIntent)
      notificationBuilder.setSound(null)
      // Below API 26 this block is skipped and the service runs without a foreground notification.
      startForeground(
        6666, notificationBuilder.build()
      )
    }

    // A restart by the system or a second start replaces the loop rather than adding another.
    job?.cancel()
    running = true
    job =
      CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
        WidgetUpdateLoop().run(this@WidgetAndScreenSaverService, this)
      }

    if (hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
      runCatching {
        val tm: TelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Called first so that a repeated start does not leave an older listener registered next
        // to the new one.
        unregisterCallState(tm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          callStateCallback = CallStateTelephonyCallback(this)
          // mainExecutor delivers the call-state callbacks on the main thread.
          tm.registerTelephonyCallback(mainExecutor, callStateCallback!!)
        } else {
          callStateListener = PhoneCallStateListener(this)
          @Suppress("DEPRECATION")
          tm.listen(
            callStateListener,
            PhoneStateListener.LISTEN_CALL_STATE
          )
        }
      }
    }

    // SCREEN_OFF and SCREEN_ON are delivered only to receivers registered at runtime, not to
    // manifest receivers.
    val screenIntentFilter = IntentFilter()
    screenIntentFilter.addAction(Intent.ACTION_USER_PRESENT)
    screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF)
    screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON)
    registerReceiver(screenReceiver, screenIntentFilter)

    // START_STICKY lets the system recreate the service after killing it and call onStartCommand
    // again with a null intent, which this method never reads.
    return Service.START_STICKY
  }

  companion object {
    /** Call state the call-state listeners read for a state they do not handle. */
    const val NONE = -1
  }
}
