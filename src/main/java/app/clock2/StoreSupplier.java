/*
 * Turns a plain producer into a ViewModelStoreOwner producer for FragmentViewModelLazy.lazy. In
 * RomanClockFragment it wraps a producer returning the fragment itself. The resulting Lazy then
 * feeds both OwnerStoreSupplier and ExtrasSupplier, so all of them see one owner.
 */
package app.clock2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producer that returns whatever the wrapped producer gives, cast to ViewModelStoreOwner. The index does not
 * change the result.
 */
public final class StoreSupplier extends Lambda implements Function0 {
    /**
     * Invoked once per createOwner call. This class stores none of its results.
     */
    public final Function0 producer;
    /**
     * Labels stop at 10, so the 11 that RomanClockFragment passes goes to default in both
     * switches.
     */
    public final int index;

    public StoreSupplier(Function0 fragmentOwner, int index) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.index = index;
        this.producer = fragmentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every index, including unknown ones, reaches createOwner.
        switch (this.index) {
            case 0:
                return createOwner();
            case 1:
                return createOwner();
            case 2:
                return createOwner();
            case 3:
                return createOwner();
            case 4:
                return createOwner();
            case 5:
                return createOwner();
            case 6:
                return createOwner();
            case 7:
                return createOwner();
            case 8:
                return createOwner();
            case 9:
                return createOwner();
            case 10:
                return createOwner();
            default:
                return createOwner();
        }
    }

    /**
     * Each branch casts the producer's result. A non-owner throws ClassCastException, while null
     * passes the cast and is returned as null.
     */
    public final ViewModelStoreOwner createOwner() {
        switch (this.index) {
            case 0:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 1:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 2:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 3:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 4:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 5:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 6:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 7:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 8:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 9:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 10:
                return (ViewModelStoreOwner) this.producer.invoke();
            default:
                return (ViewModelStoreOwner) this.producer.invoke();
        }
    }
}
