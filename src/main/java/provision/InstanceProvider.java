package provision;

import javax.inject.Provider;

/**
 * Hands out one object of the graph.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
