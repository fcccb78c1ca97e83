/*
 * Supplies the ViewModelStore for view-model creation. invoke, the Function0 entry point, hands
 * off to createViewModelStore, which reads a ViewModelStoreOwner from the Lazy and returns that
 * owner's store after a non-null check. Both switches have labels 0 to 10 plus default. In
 * RomanClockFragment the same Lazy also feeds ExtrasSupplier, so the store and the extras come
 * from one owner.
 */
package app.clock2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Producer that resolves the lazy owner on every call and returns its getViewModelStore(). All
 * indices take the same path.
 */
public final class OwnerStoreSupplier extends Lambda implements Function0 {
    /**
     * Only chooses a switch branch, so any int, 11 included, gives the same store.
     */
    public final int index;
    /**
     * RomanClockFragment passes the same Lazy to ExtrasSupplier, so both suppliers resolve one
     * owner.
     */
    public final Lazy owner;

    public OwnerStoreSupplier(Lazy owner, int index) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 11, as RomanClockFragment passes, has no label here and lands in default, which
        // returns the same result.
        switch (this.index) {
            case 0:
                return createViewModelStore();
            case 1:
                return createViewModelStore();
            case 2:
                return createViewModelStore();
            case 3:
                return createViewModelStore();
            case 4:
                return createViewModelStore();
            case 5:
                return createViewModelStore();
            case 6:
                return createViewModelStore();
            case 7:
                return createViewModelStore();
            case 8:
                return createViewModelStore();
            case 9:
                return createViewModelStore();
            case 10:
                return createViewModelStore();
            default:
                return createViewModelStore();
        }
    }

    /**
     * Despite its name it constructs nothing. It returns whatever store the owner reports from
     * getViewModelStore().
     */
    public final ViewModelStore createViewModelStore() {
        switch (this.index) {
            case 0: {
                // A value from the Lazy that is not a ViewModelStoreOwner throws
                // ClassCastException. A null value makes the getViewModelStore() call throw
                // NullPointerException.
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                // A null store is rejected here with an exception naming owner.viewModelStore, so
                // callers never receive null.
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 1: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 2: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 3: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 4: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 5: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 6: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 7: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 8: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 9: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 10: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            // Reached by 11 and by any negative or larger index, with the same steps as the
            // numbered cases.
            default: {
                ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
        }
    }
}
