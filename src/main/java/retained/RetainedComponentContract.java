package retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The component kept across an activity's configuration changes; Hilt sees it as its
 * ActivityRetainedComponent.
 */
public interface RetainedComponentContract extends ActivityRetainedComponent {
}
