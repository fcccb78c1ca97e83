package clockactivities;

/** Injector of the Clock5 activity: the activity component implements it. */
public interface Clock5ActivityInjector {
}
