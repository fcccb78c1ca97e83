/*
 * Injects once per receiver instance, using double-checked locking on injectedLock so concurrent
 * first broadcasts inject only once.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.clock.ClockSettings;
import app.di.components.AppComponent;

import com.prilavex.roseclock.receiver.BootCompleteReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base of BootCompleteReceiver: on the first broadcast it sets the receiver's config from the app
 * component, before the subclass reads it. The cast restricts subclasses to BootCompleteReceiver.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    /**
     * Being volatile, the true written after config is set is visible to other threads, so a
     * thread that reads true also sees config.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    // The component comes from the context through the component manager, and
                    // config is taken from its nConfigProvider.
                    AppComponent component = (AppComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((BootCompleteReceiver) this).config = (ClockSettings) component.nConfigProvider.get();
                    injected = true;
                }
            }
        }
    }
}
