package clockactivities;

/** Injector of the Clock1 activity: the activity component implements it. */
public interface Clock1ActivityInjector {
}
