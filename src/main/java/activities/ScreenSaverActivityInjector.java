package activities;

/** Injector of ScreenSaverActivity: the activity component implements it, the activity's injection casts to it. */
public interface ScreenSaverActivityInjector {
}
