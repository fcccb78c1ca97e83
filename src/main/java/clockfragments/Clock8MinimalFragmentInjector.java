package clockfragments;

/** Injector of the Clock8Minimal page fragment: the fragment component implements it, its Hilt base casts to it. */
public interface Clock8MinimalFragmentInjector {
}
