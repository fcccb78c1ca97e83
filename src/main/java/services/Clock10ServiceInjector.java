package services;

/** Injector of Clock10Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock10ServiceInjector {
}
