package text;

import kotlin.text.StringsKt;

/**
 * The time-selection dialog's name for Kotlin's trim of surrounding whitespace.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
