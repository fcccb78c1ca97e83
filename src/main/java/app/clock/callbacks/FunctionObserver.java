/*
 * Wraps a Kotlin `Function1` so it can be registered as a LiveData `Observer`. `onChanged` hands
 * each value straight to the wrapped function. `equals` and `hashCode` are based only on that
 * function, so two wrappers built around the same function are interchangeable when an observer is
 * added or removed. LiveData finds observers by equality, so `removeObserver` with a fresh wrapper
 * around the same function removes the one registered earlier. Observing with an equal wrapper
 * again is ignored for the same lifecycle owner and rejected by LiveData for a different one.
 */
package app.clock.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a Function1 to a lifecycle Observer. Every branch of every switch in this class
 * does the same thing, so `kind` tags the instance but never changes behaviour.
 */
public class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Any int is accepted. Values that no case lists, including negatives and everything above 28
     * (27 in the other switches), take the default branches.
     */
    public final int kind;
    /**
     * `final`, so every constructor path must assign it; the switch does this in each branch and
     * the default, so no kind leaves it unset. A null function is stored as given.
     */
    public final Function1 callback;

    /**
     * Kind 0 has no case here and falls to the default, which assigns the field the same way.
     */
    public FunctionObserver(Function1 callback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // Every case in this switch stores the same reference, so the wrapper holds the
                // function it was given, not a copy.
                this.callback = callback;
                break;
            case 2:
                this.callback = callback;
                break;
            case 3:
                this.callback = callback;
                break;
            case 4:
                this.callback = callback;
                break;
            case 5:
                this.callback = callback;
                break;
            case 6:
                this.callback = callback;
                break;
            case 7:
                this.callback = callback;
                break;
            case 8:
                this.callback = callback;
                break;
            case 9:
                this.callback = callback;
                break;
            case 10:
                this.callback = callback;
                break;
            case 11:
                this.callback = callback;
                break;
            case 12:
                this.callback = callback;
                break;
            case 13:
                this.callback = callback;
                break;
            case 14:
                this.callback = callback;
                break;
            case 15:
                this.callback = callback;
                break;
            case 16:
                this.callback = callback;
                break;
            case 17:
                this.callback = callback;
                break;
            case 18:
                this.callback = callback;
                break;
            case 19:
                this.callback = callback;
                break;
            case 20:
                this.callback = callback;
                break;
            case 21:
                this.callback = callback;
                break;
            case 22:
                this.callback = callback;
                break;
            case 23:
                this.callback = callback;
                break;
            case 24:
                this.callback = callback;
                break;
            case 25:
                this.callback = callback;
                break;
            case 26:
                this.callback = callback;
                break;
            case 27:
                this.callback = callback;
                break;
            case 28:
                this.callback = callback;
                break;
            default:
                this.callback = callback;
                break;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed on unchanged, including null, which LiveData can deliver. Whatever
        // the function returns is discarded, since `Observer.onChanged` returns nothing.
        switch (kind) {
            case 0:
                // A null `callback` makes this throw NullPointerException on the first delivered
                // value.
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            case 2:
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 4:
                callback.invoke(obj);
                return;
            case 5:
                callback.invoke(obj);
                return;
            case 6:
                callback.invoke(obj);
                return;
            case 7:
                callback.invoke(obj);
                return;
            case 8:
                callback.invoke(obj);
                return;
            case 9:
                callback.invoke(obj);
                return;
            case 10:
                callback.invoke(obj);
                return;
            case 11:
                callback.invoke(obj);
                return;
            case 12:
                callback.invoke(obj);
                return;
            case 13:
                callback.invoke(obj);
                return;
            case 14:
                callback.invoke(obj);
                return;
            case 15:
                callback.invoke(obj);
                return;
            case 16:
                callback.invoke(obj);
                return;
            case 17:
                callback.invoke(obj);
                return;
            case 18:
                callback.invoke(obj);
                return;
            case 19:
                callback.invoke(obj);
                return;
            case 20:
                callback.invoke(obj);
                return;
            case 21:
                callback.invoke(obj);
                return;
            case 22:
                callback.invoke(obj);
                return;
            case 23:
                callback.invoke(obj);
                return;
            case 24:
                callback.invoke(obj);
                return;
            case 25:
                callback.invoke(obj);
                return;
            case 26:
                callback.invoke(obj);
                return;
            case 27:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0: {
                // Both interface checks must pass, so plain observers and unrelated objects
                // compare unequal without any cast being tried.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    // Comparison goes through Intrinsics.areEqual rather than calling equals
                    // on the field directly.
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 1: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    // `kind` is not compared, so `new FunctionObserver(f, 3).equals(new
                    // FunctionObserver(f, 7))` is true for the same `f`.
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 2: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 3: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 4: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 5: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 6: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 7: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 8: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 9: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 10: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 11: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 12: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 13: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 14: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 15: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 16: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 17: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 18: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 19: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 20: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 21: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 22: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 23: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 24: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 25: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 26: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            case 27: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
            default: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(callback, ((FunctionObserver) obj).callback);
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // This matches `equals`: wrappers that compare equal share their function and so
                // hash the same, and `kind` is left out of both. With a null `callback` this
                // throws NullPointerException, unlike `equals`.
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            case 2:
                return callback.hashCode();
            case 3:
                return callback.hashCode();
            case 4:
                return callback.hashCode();
            case 5:
                return callback.hashCode();
            case 6:
                return callback.hashCode();
            case 7:
                return callback.hashCode();
            case 8:
                return callback.hashCode();
            case 9:
                return callback.hashCode();
            case 10:
                return callback.hashCode();
            case 11:
                return callback.hashCode();
            case 12:
                return callback.hashCode();
            case 13:
                return callback.hashCode();
            case 14:
                return callback.hashCode();
            case 15:
                return callback.hashCode();
            case 16:
                return callback.hashCode();
            case 17:
                return callback.hashCode();
            case 18:
                return callback.hashCode();
            case 19:
                return callback.hashCode();
            case 20:
                return callback.hashCode();
            case 21:
                return callback.hashCode();
            case 22:
                return callback.hashCode();
            case 23:
                return callback.hashCode();
            case 24:
                return callback.hashCode();
            case 25:
                return callback.hashCode();
            case 26:
                return callback.hashCode();
            case 27:
                return callback.hashCode();
            default:
                // Values outside the listed cases land here and hash like all the others, so a
                // wrapper's hash is the same whatever its kind.
                return callback.hashCode();
        }
    }

    /**
     * The wrapped function, which equals and hashCode compare by.
     */
    @Override
    public final Function getFunctionDelegate() {
        return callback;
    }
}
