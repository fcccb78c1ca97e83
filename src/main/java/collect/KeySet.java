/*
 * Copies view-model class names into a HashSet sized for the expected count. Each element is cast
 * to String, and duplicate names collapse into one entry.
 */
package collect;

import java.util.HashSet;

/**
 * The fixed set of view-model class names a component can create.
 */
public final class KeySet extends HashSet<String> {
    private KeySet(int expectedSize) {
        super(expectedSize);
    }

    public static KeySet of(int expectedSize, Object[] names) {
        KeySet set = new KeySet(expectedSize);
        for (Object name : names) {
            set.add((String) name);
        }
        return set;
    }
}
