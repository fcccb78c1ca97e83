/*
 * Bundles the app's shared services, settings and clock painters into one object whose fields are
 * set once in the constructor, so every consumer holds the same instances. The pro status is never
 * held in memory here: isProUser reads one boolean from the preferences, and every other reader,
 * on the repository and on its PurchasedFlag, hands on to it, so they cannot disagree. Writes go
 * the other way through PurchasedFlag.set, which stores the value back through the preferences
 * store.
 */
package repository;

import app.ads.AdManager;
import app.clock.ClockSettings;
import app.clock.face.CircleDotClockFace;
import app.clock.face.Clock5Painter;
import app.clock.face.Clock6Painter;
import app.clock.face.Clock7Painter;
import app.clock.face.Clock8MinimalFace;
import app.clock.face.Clock11Face;
import app.clock.face.ClockFaceRenderer;
import app.clock.face.Clock9RomanFace;
import app.clock.face.ClockOverlays;
import app.clock.face.Clock10Face;
import app.clock.face.DateTimeClockFace;
import app.clock.face.LineTickClockFace;
import app.clock.face.SquareTickClockFace;
import app.clock3.BitmapCentering;
import app.clock3.ClockSpeaker;
import app.clock3.FontProvider;
import app.prefs.PrefsStore;

import update.AppUpdateReviewManager;

/**
 * The app-wide holder of the shared objects: one instance, built by the app component (provider
 * id 3) and injected into every screen, service, wallpaper and widget. The faces come in clock
 * order (faceRenderer is clock 0, elevenFace clock 11).
 */
public final class CommonRepository {
    public final AppUpdateReviewManager reviewManager;
    public final AdManager adManager;
    public final PrefsStore prefs;
    public final ClockSettings settings;
    public final ClockSpeaker speaker;
    public final FontProvider fontProvider;
    public final ClockOverlays clockOverlays;
    /** Draws a rendered face bitmap onto a canvas at the clock's position. */
    public final BitmapCentering faceDrawer;
    public final ClockFaceRenderer faceRenderer;
    public final CircleDotClockFace circleDotFace;
    public final DateTimeClockFace dateTimeFace;
    public final LineTickClockFace lineTickFace;
    public final SquareTickClockFace squareTickFace;
    public final Clock5Painter clock5Painter;
    public final Clock6Painter clock6Painter;
    public final Clock7Painter clock7Painter;
    public final Clock8MinimalFace clockEightFace;
    public final Clock9RomanFace clockNineRomanFace;
    public final Clock10Face tenFace;
    public final Clock11Face elevenFace;

    /**
     * The injection graph passes the twenty dependencies in this order, and each goes unchanged
     * into the field of the same name.
     */
    public CommonRepository(AppUpdateReviewManager reviewManager, AdManager adManager, PrefsStore prefs, ClockSettings settings, ClockSpeaker speaker, FontProvider fontProvider, ClockOverlays clockOverlays, BitmapCentering faceDrawer, ClockFaceRenderer faceRenderer, CircleDotClockFace circleDotFace, DateTimeClockFace dateTimeFace, LineTickClockFace lineTickFace, SquareTickClockFace squareTickFace, Clock5Painter clock5Painter, Clock6Painter clock6Painter, Clock7Painter clock7Painter, Clock8MinimalFace clockEightFace, Clock9RomanFace clockNineRomanFace, Clock10Face tenFace, Clock11Face elevenFace) {
        this.reviewManager = reviewManager;
        this.adManager = adManager;
        this.prefs = prefs;
        this.settings = settings;
        this.speaker = speaker;
        this.fontProvider = fontProvider;
        this.clockOverlays = clockOverlays;
        this.faceDrawer = faceDrawer;
        this.faceRenderer = faceRenderer;
        this.circleDotFace = circleDotFace;
        this.dateTimeFace = dateTimeFace;
        this.lineTickFace = lineTickFace;
        this.squareTickFace = squareTickFace;
        this.clock5Painter = clock5Painter;
        this.clock6Painter = clock6Painter;
        this.clock7Painter = clock7Painter;
        this.clockEightFace = clockEightFace;
        this.clockNineRomanFace = clockNineRomanFace;
        this.tenFace = tenFace;
        this.elevenFace = elevenFace;
    }

    /**
     * Whether the one-off purchase was made. It is kept in the preferences (the flag the settings
     * reset puts back), so it holds across restarts until billing reports otherwise.
     */
    public final boolean isProUser() {
        // Reads the shared preferences on every call, with no cached copy, so a value written by
        // PurchasedFlag.set shows on the next call. When nothing was ever written, the default
        // false makes the user not pro.
        return prefs.sharedPreferences.getBoolean(prefs.retainedFlagKey, false);
    }

    /** Billing stores the result of each purchase query here. */
    public final PurchasedFlag purchased = new PurchasedFlag();
    /** The same flag under the names the widget config screens read it by. */
    public final PurchasedFlag gdprHelper = purchased;
    /**
     * All three names point at one object, so a set through any of them changes what every reader
     * sees.
     */
    public final PurchasedFlag premiumManager = purchased;

    /** The name billing reads isProUser() by. */
    public final boolean isPurchased() {
        return isProUser();
    }

    /** The name the settings dialog reads isProUser() by: a pro user sees no ads. */
    public final boolean isAdFree() {
        return isProUser();
    }

    /** The name the settings reset reads isProUser() by, to put it back after clearing. */
    public final boolean getRetainedFlag() {
        return isProUser();
    }

    /** The purchase flag in the preferences, as billing sets it. */
    public final class PurchasedFlag {
        /**
         * As an inner class it writes through the enclosing repository's prefs and keeps no state
         * of its own. After set(true), isProUser and every reader that hands on to it return true
         * from the next call.
         */
        public void set(boolean purchased) {
            prefs.setRetainedFlag(purchased);
        }

        // A pro user sees no ads.
        public boolean isAdFree() {
            return isProUser();
        }

        public boolean isPremium() {
            // Reads the same preference as isAdFree; the two differ only in name.
            return isProUser();
        }
    }
}
