/*
 * Marker event with a private constructor, so INSTANCE is its only value and subscribers tell it
 * apart by type alone.
 */
package events;

/**
 * Posted on the default EventBus after the settings screen saves a change. Wallpapers and
 * widgets subscribe to it to redraw their dials with the new settings. It carries no data, so
 * one shared instance serves every post.
 */
public final class SettingsChangedEvent {
    public static final SettingsChangedEvent INSTANCE = new SettingsChangedEvent();

    private SettingsChangedEvent() {
    }
}
