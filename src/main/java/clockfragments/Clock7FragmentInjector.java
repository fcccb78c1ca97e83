package clockfragments;

/** Injector of the Clock7 page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock7FragmentInjector {
}
