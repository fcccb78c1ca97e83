package clockactivities;

/** Injector of the Clock6 activity: the activity component implements it. */
public interface Clock6ActivityInjector {
}
