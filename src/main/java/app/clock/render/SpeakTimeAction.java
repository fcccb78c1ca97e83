/*
 * A Kotlin no-argument function that speaks the time through ClockSpeaker with the repository's
 * speaker, and does nothing else when speakTime is off.
 */
package app.clock.render;

import app.clock3.ClockSpeaker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The double-tap action of the clock wallpapers. Each engine gives it to the service's
 * GestureHandler, which runs it when the user double-taps the wallpaper; it speaks the current
 * time at once while "Speak time" is on, as the screen saver's double tap does.
 */
public final class SpeakTimeAction implements Function0<Unit> {
    private final HiltWallpaperService service;

    public SpeakTimeAction(HiltWallpaperService service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        // Read on every call, so a changed setting applies without a new action.
        if (service.getCommonRepository().settings.speakTime) {
            ClockSpeaker.speakNow(service.getCommonRepository().speaker);
        }
        return Unit.INSTANCE;
    }
}
