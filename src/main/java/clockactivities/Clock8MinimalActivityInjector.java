package clockactivities;

/** Injector of the Clock8Minimal activity: the activity component implements it. */
public interface Clock8MinimalActivityInjector {
}
