package clockfragments;

/** Injector of the Clock11 page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock11FragmentInjector {
}
