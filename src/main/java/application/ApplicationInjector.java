package application;

/**
 * Injector of the Application class. AppRoseClock has no injected fields, so it declares no
 * method; the app component implements it and AppRoseClock casts its component to it once.
 */
public interface ApplicationInjector {
}
