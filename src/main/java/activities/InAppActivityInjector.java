package activities;

/** Injector of InAppActivity: the activity component implements it, the activity's injection casts to it. */
public interface InAppActivityInjector {
}
