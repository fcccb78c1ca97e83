package fragments;

/** Injector of HomeFragment: the fragment component implements it, the fragment's injection casts to it. */
public interface HomeFragmentInjector {
}
