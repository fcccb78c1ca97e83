package services;

/** Injector of Clock7Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock7ServiceInjector {
}
