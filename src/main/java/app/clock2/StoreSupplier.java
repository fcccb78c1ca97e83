package app.clock2;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.c1_2;

import functions.Producer;
import runtime.ArityFunction;

/**
 * Producer that returns whatever the wrapped producer gives, cast to c1_2. The index does not
 * change the result.
 */
public final class StoreSupplier extends ArityFunction implements Producer {
    public final Producer producer;
    public final int index;

    public StoreSupplier(j1_2 fragmentOwner, int index) {
        super(0);
        this.index = index;
        this.producer = fragmentOwner;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Every index, including unknown ones, reaches createStore.
        switch (this.index) {
            case 0:
                return createStore();
            case 1:
                return createStore();
            case 2:
                return createStore();
            case 3:
                return createStore();
            case 4:
                return createStore();
            case 5:
                return createStore();
            case 6:
                return createStore();
            case 7:
                return createStore();
            case 8:
                return createStore();
            case 9:
                return createStore();
            case 10:
                return createStore();
            default:
                return createStore();
        }
    }

    public final c1_2 createStore() {
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if the producer returns another type. A null
                // result passes the cast and is returned as is.
                return (c1_2) this.producer.invoke();
            case 1:
                return (c1_2) this.producer.invoke();
            case 2:
                return (c1_2) this.producer.invoke();
            case 3:
                return (c1_2) this.producer.invoke();
            case 4:
                return (c1_2) this.producer.invoke();
            case 5:
                return (c1_2) this.producer.invoke();
            case 6:
                return (c1_2) this.producer.invoke();
            case 7:
                return (c1_2) this.producer.invoke();
            case 8:
                return (c1_2) this.producer.invoke();
            case 9:
                return (c1_2) this.producer.invoke();
            case 10:
                return (c1_2) this.producer.invoke();
            default:
                return (c1_2) this.producer.invoke();
        }
    }
}
