package app.clock.callbacks;

/** Injector of DialBackgroundChangeActivity: the activity component implements it, the activity's injection casts to it. */
public interface DialBackgroundChangeActivityInjector {
}
