/*
 * Keeps home-screen clock widgets refreshed and periodic time speech going from inside the
 * service, and winds the service down once none of that is needed. run is driven by
 * service.running: it returns as soon as that flag is false, and both shutdown branches clear it
 * themselves, so the following pass returns. Each widget block asks AppWidgetManager for one
 * provider's instance ids and sends an update broadcast aimed at that provider class only when the
 * array is non-empty. Only the branches that keep working call awaitFrame; the shutdown branches
 * loop straight back to the running check.
 */
package app.clock.render

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.prilavex.roseclock.service.WidgetAndScreenSaverService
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
import core.awaitFrame
import app.util.Coroutines
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils

/**
 * Periodic widget refresh loop for [WidgetAndScreenSaverService].
 * While the service is `running`:
 * - if any widget exists, broadcasts an `APPWIDGET_UPDATE` to every
 *   clock widget provider that has instances, triggers the speaker when
 *   `speakTimePeriodic` is set, then suspends and loops;
 * - otherwise, when `speakTimePeriodic` is set, only triggers the speaker,
 *   suspends and loops;
 * - otherwise stops running and cancels the service job, and also stops
 *   the service unless `screenSaverEnabled` is set.
 */
internal class WidgetUpdateLoop(
) {

    suspend fun run(service: WidgetAndScreenSaverService, scope: CoroutineScope) {
        while (true) {
            // The flag is read once per pass, so clearing it elsewhere takes effect only after
            // this pass's broadcasts and speech.
            if (!service.running) return
            // hasWidgets is called again on every pass, so adding a widget later switches the loop
            // back to this branch from the speech-only one.
            if (AppUtils.hasWidgets(service)) {
                // The speaker and the settings are read once, before any broadcast, and used after
                // all of them.
                val speaker = service.commonRepository.speaker
                val settings = service.commonRepository.settings
                // One manager instance serves every provider lookup in this pass.
                val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(service)

                // clock0
                val clock0Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock0Widget::class.java)
                )
                // An empty id array means this provider has no instances, so no broadcast is sent
                // for it.
                if (clock0Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock0Widget::class.java)
                    // The intent names the provider class explicitly and carries no widget id
                    // extras, so only that provider receives the update action.
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    // sendBroadcast does not wait for the provider to finish, so one pass can
                    // queue updates for many providers quickly.
                    service.sendBroadcast(intent)
                }

                // clock1
                val clock1Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock1Widget::class.java)
                )
                if (clock1Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock1Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock3
                val clock3Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock3Widget::class.java)
                )
                // The digital provider is not handled in this numeric run; its block comes last in
                // the pass.
                if (clock3Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock3Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock4
                val clock4Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock4Widget::class.java)
                )
                if (clock4Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock4Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock5
                val clock5Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock5Widget::class.java)
                )
                if (clock5Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock5Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock6
                val clock6Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock6Widget::class.java)
                )
                if (clock6Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock6Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock7
                val clock7Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock7Widget::class.java)
                )
                if (clock7Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock7Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock10
                val clock10Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock10Widget::class.java)
                )
                if (clock10Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock10Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock11
                val clock11Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock11Widget::class.java)
                )
                if (clock11Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock11Widget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // clock8
                val clock8Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock8MinimalWidget::class.java)
                )
                // Each block repeats the same lookup-then-broadcast pattern, and the blocks do not
                // depend on one another.
                if (clock8Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock8MinimalWidget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // Clock9 Roman Widget
                val clock9Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock9RomanWidget::class.java)
                )
                if (clock9Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock9RomanWidget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // Digital
                val clock2Ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(service, Clock2DigitalWidget::class.java)
                )
                if (clock2Ids.isNotEmpty()) {
                    val intent = Intent(service, Clock2DigitalWidget::class.java)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    service.sendBroadcast(intent)
                }

                // Speaking happens after every broadcast of this pass, and only when speakTimePeriodic
                // is set.
                if (settings.speakTimePeriodic) {
                    // This loop adds no timing of its own beyond awaitFrame; the call is made on
                    // every pass while the setting is on.
                    speaker.speakIfDue()
                }
                // Without this suspension the loop would rebroadcast to every provider again at
                // once.
                awaitFrame()
            } else if (service.commonRepository.settings.speakTimePeriodic) {
                service.commonRepository.speaker.speakIfDue()
                // Speech-only passes also suspend, so the loop keeps checking for widgets and for
                // the running flag.
                awaitFrame()
            } else if (service.commonRepository.settings.screenSaverEnabled) {
                // The screen saver keeps the service alive: running is cleared and the job is
                // cancelled, but stopSelf is not called.
                service.running = false
                // When job is null, only the cleared flag stops the loop; the while then runs once
                // more and returns at the top.
                service.job?.let { Coroutines.cancel(it) }
            } else {
                // Clearing running first makes the next pass return even if cancelling the job
                // does not stop this coroutine at once.
                service.running = false
                service.job?.let { Coroutines.cancel(it) }
                // This is the only path that stops the service: no widgets, and neither
                // speakTimePeriodic nor screenSaverEnabled set.
                service.stopSelf()
            }
        }
    }
}
