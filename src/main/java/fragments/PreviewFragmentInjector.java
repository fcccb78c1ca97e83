package fragments;

/** Injector of PreviewFragment: the fragment component implements it, the fragment's injection casts to it. */
public interface PreviewFragmentInjector {
}
