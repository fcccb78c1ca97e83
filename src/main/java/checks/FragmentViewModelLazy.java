/*
 * Builds the lazy holders the clock pages use for their view models and view-model owners, in the
 * same shape as Kotlin's fragment viewModels(). A page wraps its owner in an unsynchronized lazy,
 * a supplier turns that lazy into a ViewModelStoreOwner, and createViewModelLazy bundles the
 * store, extras and factory producers into one ViewModelLazy.
 */
package checks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The view-model lazies that the clock pages build, as fragment-ktx's viewModels() builds them.
 */
public final class FragmentViewModelLazy {

    private FragmentViewModelLazy() {
    }

    /**
     * The unsynchronized lazy that Kotlin's viewModels() builds for the owner: pages resolve it on
     * the main thread only.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Mode NONE takes no lock, so if two threads reach the first getValue together the
        // initializer can run twice.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /** The owner the lazy yields, as the view-model suppliers need it. */
    public static ViewModelStoreOwner resolveOwner(Lazy<?> owner) {
        // If the lazy yields something that is not a ViewModelStoreOwner, this cast throws
        // ClassCastException.
        return (ViewModelStoreOwner) owner.getValue();
    }

    /**
     * Fragment-ktx's createViewModelLazy: the view model is made on first getValue from the given
     * store, extras and factory.
     */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        // ViewModelLazy's constructor takes the factory producer before the extras producer, so
        // these two arguments are in the opposite order to this method's parameters.
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
