package clockactivities;

/** Injector of the Clock4 activity: the activity component implements it. */
public interface Clock4ActivityInjector {
}
