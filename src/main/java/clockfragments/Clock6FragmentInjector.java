package clockfragments;

/** Injector of the Clock6 page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock6FragmentInjector {
}
