package clockactivities;

/** Injector of the Clock0 activity: the activity component implements it. */
public interface Clock0ActivityInjector {
}
