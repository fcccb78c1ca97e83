package clockactivities;

/** Injector of the Clock2Digital activity: the activity component implements it. */
public interface Clock2DigitalActivityInjector {
}
