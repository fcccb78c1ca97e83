package services;

/** Injector of Clock3Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock3ServiceInjector {
}
