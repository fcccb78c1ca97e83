package clockfragments;

/** Injector of the Clock10 page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock10FragmentInjector {
}
