package lifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What an activity component hands Hilt's view-model factories; Hilt reads it as its activity
 * entry point.
 */
public interface ActivityViewModelEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
}
