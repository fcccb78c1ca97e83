/*
 * Same call-state mapping as CallStateTelephonyCallback, delivered through the older
 * PhoneStateListener API.
 */
package app.clock.render;

import android.telephony.PhoneStateListener;

import com.prilavex.roseclock.service.WidgetAndScreenSaverService;

import events.IncomingCallEvent;

import org.greenrobot.eventbus.EventBus;

public final class PhoneCallStateListener extends PhoneStateListener {
    public final WidgetAndScreenSaverService service;

    public PhoneCallStateListener(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override // android.telephony.PhoneStateListener
    public final void onCallStateChanged(int state, String phoneNumber) {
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
