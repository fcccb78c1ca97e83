/*
 * Acts as the single factory class behind the app component's providers: each instance carries one
 * id, and get() branches on that id to build the matching object. Dependencies are pulled from
 * AppComponent's other provider fields, so asking for one id can call get() on other
 * SwitchingProviders in turn; a cycle among ids would make get() call itself again without end.
 * Every branch follows one pattern: read the context or other providers, touch the module,
 * null-check each argument with Kotlin's intrinsics, then call the constructor. Nothing built here
 * is stored in this class.
 */
package app.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import settings.AdSettings;

import app.ads.AdManager;
import app.billing.BillingManager;
import app.clock.ClockSettings;
import app.clock.face.CircleDotClockFace;
import app.clock.face.Clock11Face;
import app.clock.face.Clock8MinimalFace;
import app.clock.face.ClockFaceRenderer;
import app.clock.face.Clock9RomanFace;
import app.clock.face.ClockOverlays;
import app.clock.face.Clock10Face;
import app.clock.face.Clock5Painter;
import app.clock.face.Clock6Painter;
import app.clock.face.Clock7Painter;
import app.clock.face.DateTimeClockFace;
import app.clock.face.LineTickClockFace;
import app.clock.face.SquareTickClockFace;
import app.clock3.BitmapCentering;
import app.clock3.ClockSpeaker;
import app.clock3.FontProvider;

import settings.AppConfig;

import app.prefs.PrefsStore;

import com.prilavex.roseclock.R;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import enums.ProductType;

import repository.CommonRepository;

import update.AppUpdateReviewManager;

import java.util.ArrayList;

/** Creates the dependency registered under {@link #providerId}. */
public final class SwitchingProvider implements Provider {
    public final AppComponent appComponent;
    /**
     * Chooses the case in get(); it is final, so one instance always builds the same type.
     */
    public final int providerId;

    /**
     * Neither argument is checked; an id with no case is noticed only when get() reaches the
     * default branch.
     */
    public SwitchingProvider(AppComponent appComponent, int providerId) {
        this.appComponent = appComponent;
        this.providerId = providerId;
    }

    /**
     * Builds a new object on every call; any reuse comes from the provider that wraps this one.
     * Each case number must match an id passed to SwitchingProviders.create in AppComponent.
     * Dependencies are read from AppComponent's provider fields at call time, so all those fields
     * must be set before the first get().
     */
    @Override
    public final Object get() {
        // Local copy of the final field; each case reads AppComponent's provider fields through
        // it.
        AppComponent appComponent2 = this.appComponent;
        // Every case calls module.getClass() before constructing anything. A null module
        // therefore fails there with a NullPointerException.
        AppModule module = appComponent2.module;
        // Every case returns or throws, so none falls through into the next.
        switch (this.providerId) {
            case 0:
                // ClockSettings needs preferenceProvider (id 1), which in turn needs
                // sharedPreferencesProvider (id 2). Asking for id 0 resolves the chain 0, then 1,
                // then 2.
                Context context = appComponent2.applicationContextModule.context;
                // The context must already be set on applicationContextModule before any context-based
                // dependency is requested.
                Preconditions.checkNotNullFromProvides(context);
                // Read after the context check, so a null context fails before any preferences are
                // loaded.
                PrefsStore pref = (PrefsStore) appComponent2.preferenceProvider.get();
                // This module touch comes after the store fetch, so a null module is reported only
                // once the store exists.
                module.getClass();
                Intrinsics.checkNotNullParameter(pref, "pref");
                // Both arguments were checked above, so the constructor is reached only with a
                // non-null context and store.
                return new ClockSettings(context, pref);
            case 1:
                // The SharedPreferences comes from another provider; this case never reads the
                // context itself.
                SharedPreferences pref2 = (SharedPreferences) appComponent2.sharedPreferencesProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(pref2, "pref");
                // Each call wraps the preferences in a new PrefsStore; reuse depends on how
                // AppComponent wraps this provider.
                return new PrefsStore(pref2);
            // Example: get() on id 2 checks the context, touches the module, opens the preferences
            // file named after the package, checks the result and returns it.
            case 2:
                Context context2 = appComponent2.applicationContextModule.context;
                // Same context check as the other context-reading cases; it runs before the module
                // touch.
                Preconditions.checkNotNullFromProvides(context2);
                module.getClass();
                // The file is named after the package and opened with MODE_PRIVATE (0). Only this
                // app, or apps sharing its user ID, can read it.
                SharedPreferences prefs = context2.getSharedPreferences(context2.getPackageName(), 0);
                // Kotlin's check on a platform call's result: a null from getSharedPreferences
                // throws here, with the call text as the message.
                Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026textWrapper.MODE_PRIVATE)");
                // Same file name and mode on each call, so every returned object points at the
                // same preferences file.
                return prefs;
            case 3:
                // The repository gathers twenty dependencies: ids 0, 1 and 4 through 22, plus 2
                // and 6 indirectly. All of them are fetched before any check runs. A failing
                // provider therefore throws before the first null check is reached.
                AppUpdateReviewManager reviewManager = (AppUpdateReviewManager) appComponent2.reviewManagerProvider.get();
                AdManager adManager = (AdManager) appComponent2.adProviderProvider.get();
                PrefsStore preferences = (PrefsStore) appComponent2.preferenceProvider.get();
                // The cases that build the speaker, overlays and faces each fetch settings again,
                // so one repository build asks for settings many times over.
                ClockSettings nConfig = (ClockSettings) appComponent2.nConfigProvider.get();
                ClockSpeaker speakManager = (ClockSpeaker) appComponent2.speakManagerProvider.get();
                FontProvider typefaceManager = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands = (ClockOverlays) appComponent2.clockHandsProvider.get();
                BitmapCentering clockUtil = (BitmapCentering) appComponent2.clockUtilProvider.get();
                // Each face case reads settings and overlays, and all but the Roman one also read
                // fonts.
                ClockFaceRenderer clock0 = (ClockFaceRenderer) appComponent2.clock0Provider.get();
                CircleDotClockFace clock1 = (CircleDotClockFace) appComponent2.clock1Provider.get();
                DateTimeClockFace clock2Digital = (DateTimeClockFace) appComponent2.clock2DigitalProvider.get();
                LineTickClockFace clock3 = (LineTickClockFace) appComponent2.clock3Provider.get();
                SquareTickClockFace clock4 = (SquareTickClockFace) appComponent2.clock4Provider.get();
                Clock5Painter clock5 = (Clock5Painter) appComponent2.clock5Provider.get();
                Clock6Painter clock6 = (Clock6Painter) appComponent2.clock6Provider.get();
                Clock7Painter clock7 = (Clock7Painter) appComponent2.clock7Provider.get();
                Clock8MinimalFace clock8Minimal = (Clock8MinimalFace) appComponent2.clock8MinimalProvider.get();
                Clock9RomanFace clock9Roman = (Clock9RomanFace) appComponent2.clock9RomanProvider.get();
                Clock10Face clock10 = (Clock10Face) appComponent2.clock10Provider.get();
                Clock11Face clock11 = (Clock11Face) appComponent2.clock11Provider.get();
                // Unlike the single-dependency cases, the module touch here comes after all twenty
                // fetches.
                module.getClass();
                // Each message is the constructor's parameter name, so a failure names the
                // argument, such as adProvider for the AdManager, rather than the provider field.
                Intrinsics.checkNotNullParameter(reviewManager, "appUpdateReviewManager");
                Intrinsics.checkNotNullParameter(adManager, "adProvider");
                Intrinsics.checkNotNullParameter(preferences, "preference");
                Intrinsics.checkNotNullParameter(nConfig, "nConfig");
                Intrinsics.checkNotNullParameter(speakManager, "speakManager");
                Intrinsics.checkNotNullParameter(typefaceManager, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands, "clockHands");
                Intrinsics.checkNotNullParameter(clockUtil, "clockUtil");
                Intrinsics.checkNotNullParameter(clock0, "clock0");
                Intrinsics.checkNotNullParameter(clock1, "clock1");
                Intrinsics.checkNotNullParameter(clock2Digital, "clock2Digital");
                Intrinsics.checkNotNullParameter(clock3, "clock3");
                Intrinsics.checkNotNullParameter(clock4, "clock4");
                Intrinsics.checkNotNullParameter(clock5, "clock5");
                Intrinsics.checkNotNullParameter(clock6, "clock6");
                Intrinsics.checkNotNullParameter(clock7, "clock7");
                Intrinsics.checkNotNullParameter(clock8Minimal, "clock8Minimal");
                Intrinsics.checkNotNullParameter(clock9Roman, "clock9Roman");
                Intrinsics.checkNotNullParameter(clock10, "clock10");
                Intrinsics.checkNotNullParameter(clock11, "clock11");
                // Arguments are passed in constructor order. A change to CommonRepository's
                // parameters must be mirrored in the fetches and checks above.
                return new CommonRepository(reviewManager, adManager, preferences, nConfig, speakManager, typefaceManager, clockHands, clockUtil, clock0, clock1, clock2Digital, clock3, clock4, clock5, clock6, clock7, clock8Minimal, clock9Roman, clock10, clock11);
            case 4:
                Context context3 = appComponent2.applicationContextModule.context;
                Preconditions.checkNotNullFromProvides(context3);
                module.getClass();
                // Needs only the context, so no other provider runs when this id is asked for.
                return new AppUpdateReviewManager(context3);
            case 5:
                // AdManager depends on adConfigProvider (id 6), so case 6 runs first whenever this
                // case is requested.
                Context context4 = appComponent2.applicationContextModule.context;
                Preconditions.checkNotNullFromProvides(context4);
                // Fetched after the context check, so with no context the ad settings are never
                // built.
                AdSettings adConfigBuilder = (AdSettings) appComponent2.adConfigProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(adConfigBuilder, "adConfigBuilder");
                // The ad manager gets the context and the built settings; this provider keeps
                // neither.
                return new AdManager(context4, adConfigBuilder);
            // Id 6 is a leaf: it reads only the context and its resources, no other provider.
            case 6:
                Context context5 = appComponent2.applicationContextModule.context;
                Preconditions.checkNotNullFromProvides(context5);
                // The AdSettings arguments are positional: four text values, two colors, two
                // drawables, then three more text values; swapping two of the same type would
                // still compile but pass the wrong value.
                module.getClass();
                // Colors and drawables are looked up from the context's resources each time this
                // case runs.
                return new AdSettings("", "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3", ContextCompat.getColor(context5, R.color.color_black), ContextCompat.getColor(context5, R.color.color_white), ContextCompat.getDrawable(context5, R.drawable.bg_ads_button), ContextCompat.getDrawable(context5, R.drawable.bg_ads), "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5", "YOUR_AD_UNIT_ID_6");
            // Example: id 7 first checks the context, then resolves the settings, touches the
            // module, checks the settings and builds the speaker.
            case 7:
                Context context6 = appComponent2.applicationContextModule.context;
                Preconditions.checkNotNullFromProvides(context6);
                // ClockSpeaker reads ClockSettings (id 0), which pulls in ids 1 and 2 as well.
                ClockSettings nConfig2 = (ClockSettings) appComponent2.nConfigProvider.get();
                module.getClass();
                // A null settings object stops here with the message nConfig, before the speaker
                // is built.
                Intrinsics.checkNotNullParameter(nConfig2, "nConfig");
                return new ClockSpeaker(context6, nConfig2);
            // Like case 4, id 8 uses only the context.
            case 8:
                Context context7 = appComponent2.applicationContextModule.context;
                Preconditions.checkNotNullFromProvides(context7);
                module.getClass();
                // Built from the context alone; every face except the Roman one takes a
                // FontProvider.
                return new FontProvider(context7);
            // Example: id 9 checks the context before asking for settings, so a missing context
            // fails before any preferences are read.
            case 9:
                Context context8 = appComponent2.applicationContextModule.context;
                Preconditions.checkNotNullFromProvides(context8);
                // The overlays depend on ClockSettings (id 0). Every clock face built below gets
                // both the settings and the overlays.
                ClockSettings nConfig3 = (ClockSettings) appComponent2.nConfigProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig3, "nConfig");
                return new ClockOverlays(context8, nConfig3);
            case 10:
                // BitmapCentering needs no context and no other provider.
                module.getClass();
                return new BitmapCentering();
            case 11:
                // Cases 11 to 19, 21 and 22 share one shape: settings, fonts and overlays are
                // fetched, each is checked, then the face is built. A change to one face's
                // constructor touches only its own case.
                ClockSettings nConfig4 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager2 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands2 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig4, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager2, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands2, "clockHands");
                // Example: asking for id 11 calls the settings, font and overlay providers in that
                // order, and the case that builds overlays fetches settings again, all before
                // ClockFaceRenderer is built.
                return new ClockFaceRenderer(nConfig4, typefaceManager2, clockHands2);
            case 12:
                ClockSettings nConfig5 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager3 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands3 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig5, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager3, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands3, "clockHands");
                // Same three objects, in the same order, as the renderer above; only the face
                // class differs.
                return new CircleDotClockFace(nConfig5, typefaceManager3, clockHands3);
            case 13:
                ClockSettings nConfig6 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager4 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands4 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig6, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager4, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands4, "clockHands");
                // The date-time face takes the same three arguments and follows the same shape as
                // cases 11 and 12.
                return new DateTimeClockFace(nConfig6, typefaceManager4, clockHands4);
            case 14:
                ClockSettings nConfig7 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager5 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands5 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig7, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager5, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands5, "clockHands");
                // A failure in any of the three fetches throws before this face's null checks run.
                return new LineTickClockFace(nConfig7, typefaceManager5, clockHands5);
            // Each face case fetches its own settings, fonts and overlays; no object passes
            // between cases except through AppComponent's providers.
            case 15:
                ClockSettings nConfig8 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager6 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands6 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig8, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager6, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands6, "clockHands");
                return new SquareTickClockFace(nConfig8, typefaceManager6, clockHands6);
            case 16:
                ClockSettings nConfig9 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager7 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands7 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig9, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager7, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands7, "clockHands");
                // The painters in cases 16 to 18 share this constructor shape.
                return new Clock5Painter(nConfig9, typefaceManager7, clockHands7);
            case 17:
                ClockSettings nConfig10 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager8 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands8 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig10, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager8, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands8, "clockHands");
                return new Clock6Painter(nConfig10, typefaceManager8, clockHands8);
            case 18:
                ClockSettings nConfig11 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager9 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands9 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig11, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager9, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands9, "clockHands");
                // Case 18 closes the run of painters; its arguments match the two painter cases
                // before it.
                return new Clock7Painter(nConfig11, typefaceManager9, clockHands9);
            // Clock8MinimalFace gets the same three inputs as the painters before it.
            case 19:
                ClockSettings nConfig12 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager10 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands10 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig12, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager10, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands10, "clockHands");
                return new Clock8MinimalFace(nConfig12, typefaceManager10, clockHands10);
            case 20:
                // The Roman face takes no FontProvider, unlike every other face here.
                ClockSettings nConfig13 = (ClockSettings) appComponent2.nConfigProvider.get();
                // Only two fetches and two checks here; adding a font parameter to this face means
                // adding both in this case.
                ClockOverlays clockHands11 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig13, "nConfig");
                Intrinsics.checkNotNullParameter(clockHands11, "clockHands");
                // Arguments go in the order settings, then overlays, matching the two checks
                // above.
                return new Clock9RomanFace(nConfig13, clockHands11);
            case 21:
                ClockSettings nConfig14 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager11 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands12 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig14, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager11, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands12, "clockHands");
                // Clock10Face returns to the three-argument shape used by every face except the
                // Roman one.
                return new Clock10Face(nConfig14, typefaceManager11, clockHands12);
            case 22:
                ClockSettings nConfig15 = (ClockSettings) appComponent2.nConfigProvider.get();
                FontProvider typefaceManager12 = (FontProvider) appComponent2.typefaceManagerProvider.get();
                ClockOverlays clockHands13 = (ClockOverlays) appComponent2.clockHandsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(nConfig15, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager12, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands13, "clockHands");
                // Like case 21, with Clock11Face as the class built.
                return new Clock11Face(nConfig15, typefaceManager12, clockHands13);
            // The only case that builds billing; it does not depend on any clock object.
            case 23:
                Context context9 = appComponent2.applicationContextModule.context;
                // Billing needs only the context; no other provider is read for this case.
                Preconditions.checkNotNullFromProvides(context9);
                module.getClass();
                // Billing is set up for in-app products with a single product id. To offer more,
                // add ids to this list.
                ProductType productType = ProductType.INAPP;
                // Raw list holding the one product id, passed to AppConfig with the product type
                // and false.
                ArrayList arrayList = new ArrayList();
                arrayList.add("com.prilavex.roseclock.tendoller");
                // A new AppConfig and BillingManager on every get(); the manager receives the
                // context from the application context module.
                return new BillingManager(context9, new AppConfig(false, productType, arrayList));
            // Any id below 0 or above 23 lands here, for example 24.
            default:
                // Reached only for an id that has no case. The AssertionError carries that id.
                throw new AssertionError(this.providerId);
        }
    }
}
