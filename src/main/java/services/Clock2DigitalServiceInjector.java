package services;

/** Injector of Clock2DigitalService: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock2DigitalServiceInjector {
}
