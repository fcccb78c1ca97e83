package services;

/** Injector of Clock9RomanService: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock9RomanServiceInjector {
}
