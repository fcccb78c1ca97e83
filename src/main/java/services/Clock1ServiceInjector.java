package services;

/** Injector of Clock1Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock1ServiceInjector {
}
