/*
 * Starts the widget and screen saver service, or posts ServiceAction on the event bus when it
 * already runs, and answers whether it runs or any home-screen clock widget is placed. It also
 * resolves Hilt components, opens the system screen saver settings and shows the purchase-success
 * dialog. Request counters on a caller's AtomicLong treat Long.MAX_VALUE as unbounded:
 * addRequested raises them and produced lowers them, both without locks. loadProviders builds a
 * filtered, priority-sorted provider list, and the geometry helpers turn ClockSettings offsets and
 * size into a canvas centre, an odd radius and points on a circle.
 */
package app.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.prilavex.roseclock.R
import com.prilavex.roseclock.service.WidgetAndScreenSaverService
import com.prilavex.roseclock.ui.MainActivity
import com.prilavex.roseclock.widgets.Clock0Widget
import com.prilavex.roseclock.widgets.Clock10Widget
import com.prilavex.roseclock.widgets.Clock11Widget
import com.prilavex.roseclock.widgets.Clock1Widget
import com.prilavex.roseclock.widgets.Clock2DigitalWidget
import com.prilavex.roseclock.widgets.Clock3Widget
import com.prilavex.roseclock.widgets.Clock4Widget
import com.prilavex.roseclock.widgets.Clock5Widget
import com.prilavex.roseclock.widgets.Clock6Widget
import com.prilavex.roseclock.widgets.Clock7Widget
import com.prilavex.roseclock.widgets.Clock8MinimalWidget
import com.prilavex.roseclock.widgets.Clock9RomanWidget
import app.clock.ClockSettings
import events.ServiceAction
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Collections
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.cos
import kotlin.math.sin

object AppUtils {

@JvmField
var thread: Thread? = null

/**
 * Returns true when any entry from getRunningServices has WidgetAndScreenSaverService's class
 * name; only the name is compared.
 */
@JvmStatic
fun isServiceRunning(context: Context): Boolean {

    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Integer.MAX_VALUE asks for the whole list rather than a capped number of entries.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {

        if (WidgetAndScreenSaverService::class.java.name == service.service.className) {

            return true

        }

    }

    return false
}

/**
 * Starts the service if it isn't running, otherwise posts ServiceAction on the default EventBus
 * instead of starting it again. Any exception while starting or posting is caught by runCatching,
 * and the call then has no effect.
 */
@JvmStatic
fun FragmentActivity.startWidgetService() {

    runCatching {

        if (!isServiceRunning(this)) {

            val intent = Intent(
                this,
                WidgetAndScreenSaverService::class.java
            )

            // From Android O on, startForegroundService is used; the started service must then
            // call startForeground within the system's time limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                startForegroundService(intent)

            } else {

                startService(intent)

            }

        } else {

            EventBus.getDefault()
                .post(ServiceAction)

        }

    }

}

/**
 * Finds the Application behind the context and returns its generated Hilt component as Any;
 * callers cast it or pass it to findComponent.
 */
@JvmStatic
fun getHiltComponent(context: Context): Any {

    val application: Application = dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext)

    if (application !is dagger.hilt.internal.GeneratedComponentManager<*>) {

        throw IllegalArgumentException(
            String.format(
                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                application.javaClass
            )
        )

    }

    // The !! throws NullPointerException if the manager returns no component.
    return application.generatedComponent()!!

}

/**
 * Unwraps through GeneratedComponentManager.generatedComponent() recursively until a
 * GeneratedComponent is reached. Any other holder throws IllegalStateException.
 */
@JvmStatic
fun <A> findComponent(o: Any, c: Class<A>): A? {

    // Recursion stops at the first GeneratedComponent; c.cast throws ClassCastException when that
    // component is not of type c.
    return if (o is dagger.hilt.internal.GeneratedComponent) {

        c.cast(o)

    } else if (o is dagger.hilt.internal.GeneratedComponentManager<*>) {

        findComponent(o.generatedComponent()!!, c)

    } else {

        throw IllegalStateException(
            java.lang.String.format(
                "Given component holder %s does not implement %s or %s",
                o.javaClass, dagger.hilt.internal.GeneratedComponent::class.java, dagger.hilt.internal.GeneratedComponentManager::class.java
            )
        )

    }

}

/**
 * Asks for each of the twelve widget providers in turn and returns true at the first one with at
 * least one placed widget id. A widget class not listed here is never counted.
 */
@JvmStatic
fun hasWidgets(context: Context): Boolean {

    val appWidgetManager = AppWidgetManager.getInstance(context)

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock0Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock1Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock3Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock4Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock5Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock6Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock7Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock10Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock11Widget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock8MinimalWidget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock9RomanWidget::class.java))
        .let { if (it.isNotEmpty()) return true }

    appWidgetManager.getAppWidgetIds(ComponentName(context, Clock2DigitalWidget::class.java))
        .let { if (it.isNotEmpty()) return true }

    return false
}

/**
 * True while the app's screen saver is switched on (the flag the home screen stores with the
 * chosen clock).
 */
@JvmStatic
fun isScreenSaverSelected(activity: MainActivity): Boolean {

    val prefs = activity.getCommonRepository().prefs
    // A key that was never stored counts as off.
    return prefs.sharedPreferences.getBoolean(prefs.keyScreenSaverEnabled, false)
}

/**
 * Opens the system's screen saver settings, where a screen saver of its own that would cover the
 * app's can be turned off. A device without that screen is skipped.
 */
@JvmStatic
fun openScreenSaverSettings(activity: Activity) {

    runCatching {

        val intent = Intent(Settings.ACTION_DREAM_SETTINGS)
        // resolveActivity returns null when no activity handles ACTION_DREAM_SETTINGS, so
        // startActivity, which would throw ActivityNotFoundException, is not attempted.
        if (intent.resolveActivity(activity.packageManager) != null) {

            activity.startActivity(intent)

        }

    }

}

/**
 * Adds two counts and clamps to Long.MAX_VALUE when the sum wraps negative; e.g. Long.MAX_VALUE -
 * 1 plus 5 wraps and returns Long.MAX_VALUE.
 */
@JvmStatic
fun saturatedAdd(a: Long, b: Long): Long {

    val sum = a + b
    if (sum < 0L) {

        return Long.MAX_VALUE

    }
    return sum
}

/**
 * Adds n with a compare-and-set retry loop and returns the value before the addition; e.g.
 * requested 3 and n 4 store 7 and return 3. Once Long.MAX_VALUE is reached it stays there.
 */
@JvmStatic
fun addRequested(requested: AtomicLong, n: Long): Long {

    while (true) {

        val r = requested.get()
        if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        val u = saturatedAdd(r, n)
        // compareAndSet fails if another thread changed the counter after get; the loop then
        // rereads and recomputes instead of overwriting that update.
        if (requested.compareAndSet(r, u)) {
            return r
        }

    }

}

/**
 * Subtracts n unless the count is unbounded. A negative result is logged and stored as
 * 0, and the loop retries if another thread changed the value in between.
 */
@JvmStatic
fun produced(requested: AtomicLong, n: Long) {

    // For example, requested 5 and n 2 store 3, while requested 1 and n 3 log -2 and store 0.
    while (true) {

        val r = requested.get()
        if (r == Long.MAX_VALUE) {
            return
        }
        var u = r - n
        if (u < 0) {

            app.logging.ErrorLogger.log(IllegalStateException("More produced than requested: $u"))

            u = 0L
        }
        if (requested.compareAndSet(r, u)) {
            break
        }

    }

}

/**
 * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError; any other
 * throwable returns normally so the caller can handle it.
 */
@JvmStatic
fun throwIfFatal(e: Throwable) {

    if (e is VirtualMachineError) {
        throw e
    }
    if (e is ThreadDeath) {
        throw e
    }
    if (e is LinkageError) {
        throw e
    }

}

/** Which providers loadProviders keeps, and in what order. */
interface ProviderStrategy {

    /**
     * Returning false drops the provider from the result of loadProviders.
     */
    fun isAvailable(provider: Any?): Boolean

    /**
     * Higher values come first; equal priorities keep the order in which providers were found,
     * because Collections.sort is stable.
     */
    fun getPriority(provider: Any?): Int
}

/**
 * When android.app.Application can be loaded, candidates come from the given class list instead of
 * ServiceLoader. The result keeps only entries the strategy accepts, ordered by its priority highest
 * first, and cannot be modified.
 */
@JvmStatic
fun loadProviders(
    service: Class<*>,
    action: List<Class<*>>,
    cl: ClassLoader?,
    strategy: ProviderStrategy
): List<Any?> {

    var useServiceLoader = true

    try {

        // The class is looked up without being initialised; finding it selects the explicit class
        // list instead of ServiceLoader.
        Class.forName("android.app.Application", false, cl)

        useServiceLoader = false

    } catch (_: Exception) {

    }

    var found: Iterable<*>

    if (useServiceLoader) {

        found = ServiceLoader.load(service, cl)

        // If the given loader finds nothing, ServiceLoader.load(service) tries again with the
        // thread's context class loader.
        if (!found.iterator().hasNext()) {
            found = ServiceLoader.load(service)
        }

    } else {

        val instances = ArrayList<Any>()

        found = instances

        for (p in action) {

            var o: Any? = null

            // asSubclass throws ClassCastException for a class that doesn't implement service, and
            // that class is skipped; any failure in its constructor is wrapped in
            // ServiceConfigurationError and ends the whole load.
            try {

                // instantiate through the public no-arg constructor
                o = p.asSubclass(service).getConstructor().newInstance()

            } catch (_: java.lang.ClassCastException) {

                // doesn't implement the interface
            } catch (e: Throwable) {

                throw ServiceConfigurationError(
                    String.format(
                        "Provider %s could not be instantiated %s",
                        p.name,
                        e
                    ), e
                )
            }

            if (o == null) {
                continue
            }

            instances.add(o)

        }

    }

    val result = ArrayList<Any?>()

    // On the ServiceLoader path providers are created lazily during this loop, so their
    // instantiation errors surface here.
    for (impl in found) {

        if (!strategy.isAvailable(impl)) {
            continue
        }

        result.add(impl)
    }

    // Reversing an ascending comparator sorts by priority, highest first; e.g. priorities 1, 5, 3
    // end up as 5, 3, 1.
    Collections.sort(result, Collections.reverseOrder(compareBy<Any?> { strategy.getPriority(it) }))
    return Collections.unmodifiableList(result)
}

/**
 * Shows a full-width dialog that cannot be cancelled, with a purchase or restore message and a
 * button calling activity.restart(). Both views are looked up first; if either is missing, the
 * thrown exception names its id and is caught by runCatching, and no dialog is shown.
 */
@JvmStatic
fun handlePurchaseState(activity: MainActivity, isRestored: Boolean) {

    runCatching {

        val builder = AlertDialog.Builder(activity)

        val dialogView =
            activity.layoutInflater.inflate(R.layout.dialog_purchase, null)

        // missingId follows the lookup in progress, so the message names the view that was not
        // found.
        var missingId = R.id.btnOk

        val d = dialogView.findViewById<MaterialButton>(R.id.btnOk)

        if (d != null) {

            missingId = R.id.tvPurchaseMessage

            val s =
                dialogView.findViewById<AppCompatTextView>(R.id.tvPurchaseMessage)

            if (s != null) {

                builder.setView(dialogView)

                val dialog = builder.create()

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                val layoutParams = WindowManager.LayoutParams()

                // Copying the window's current attributes first keeps its other settings; only
                // width and height are replaced.
                dialog.window?.let { layoutParams.copyFrom(it.attributes) }
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

                dialog.window?.attributes = layoutParams

                // With a transparent window background, only the inflated layout's own background
                // is drawn.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.setCancelable(false)

                s.text =
                    if (isRestored) activity.getString(R.string.msg_restore_pro_success)
                    else activity.getString(R.string.msg_pro_success)

                // Because setCancelable(false) blocks back and outside taps, this button is the
                // only way to leave the dialog.
                d.setOnClickListener { activity.restart() }

                dialog.show()

                return
            }

        }

        throw NullPointerException(
            "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
        )

    }

}

/**
 * Maps an index to a language-only Locale; index 0 and any index outside 0 to 5 give English.
 */
@JvmStatic
fun localeForIndex(index: Int): Locale = when (index) {

    0 -> Locale("en")

    1 -> Locale("ar")

    2 -> Locale("bn")

    3 -> Locale("gu")

    4 -> Locale("hi")

    5 -> Locale("pa")

    else -> Locale("en")

}

/**
 * For example, width 400, stroke 20 and offsetX 100 give 380*100/200 + 200 = 390. A offsetX
 * of 0 keeps the exact centre. getCenterY uses offsetY in the same way.
 */
@JvmStatic
fun getCenterX(canvas: Canvas, strokePaint: Int, nConfig: ClockSettings): Float =
    ((((canvas.width - strokePaint) * nConfig.offsetX) / 200) + (canvas.width / 2)).toFloat()

/**
 * Same formula as getCenterX on the vertical axis; e.g. height 800, stroke 0 and offsetY -50 give
 * 800*-50/200 + 400 = 200.
 */
@JvmStatic
fun getCenterY(canvas: Canvas, strokePaint: Int, nConfig: ClockSettings): Float =
    ((((canvas.height - strokePaint) * nConfig.offsetY) / 200) + (canvas.height / 2)).toFloat()

/**
 * Returns the smaller display dimension in pixels; e.g. 1080 by 2340 gives 1080.
 */
@JvmStatic
fun Context.getShortestSide(): Int {

    val displayMetrics = resources.displayMetrics

    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels

    return if (width > height) {
        height
    } else {
        width
    }

}

/**
 * From Android S on, a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is added;
 * FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new extras.
 */
@JvmStatic
fun getPendingIntentFlags(): Int {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        PendingIntent.FLAG_IMMUTABLE or
                PendingIntent.FLAG_UPDATE_CURRENT
    else
        PendingIntent.FLAG_UPDATE_CURRENT
}

/**
 * For example, shortestSide 402 and sizeValue 50 give 400*50/100 = 200, which becomes 199. The
 * result is always odd.
 */
@JvmStatic
fun computeRadius(shortestSide: Int, nConfig: ClockSettings): Int {

    val tempRadius = (((shortestSide - 2) * nConfig.sizeValue) / 100)

    // an even radius is reduced by one
    val radius = if (tempRadius % 2 == 0) {
        tempRadius - 1
    } else {
        tempRadius
    }

    return radius

}

/**
 * Gives the x of a point on a circle of the given radius around offset, with the angle in radians
 * measured from the top; e.g. angle 0 gives offset and angle π/2 gives offset plus radius.
 */
@JvmStatic
fun computeSinOffset(smallStepAngle: Float, radius: Float, offset: Float) =
    offset + (sin(smallStepAngle) * radius)

/**
 * Cos is subtracted because canvas y grows downward; angle 0 gives offset minus radius, the top of
 * the circle.
 */
@JvmStatic
fun computeCosOffset(smallStepAngle: Float, radius: Float, offset: Float) =
    (offset - (cos(smallStepAngle) * radius))
}
