package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings dialog's name for the app-wide event bus: hands on to EventBus.getDefault(), so
 * posts reach the same subscribers.
 */
public final class EventHub {
    private EventHub() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
