package clockactivities;

/** Injector of the Clock9Roman activity: the activity component implements it. */
public interface Clock9RomanActivityInjector {
}
