package clockfragments;

/** Injector of the Clock3 page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock3FragmentInjector {
}
