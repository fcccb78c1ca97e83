package textutil;

import kotlin.text.StringsKt;

/**
 * The settings dialog's name for Kotlin's trim of surrounding whitespace.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
