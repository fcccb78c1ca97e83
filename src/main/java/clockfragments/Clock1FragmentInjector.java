package clockfragments;

/** Injector of the Clock1 page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock1FragmentInjector {
}
