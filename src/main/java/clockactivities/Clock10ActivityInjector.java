package clockactivities;

/** Injector of the Clock10 activity: the activity component implements it. */
public interface Clock10ActivityInjector {
}
