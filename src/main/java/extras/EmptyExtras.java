package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The empty view-model creation extras, handed on from the lifecycle library's own instance.
 */
public final class EmptyExtras {

    public static final CreationExtras.Empty INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyExtras() {
    }
}
