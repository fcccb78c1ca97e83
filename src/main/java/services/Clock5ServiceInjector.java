package services;

/** Injector of Clock5Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock5ServiceInjector {
}
