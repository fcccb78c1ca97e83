package clockactivities;

/** Injector of the Clock7 activity: the activity component implements it. */
public interface Clock7ActivityInjector {
}
