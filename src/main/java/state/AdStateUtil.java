/*
 * Maps ad type codes to zero-based states by subtraction.
 */
package state;

/**
 * Turns an ad type code into the state AdManager and the settings dialog switch on. The codes
 * count from 1 (1 = AdMob first with MAX as fallback, 2 = MAX first with AdMob as fallback, the
 * values the ad listeners compare adType with); the states count from 0.
 */
public final class AdStateUtil {

    private AdStateUtil() {
    }

    /**
     * adType 1 gives 0 and 2 gives 1; nothing is range-checked, so 0 would give -1.
     */
    public static int resolveState(int adType) {
        return adType - 1;
    }
}
