package events;

/**
 * The wallpaper engines' name for the app-wide event bus: each call hands on to
 * org.greenrobot.eventbus.EventBus.getDefault(), so subscribers registered here receive the same
 * posts as everywhere else.
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public boolean isRegistered(Object subscriber) {
        return org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber);
    }

    public void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }
}
