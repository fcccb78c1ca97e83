/*
 * Base home-screen activity that must actually be a MainActivity, since every lifecycle method
 * casts to it. onCreate applies the stored locale before inflating, so the inflated layout uses
 * that language. It then starts the widget service when needed and wires the pager, buttons and
 * error observer. It also loads ads for non-pro users and sometimes offers the
 * battery-optimization dialog. Every touch event goes to a gesture handler before normal dispatch.
 * Pressing back twice quickly closes the screen. The review manager is told about each start and
 * resume.
 */
package home

import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout

import com.prilavex.roseclock.R
import com.prilavex.roseclock.databinding.ActivityMainBinding
import com.prilavex.roseclock.ui.MainActivity
import com.prilavex.roseclock.viewmodels.InAppViewModel

import java.util.Locale

import app.clock.callbacks.ActivityCallback
import app.clock.callbacks.FunctionObserver
import app.clock.callbacks.MainDrawerListener
import app.clock3.GestureHandler
import app.settings.dialogs.BatteryOptimizeFragment
import app.util.AppUtils

abstract class BaseHomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    @JvmField
    var lastTouchTime: Long = 0

    /**
     * Created in onCreate and cleared in onDestroy; while null, touches only take the normal path.
     */
    private var touchListener: GestureHandler? = null

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The handler's result is ignored, so the views still receive every event.
        touchListener?.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this as MainActivity).let {
            AppUtils.localeForIndex(it.commonRepository.prefs.localeIndex()).run {
                resources.configuration.also { config ->
                    val locale = this
                    Locale.setDefault(locale)
                    config.setLocale(locale)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The returned context is discarded; the updateConfiguration call below
                        // changes this activity's resources, and it is the only call made below
                        // API N.
                        createConfigurationContext(config)
                    }
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
            }
            // The service also runs for the screen saver and for the periodic spoken time.
            if (AppUtils.hasWidgets(this) || it.commonRepository.settings.screenSaverEnabled ||
                it.commonRepository.settings.speakTimePeriodic
            ) {
                with(AppUtils) { startWidgetService() }
            }
            // The handler can close the screen through the finish reference.
            touchListener = GestureHandler(this, ::finish)
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setSupportActionBar(binding.bottomAppBar)
            binding.drawerLayout.addDrawerListener(MainDrawerListener(this))
            // Locked closed, so swiping does not open the drawer.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            binding.btnUpgradeToPro.isVisible = !it.commonRepository.isProUser
            binding.viewPager.run {
                adapter = it.pagerAdapter
                setPageTransformer(it::transformPage)
                binding.dotsIndicator.setViewPager(this)
            }
            // Runs the launch intent through the same handling as later intents.
            onNewIntent(it.intent)
            if (!it.commonRepository.isProUser) {
                it.commonRepository.adManager.loadBanner(binding.frHomeBanner)
                // Starts loading an interstitial, so one can be ready for the first button.
                it.commonRepository.adManager.canShowAd(this)
            }
            val launchCount = it.commonRepository.prefs.launchCount()
            // Stays false below API M or if the lookup throws, so then no dialog is offered.
            var canBatteryOpt = false
            runCatching {
                val pm = getSystemService(POWER_SERVICE) as PowerManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    canBatteryOpt = !pm.isIgnoringBatteryOptimizations(packageName)
                }
            }
            // Offer the battery dialog on every third launch
            if (canBatteryOpt && launchCount % 3 == 0 && !it.commonRepository.prefs.isBatteryNeverAsk) {
                BatteryOptimizeFragment().show(
                    supportFragmentManager,
                    BatteryOptimizeFragment::class.java.simpleName
                )
            }
            // The launch counter stops advancing once "never ask" is chosen. Until then,
            // counts 0, 3, 6 and so on trigger it.
            if (!it.commonRepository.prefs.isBatteryNeverAsk) {
                // The androidx edit helper applies the change asynchronously.
                it.commonRepository.prefs.sharedPreferences.edit {
                    putInt(it.commonRepository.prefs.launchCountKey, launchCount + 1)
                }
            }
            // MainActivity is the click listener for all five buttons.
            binding.btnClockSetting.setOnClickListener(it)
            binding.btnMainSetWallpaper.setOnClickListener(it)
            binding.btnMainScreenSaver.setOnClickListener(it)
            binding.btnUpgradeToPro.setOnClickListener(it)
            binding.btnClockLanguage.setOnClickListener(it)
            (it.viewModel.value as InAppViewModel).errorsView.observe(this, FunctionObserver(ActivityCallback(it, 1), 1))
            onBackPressedDispatcher.addCallback(this) {
                // A first press at 5000 ms stores 5000 and shows the toast. A second at 5600 gives
                // 600 < 1000 and finishes. One at 6200 would give 1200, which shows the toast
                // again and stores the new time.
                if (SystemClock.elapsedRealtime() - lastTouchTime < 1000) {
                    finish()
                } else {
                    lastTouchTime = SystemClock.elapsedRealtime()
                    Toast.makeText(
                        this@BaseHomeActivity,
                        R.string.press_twice_to_exit,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        runCatching {
            touchListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        (this as MainActivity).let { it.commonRepository.reviewManager.onResume(this) }
    }

    final override fun onStart() {
        super.onStart()
        (this as MainActivity).let { it.commonRepository.reviewManager.onStart(this) }
    }

}
