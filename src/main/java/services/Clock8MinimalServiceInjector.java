package services;

/** Injector of Clock8MinimalService: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock8MinimalServiceInjector {
}
