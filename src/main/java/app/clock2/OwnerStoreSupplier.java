package app.clock2;

import androidx.lifecycle.b1_2;

import functions.Producer;

import lazy.LazyValue;

import runtime.ArityFunction;

import util.Preconditions2;

/**
 * Producer that resolves the lazy owner on every call and returns the result of its i(). All
 * indices take the same path.
 */
public final class OwnerStoreSupplier extends ArityFunction implements Producer {
    public final int index;
    public final LazyValue owner;

    /**
     * Nothing is called on owner here. It is only resolved when invoke runs, so building this in a
     * fragment constructor touches no owner state.
     */
    public OwnerStoreSupplier(LazyValue owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Every index, including unknown ones, reaches createViewModelStore.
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

    public final b1_2 createViewModelStore() {
        switch (this.index) {
            case 0: {
                // The owner is resolved again on each call. The store is null-checked under the
                // name "owner.viewModelStore" before it is returned.
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 1: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 2: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 3: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 4: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 5: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 6: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 7: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 8: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 9: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            case 10: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
            // Keeps unlisted indices on the same path as 0 to 10, so any index is accepted.
            default: {
                b1_2 store = Preconditions2.ownerOf(this.owner).i();
                Preconditions2.checkExpressionNotNull(store, "owner.viewModelStore");
                return store;
            }
        }
    }
}
