package lifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What a fragment component hands Hilt's view-model factories; Hilt reads it as its fragment
 * entry point.
 */
public interface FragmentViewModelEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
}
