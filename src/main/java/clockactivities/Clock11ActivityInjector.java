package clockactivities;

/** Injector of the Clock11 activity: the activity component implements it. */
public interface Clock11ActivityInjector {
}
