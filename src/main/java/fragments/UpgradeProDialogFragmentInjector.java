package fragments;

/** Injector of UpgradeProDialogFragment: the fragment component implements it, the fragment's injection casts to it. */
public interface UpgradeProDialogFragmentInjector {
}
