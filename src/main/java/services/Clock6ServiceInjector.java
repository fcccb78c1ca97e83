package services;

/** Injector of Clock6Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock6ServiceInjector {
}
