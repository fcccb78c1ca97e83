/*
 * Receives call-state changes through TelephonyCallback and mirrors them into the widget and
 * screen saver service's started flag, also posting IncomingCallEvent on the default EventBus when
 * a call rings.
 */
package app.clock.render;

import android.telephony.TelephonyCallback;

import com.prilavex.roseclock.service.WidgetAndScreenSaverService;

import events.IncomingCallEvent;

import org.greenrobot.eventbus.EventBus;

public final class CallStateTelephonyCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final WidgetAndScreenSaverService service;

    public CallStateTelephonyCallback(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override // android.telephony.TelephonyCallback.CallStateListener
    public final void onCallStateChanged(int state) {
        // Values are TelephonyManager's: 0 (idle) clears started, 1 (ringing) sets it and posts
        // the event, 2 (off-hook) only sets it, and any other value returns with started
        // untouched.
        if (state != 0) {
            if (state == 1) {
                this.service.started = true;
                EventBus.getDefault().post(IncomingCallEvent.INSTANCE);
                return;
            } else if (state != 2) {
                return;
            } else {
                this.service.started = true;
                return;
            }
        }
        service.started = false;
    }
}
