/*
 * Shows a full-screen clock over the lock screen, opened by WidgetAndScreenSaverService when the
 * screen turns off. onCreate sets the window flags before super.onCreate and setContentView, then
 * binds the layout, applies colours from settings, wires the double-tap and swipe handlers, starts
 * the shimmer label and shows each bitmap from viewModel.minuteState. The activity closes when an
 * IncomingCallEvent arrives. onDestroy frees the view model's bitmaps unless the activity is only
 * being recreated, and it cancels the full-screen notification the service posted.
 */
package com.prilavex.roseclock.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat

import com.prilavex.roseclock.R
import com.prilavex.roseclock.databinding.ActivityScreenSaverBinding
import com.prilavex.roseclock.viewmodels.ScreenSaverViewModel

import app.clock.callbacks.ComponentHostActivity
import app.clock.callbacks.NoOpGestureListener
import app.clock.callbacks.ScreenSaverDoubleTapListener
import app.clock.callbacks.ScreenSaverSwipeHandler

import events.IncomingCallEvent

import app.clock3.SwipeTouchListener

import com.romainpiel.shimmer.Shimmer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScreenSaverActivity : ComponentHostActivity(2) {

  private lateinit var binding: ActivityScreenSaverBinding
  /**
   * This model survives rotation and holds the drawing job, canvas and bitmaps that onDestroy
   * frees.
   */
  val viewModel by viewModels<ScreenSaverViewModel>()
  private lateinit var gestureDetectorCompat: GestureDetectorCompat
  /**
   * Gets this activity and is attached below as the gesture detector's double-tap listener.
   */
  private val touchListener: ScreenSaverDoubleTapListener = ScreenSaverDoubleTapListener(this)
  private val gestureListener: NoOpGestureListener = NoOpGestureListener()
  private var shimmer: Shimmer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before the window is set up so the screen saver fades in.
    overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    // requestWindowFeature must come before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // API 27 added setShowWhenLocked; older versions use the deprecated SHOW_WHEN_LOCKED and
    // DISMISS_KEYGUARD window flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true)
    } else {
      @Suppress("DEPRECATION") window.addFlags(
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
      )
      @Suppress("DEPRECATION") window.addFlags(
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
      )
    }
    runCatching {
      @Suppress("DEPRECATION")
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    super.onCreate(savedInstanceState)
    binding = ActivityScreenSaverBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The colour is read only once here, so a later settings change shows on the next creation.
    binding.clRootLayout.setBackgroundColor(viewModel.repository.settings.backgroundColor)
    // Single taps and flings go to NoOpGestureListener; double taps reach touchListener through
    // setOnDoubleTapListener.
    gestureDetectorCompat = GestureDetectorCompat(this, gestureListener)
    gestureDetectorCompat.setOnDoubleTapListener(touchListener)
    // Attaches to the root layout with the detector above, so touches on the whole screen reach
    // both the swipe handler and the double-tap listener.
    SwipeTouchListener(
      binding.clRootLayout,
      gestureDetectorCompat
    ).apply {
      val swipeListener = ScreenSaverSwipeHandler(this@ScreenSaverActivity)
      runCatching {
        this.swipeListener = swipeListener
      }
    }
    shimmer = Shimmer()
    shimmer?.start(binding.tvShimmerView)
    binding.tvShimmerView.setReflectionColor(viewModel.repository.settings.labelColor)
    // The shimmer is started even when the label is hidden.
    binding.tvShimmerView.visibility =
      if (viewModel.repository.settings.hideSlideToUnlockLabel) View.GONE else View.VISIBLE
    // The observer is bound to this activity's lifecycle, and each emitted bitmap replaces the
    // clock image.
    viewModel.minuteState.observe(this) {
      binding.ivScreenSaverClock.setImageBitmap(it)
    }
  }

  /**
   * Throws UninitializedPropertyAccessException if called before onCreate inflates the binding.
   */
  fun getScreenSaverBinding(): ActivityScreenSaverBinding = binding

  override fun onDestroy() {
    super.onDestroy()
    runCatching {
      // The view model outlives a rotation, so its frames are freed only when the screen saver
      // really closes.
      if (!isChangingConfigurations) {
        // The draw loop is cancelled first, so it starts no frame into the bitmaps recycled below.
        viewModel.updateJob?.cancel()
        // The canvas is detached before the recycle calls below, so it holds no recycled bitmap.
        viewModel.canvas?.setBitmap(null)
        viewModel.faceBitmap?.recycle()
        viewModel.faceBitmap = null
        viewModel.canvasBitmap?.recycle()
        viewModel.canvasBitmap = null
        viewModel.canvas = null
      }
      // Detaches touchListener, which holds this activity.
      gestureDetectorCompat.setOnDoubleTapListener(null)
      shimmer?.cancel()
      val notificationManager =
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
      // Id 1000 is the full-screen notification from
      // WidgetAndScreenSaverService.launchScreenSaver.
      notificationManager.cancel(1000)
      EventBus.getDefault().unregister(this)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(screenEvent: IncomingCallEvent) {
    // Any IncomingCallEvent closes the screensaver. The event is delivered on the main thread, where
    // finish must be called.
    finish()
  }

}
