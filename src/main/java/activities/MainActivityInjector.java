package activities;

/** Injector of MainActivity: the activity component implements it, the activity's injection casts to it. */
public interface MainActivityInjector {
}
