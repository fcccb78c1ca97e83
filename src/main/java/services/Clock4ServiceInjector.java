package services;

/** Injector of Clock4Service: the service component implements it, HiltWallpaperService casts to it. */
public interface Clock4ServiceInjector {
}
