/*
 * Acts as a zero-argument function whose result depends only on whether kind is even or odd within
 * 0 to 28. Even kinds return the activity's default view-model factory, odd kinds its
 * ViewModelStore, and any kind outside that range falls to the store. invoke picks the branch, and
 * the two helpers then switch on kind again. Every branch in each helper makes the same activity
 * call, so the helper's answer never varies with kind.
 */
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
    /**
     * Even values 0 to 28 select the factory; odd values, values above 28 and negative values
     * select the store. For example 28 gives the factory, while 29 and -1 give the store.
     */
    public final int kind;
    /**
     * Kept without being read until invoke runs.
     */
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        // Each call reads the activity afresh, so nothing is cached between calls.
        switch (kind) {
            case 0:
                // Every even kind from 0 to 28 ends in this helper.
                return defaultViewModelFactory();
            case 1:
                // Every odd kind from 1 to 27 ends in this helper.
                return viewModelStore();
            case 2:
                return defaultViewModelFactory();
            case 3:
                return viewModelStore();
            case 4:
                return defaultViewModelFactory();
            case 5:
                return viewModelStore();
            case 6:
                return defaultViewModelFactory();
            case 7:
                return viewModelStore();
            case 8:
                return defaultViewModelFactory();
            case 9:
                return viewModelStore();
            case 10:
                return defaultViewModelFactory();
            case 11:
                return viewModelStore();
            case 12:
                return defaultViewModelFactory();
            case 13:
                return viewModelStore();
            case 14:
                return defaultViewModelFactory();
            case 15:
                return viewModelStore();
            case 16:
                return defaultViewModelFactory();
            case 17:
                return viewModelStore();
            case 18:
                return defaultViewModelFactory();
            case 19:
                return viewModelStore();
            case 20:
                return defaultViewModelFactory();
            case 21:
                return viewModelStore();
            case 22:
                return defaultViewModelFactory();
            case 23:
                return viewModelStore();
            case 24:
                return defaultViewModelFactory();
            case 25:
                return viewModelStore();
            case 26:
                return defaultViewModelFactory();
            case 27:
                return viewModelStore();
            case 28:
                return defaultViewModelFactory();
            // Reached by 29 and above and by every negative kind.
            default:
                return viewModelStore();
        }
    }

    /**
     * Returns the activity's default ViewModelProvider.Factory for every kind.
     */
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        // Every branch, default included, calls getDefaultViewModelProviderFactory on the same
        // activity, so the factory returned is the same whatever kind holds.
        switch (kind) {
            case 0:
                // Hands back the activity's own factory; nothing here builds a new one.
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
    public final ViewModelStore viewModelStore() {
        // As in defaultViewModelFactory, every branch makes the same call, so kind has no effect
        // on the store returned.
        switch (kind) {
            case 1:
                // Returns the store the activity owns, so every kind that reaches here shares one
                // store per activity.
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
        // The 0 passed to super is the lambda's arity, matching Function0.
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }
}
