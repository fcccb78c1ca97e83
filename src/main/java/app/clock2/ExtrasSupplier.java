package app.clock2;

import androidx.lifecycle.c1_2;

import extras.EmptyExtras;
import extras.ViewModelExtras;

import functions.Producer;

import lazy.LazyValue;

import runtime.ArityFunction;

import util.Preconditions2;

/**
 * Producer of view-model creation extras. For indices 0 to 11, extrasProducer must be a LazyValue.
 * For any other index it must be a w_2. A mismatch only shows as ClassCastException when invoke
 * runs, not at construction.
 */
public final class ExtrasSupplier extends ArityFunction implements Producer {
    public final int index;
    public final Object extrasProducer;

    /**
     * Typed as Object because the two index ranges need different producer types.
     */
    public ExtrasSupplier(Object extrasProducer, int index) {
        super(0);
        this.index = index;
        this.extrasProducer = extrasProducer;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Indices 0 to 11 and default all reach createCreationExtras, where the split by producer
        // type happens.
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

    public final ViewModelExtras createCreationExtras() {
        // Declared outside the switch. Only case 0 assigns it.
        androidx.lifecycle.j_2 factoryOwner;
        switch (this.index) {
            case 0:
                // The lazy owner is resolved here on every call, not at construction.
                LazyValue ownerLazy = (LazyValue) this.extrasProducer;
                c1_2 owner = Preconditions2.ownerOf(ownerLazy);
                // An owner that is not a j_2 yields no extras. instanceof is also false for null,
                // so a null owner takes the same route.
                if (owner instanceof androidx.lifecycle.j_2) {
                    factoryOwner = (androidx.lifecycle.j_2) owner;
                } else {
                    factoryOwner = null;
                }
                // A missing j_2 and a null from f() both end in EmptyExtras.INSTANCE, so the
                // lazy-owner cases never return null.
                ViewModelExtras extras = factoryOwner != null ? factoryOwner.f() : null;
                if (extras == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras;
            case 1:
                LazyValue ownerLazy2 = (LazyValue) this.extrasProducer;
                c1_2 owner2 = Preconditions2.ownerOf(ownerLazy2);
                // Same logic as case 0, written as a conditional. Cases 1 to 11 repeat it
                // unchanged, so a change to one must go to all twelve.
                androidx.lifecycle.j_2 factoryOwner2 = owner2 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner2 : null;
                ViewModelExtras extras2 = factoryOwner2 != null ? factoryOwner2.f() : null;
                if (extras2 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras2;
            case 2:
                LazyValue ownerLazy3 = (LazyValue) this.extrasProducer;
                c1_2 owner3 = Preconditions2.ownerOf(ownerLazy3);
                androidx.lifecycle.j_2 factoryOwner3 = owner3 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner3 : null;
                ViewModelExtras extras3 = factoryOwner3 != null ? factoryOwner3.f() : null;
                if (extras3 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras3;
            case 3:
                LazyValue ownerLazy4 = (LazyValue) this.extrasProducer;
                c1_2 owner4 = Preconditions2.ownerOf(ownerLazy4);
                androidx.lifecycle.j_2 factoryOwner4 = owner4 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner4 : null;
                ViewModelExtras extras4 = factoryOwner4 != null ? factoryOwner4.f() : null;
                if (extras4 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras4;
            case 4:
                LazyValue ownerLazy5 = (LazyValue) this.extrasProducer;
                c1_2 owner5 = Preconditions2.ownerOf(ownerLazy5);
                androidx.lifecycle.j_2 factoryOwner5 = owner5 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner5 : null;
                ViewModelExtras extras5 = factoryOwner5 != null ? factoryOwner5.f() : null;
                if (extras5 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras5;
            case 5:
                LazyValue ownerLazy6 = (LazyValue) this.extrasProducer;
                c1_2 owner6 = Preconditions2.ownerOf(ownerLazy6);
                androidx.lifecycle.j_2 factoryOwner6 = owner6 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner6 : null;
                ViewModelExtras extras6 = factoryOwner6 != null ? factoryOwner6.f() : null;
                if (extras6 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras6;
            case 6:
                LazyValue ownerLazy7 = (LazyValue) this.extrasProducer;
                c1_2 owner7 = Preconditions2.ownerOf(ownerLazy7);
                androidx.lifecycle.j_2 factoryOwner7 = owner7 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner7 : null;
                ViewModelExtras extras7 = factoryOwner7 != null ? factoryOwner7.f() : null;
                if (extras7 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras7;
            case 7:
                LazyValue ownerLazy8 = (LazyValue) this.extrasProducer;
                c1_2 owner8 = Preconditions2.ownerOf(ownerLazy8);
                androidx.lifecycle.j_2 factoryOwner8 = owner8 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner8 : null;
                ViewModelExtras extras8 = factoryOwner8 != null ? factoryOwner8.f() : null;
                if (extras8 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras8;
            case 8:
                LazyValue ownerLazy9 = (LazyValue) this.extrasProducer;
                c1_2 owner9 = Preconditions2.ownerOf(ownerLazy9);
                androidx.lifecycle.j_2 factoryOwner9 = owner9 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner9 : null;
                ViewModelExtras extras9 = factoryOwner9 != null ? factoryOwner9.f() : null;
                if (extras9 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras9;
            case 9:
                LazyValue ownerLazy10 = (LazyValue) this.extrasProducer;
                c1_2 owner10 = Preconditions2.ownerOf(ownerLazy10);
                androidx.lifecycle.j_2 factoryOwner10 = owner10 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner10 : null;
                ViewModelExtras extras10 = factoryOwner10 != null ? factoryOwner10.f() : null;
                if (extras10 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras10;
            case 10:
                LazyValue ownerLazy11 = (LazyValue) this.extrasProducer;
                c1_2 owner11 = Preconditions2.ownerOf(ownerLazy11);
                androidx.lifecycle.j_2 factoryOwner11 = owner11 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner11 : null;
                ViewModelExtras extras11 = factoryOwner11 != null ? factoryOwner11.f() : null;
                if (extras11 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras11;
            case 11:
                LazyValue ownerLazy12 = (LazyValue) this.extrasProducer;
                c1_2 owner12 = Preconditions2.ownerOf(ownerLazy12);
                androidx.lifecycle.j_2 factoryOwner12 = owner12 instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner12 : null;
                ViewModelExtras extras12 = factoryOwner12 != null ? factoryOwner12.f() : null;
                if (extras12 == null) {
                    return EmptyExtras.INSTANCE;
                }
                return extras12;
            // Reached by any index above 11 or below 0. Unlike the lazy cases, the result of f()
            // is returned with no EmptyExtras fallback.
            default:
                // The cast requires extrasProducer to be a w_2. Passing a LazyValue with such an
                // index throws ClassCastException.
                ViewModelExtras extras13 = ((androidx.fragment.app.w_2) this.extrasProducer).R().f();
                return extras13;
        }
    }
}
