package fragments;

/** Injector of SettingsFragment: the fragment component implements it, the fragment's injection casts to it. */
public interface SettingsFragmentInjector {
}
