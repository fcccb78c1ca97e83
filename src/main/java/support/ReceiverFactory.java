package support;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt checks and view-model factories that the injected activities and fragments call under
 * this name; each hands on to Hilt's own.
 */
public final class ReceiverFactory {

    private ReceiverFactory() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** True when the app turned off Hilt's fix that makes getContext() null after detach. */
    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return isContextFixDisabled(context);
    }

    public static boolean isWrapped(Context context) {
        return isContextFixDisabled(context);
    }

    /** Wraps the fragment's default factory so Hilt view models are created through the graph. */
    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return viewModelFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return viewModelFactory(fragment, delegate);
    }

    /** The activity form of viewModelFactory. */
    public static ViewModelProvider.Factory wrap(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }
}
