package activities;

/** Injector of DialBackgroundChangeActivity: the activity component implements it, the activity's injection casts to it. */
public interface DialBackgroundChangeActivityInjector {
}
