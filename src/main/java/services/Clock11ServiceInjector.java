package services;

/** Injector of Clock11Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock11ServiceInjector {
}
