package services;

/** Injector of Clock0Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock0ServiceInjector {
}
