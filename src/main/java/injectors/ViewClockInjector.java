package injectors;

/** Injector of ViewClock: the view component implements it, ViewClock casts to it. */
public interface ViewClockInjector {
}
