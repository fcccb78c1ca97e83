package clockfragments;

/** Injector of the Clock2Digital page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock2DigitalFragmentInjector {
}
