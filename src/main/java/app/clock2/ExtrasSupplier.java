/*
 * Supplies CreationExtras for view-model creation, choosing its source by the index fixed at
 * construction. invoke is the Function0 entry point and passes every index on to
 * createCreationExtras, which switches on the index again. Indices 0 through 11 read a
 * ViewModelStoreOwner from the Lazy held in extrasProducer and return that owner's default extras,
 * falling back to CreationExtras.Empty.INSTANCE. Any other index treats extrasProducer as a
 * Fragment and returns its host activity's default extras. Both fields are final, so a given
 * instance always takes the same branch.
 */
package app.clock2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.CreationExtras.Empty;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

/**
 * Producer of view-model creation extras. For indices 0 to 11, extrasProducer must be a Lazy.
 * For any other index it must be a Fragment. A mismatch only shows as ClassCastException when invoke
 * runs, not at construction.
 */
public final class ExtrasSupplier extends Lambda implements Function0 {
    /**
     * Selects the branch in createCreationExtras: 0 to 11 share one lazy-owner path, and every
     * other value takes the Fragment path. RomanClockFragment passes 11.
     */
    public final int index;
    /**
     * Typed as Object so one class can carry either a Lazy or a Fragment. The needed type is
     * checked only by the casts in createCreationExtras.
     */
    public final Object extrasProducer;

    public ExtrasSupplier(Object extrasProducer, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = index;
        this.extrasProducer = extrasProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All thirteen branches, default included, call the same method, so the index changes
        // nothing here. The branching that matters happens in createCreationExtras.
        switch (this.index) {
            case 0:
                return createCreationExtras();
            case 1:
                return createCreationExtras();
            case 2:
                return createCreationExtras();
            case 3:
                return createCreationExtras();
            case 4:
                return createCreationExtras();
            case 5:
                return createCreationExtras();
            case 6:
                return createCreationExtras();
            case 7:
                return createCreationExtras();
            case 8:
                return createCreationExtras();
            case 9:
                return createCreationExtras();
            case 10:
                return createCreationExtras();
            case 11:
                return createCreationExtras();
            default:
                return createCreationExtras();
        }
    }

    /**
     * Keeps nothing between calls, so each call reads extrasProducer again. For example, with
     * index 11 as RomanClockFragment uses, case 11 runs and the Lazy yields the fragment. If that
     * fragment implements HasDefaultViewModelProviderFactory, its default extras come back, or
     * Empty.INSTANCE when those are null.
     */
    public final CreationExtras createCreationExtras() {
        // Declared outside the switch but assigned and read only by case 0. Cases 1 to 11 declare
        // their own locals.
        HasDefaultViewModelProviderFactory factoryOwner;
        switch (this.index) {
            case 0:
                Lazy ownerLazy = (Lazy) this.extrasProducer;
                // getValue() must yield a ViewModelStoreOwner or null. Any other type throws
                // ClassCastException here.
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                // An owner that is not a HasDefaultViewModelProviderFactory yields no extras. instanceof
                // is also false for null,
                // so a null owner takes the same route.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                // A missing factory owner and a null from getDefaultViewModelCreationExtras() both end in
                // CreationExtras.Empty.INSTANCE, so the
                // lazy-owner cases never return null.
                CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    return Empty.INSTANCE;
                }
                return extras;
            case 1:
                // Cases 1 to 11 repeat case 0 step for step with numbered locals, so a change to
                // the fallback rule has to be made in all twelve lazy cases to keep them alike.
                Lazy ownerLazy2 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner2 = ((ViewModelStoreOwner) ownerLazy2.getValue());
                HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                CreationExtras extras2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : null;
                if (extras2 == null) {
                    return Empty.INSTANCE;
                }
                return extras2;
            case 2:
                Lazy ownerLazy3 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner3 = ((ViewModelStoreOwner) ownerLazy3.getValue());
                HasDefaultViewModelProviderFactory factoryOwner3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                CreationExtras extras3 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : null;
                if (extras3 == null) {
                    return Empty.INSTANCE;
                }
                return extras3;
            case 3:
                Lazy ownerLazy4 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner4 = ((ViewModelStoreOwner) ownerLazy4.getValue());
                HasDefaultViewModelProviderFactory factoryOwner4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                CreationExtras extras4 = factoryOwner4 != null ? factoryOwner4.getDefaultViewModelCreationExtras() : null;
                if (extras4 == null) {
                    return Empty.INSTANCE;
                }
                return extras4;
            case 4:
                Lazy ownerLazy5 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner5 = ((ViewModelStoreOwner) ownerLazy5.getValue());
                HasDefaultViewModelProviderFactory factoryOwner5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                CreationExtras extras5 = factoryOwner5 != null ? factoryOwner5.getDefaultViewModelCreationExtras() : null;
                if (extras5 == null) {
                    return Empty.INSTANCE;
                }
                return extras5;
            case 5:
                Lazy ownerLazy6 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner6 = ((ViewModelStoreOwner) ownerLazy6.getValue());
                HasDefaultViewModelProviderFactory factoryOwner6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                CreationExtras extras6 = factoryOwner6 != null ? factoryOwner6.getDefaultViewModelCreationExtras() : null;
                if (extras6 == null) {
                    return Empty.INSTANCE;
                }
                return extras6;
            case 6:
                Lazy ownerLazy7 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner7 = ((ViewModelStoreOwner) ownerLazy7.getValue());
                HasDefaultViewModelProviderFactory factoryOwner7 = owner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner7 : null;
                CreationExtras extras7 = factoryOwner7 != null ? factoryOwner7.getDefaultViewModelCreationExtras() : null;
                if (extras7 == null) {
                    return Empty.INSTANCE;
                }
                return extras7;
            case 7:
                Lazy ownerLazy8 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner8 = ((ViewModelStoreOwner) ownerLazy8.getValue());
                HasDefaultViewModelProviderFactory factoryOwner8 = owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null;
                CreationExtras extras8 = factoryOwner8 != null ? factoryOwner8.getDefaultViewModelCreationExtras() : null;
                if (extras8 == null) {
                    return Empty.INSTANCE;
                }
                return extras8;
            case 8:
                Lazy ownerLazy9 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner9 = ((ViewModelStoreOwner) ownerLazy9.getValue());
                HasDefaultViewModelProviderFactory factoryOwner9 = owner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner9 : null;
                CreationExtras extras9 = factoryOwner9 != null ? factoryOwner9.getDefaultViewModelCreationExtras() : null;
                if (extras9 == null) {
                    return Empty.INSTANCE;
                }
                return extras9;
            case 9:
                Lazy ownerLazy10 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner10 = ((ViewModelStoreOwner) ownerLazy10.getValue());
                HasDefaultViewModelProviderFactory factoryOwner10 = owner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner10 : null;
                CreationExtras extras10 = factoryOwner10 != null ? factoryOwner10.getDefaultViewModelCreationExtras() : null;
                if (extras10 == null) {
                    return Empty.INSTANCE;
                }
                return extras10;
            case 10:
                Lazy ownerLazy11 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner11 = ((ViewModelStoreOwner) ownerLazy11.getValue());
                HasDefaultViewModelProviderFactory factoryOwner11 = owner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner11 : null;
                CreationExtras extras11 = factoryOwner11 != null ? factoryOwner11.getDefaultViewModelCreationExtras() : null;
                if (extras11 == null) {
                    return Empty.INSTANCE;
                }
                return extras11;
            case 11:
                Lazy ownerLazy12 = (Lazy) this.extrasProducer;
                ViewModelStoreOwner owner12 = ((ViewModelStoreOwner) ownerLazy12.getValue());
                HasDefaultViewModelProviderFactory factoryOwner12 = owner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner12 : null;
                CreationExtras extras12 = factoryOwner12 != null ? factoryOwner12.getDefaultViewModelCreationExtras() : null;
                if (extras12 == null) {
                    return Empty.INSTANCE;
                }
                return extras12;
            // Reached by any index above 11 or below 0. Unlike the lazy cases, the result of f()
            // is returned with no empty-extras fallback.
            default:
                // The cast requires extrasProducer to be a Fragment. Passing a Lazy with such an
                // index throws ClassCastException.
                CreationExtras extras13 = ((Fragment) this.extrasProducer).requireActivity().getDefaultViewModelCreationExtras();
                return extras13;
        }
    }
}
