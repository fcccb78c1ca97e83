package clockactivities;

/** Injector of the Clock3 activity: the activity component implements it. */
public interface Clock3ActivityInjector {
}
