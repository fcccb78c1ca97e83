package callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view-model factory or store on demand, chosen by `kind`. The activity is
 * not touched until get() runs, so an instance can be built before the activity is ready.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return viewModelStore();
            case 1:
                return defaultViewModelFactory();
            case 2:
                return viewModelStore();
            case 3:
                return defaultViewModelFactory();
            case 4:
                return viewModelStore();
            case 5:
                return defaultViewModelFactory();
            case 6:
                return viewModelStore();
            case 7:
                return defaultViewModelFactory();
            case 8:
                return viewModelStore();
            case 9:
                return defaultViewModelFactory();
            case 10:
                return viewModelStore();
            case 11:
                return defaultViewModelFactory();
            case 12:
                return viewModelStore();
            case 13:
                return defaultViewModelFactory();
            case 14:
                return viewModelStore();
            case 15:
                return defaultViewModelFactory();
            case 16:
                return viewModelStore();
            case 17:
                return defaultViewModelFactory();
            case 18:
                return viewModelStore();
            case 19:
                return defaultViewModelFactory();
            case 20:
                return viewModelStore();
            case 21:
                return defaultViewModelFactory();
            case 22:
                return viewModelStore();
            case 23:
                return defaultViewModelFactory();
            case 24:
                return viewModelStore();
            case 25:
                return defaultViewModelFactory();
            case 26:
                return viewModelStore();
            case 27:
                return defaultViewModelFactory();
            case 28:
                return viewModelStore();
            default:
                return defaultViewModelFactory();
        }
    }

    /**
     * Returns the activity's default ViewModelProvider.Factory for every kind, whatever the method
     * name says.
     */
    public final ViewModelProvider.Factory viewModelStore() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 2:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getDefaultViewModelProviderFactory();
            case 6:
                return activity.getDefaultViewModelProviderFactory();
            case 8:
                return activity.getDefaultViewModelProviderFactory();
            case 10:
                return activity.getDefaultViewModelProviderFactory();
            case 12:
                return activity.getDefaultViewModelProviderFactory();
            case 14:
                return activity.getDefaultViewModelProviderFactory();
            case 16:
                return activity.getDefaultViewModelProviderFactory();
            case 18:
                return activity.getDefaultViewModelProviderFactory();
            case 20:
                return activity.getDefaultViewModelProviderFactory();
            case 22:
                return activity.getDefaultViewModelProviderFactory();
            case 24:
                return activity.getDefaultViewModelProviderFactory();
            case 26:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Returns the activity's ViewModelStore for every kind. ComponentActivity throws
     * IllegalStateException if this is called before the activity is attached to its Application.
     */
    public final ViewModelStore defaultViewModelFactory() {
        switch (kind) {
            case 1:
                return activity.getViewModelStore();
            case 3:
                return activity.getViewModelStore();
            case 5:
                return activity.getViewModelStore();
            case 7:
                return activity.getViewModelStore();
            case 9:
                return activity.getViewModelStore();
            case 11:
                return activity.getViewModelStore();
            case 13:
                return activity.getViewModelStore();
            case 15:
                return activity.getViewModelStore();
            case 17:
                return activity.getViewModelStore();
            case 19:
                return activity.getViewModelStore();
            case 21:
                return activity.getViewModelStore();
            case 23:
                return activity.getViewModelStore();
            case 25:
                return activity.getViewModelStore();
            case 27:
                return activity.getViewModelStore();
            default:
                return activity.getViewModelStore();
        }
    }

    /**
     * Only records its arguments and never reads the activity, which keeps construction free of
     * lifecycle requirements.
     */
    public ViewModelProducer(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }
}
