package fragments;

/** Injector of BatteryOptimizeFragment: the fragment component implements it, the fragment's injection casts to it. */
public interface BatteryOptimizeFragmentInjector {
}
