package generated;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the app's hand-written injection components; Hilt finds them as GeneratedComponent.
 */
public interface ComponentMarker extends GeneratedComponent {
}
