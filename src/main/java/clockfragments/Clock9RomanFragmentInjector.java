package clockfragments;

/** Injector of RomanClockFragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock9RomanFragmentInjector {
}
