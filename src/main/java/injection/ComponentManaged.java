package injection;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Android class that holds its own injection component; Hilt's managers find it as a
 * GeneratedComponentManager.
 */
public interface ComponentManaged extends GeneratedComponentManager<Object> {
}
