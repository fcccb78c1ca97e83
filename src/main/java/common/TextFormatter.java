package common;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.clock.ClockSettings;
import app.util.AppUtils;

import dagger.internal.Preconditions;

/**
 * Writes the digits of dial text in the language picked on the home screen, so that a Bengali or
 * Arabic dial shows its own numerals. Other characters pass through unchanged.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static String formatText(ClockSettings settings, String text) {
        if (text == null) {
            return "";
        }
        Locale locale = AppUtils.localeForIndex(settings.localeId);
        char zero = DecimalFormatSymbols.getInstance(locale).getZeroDigit();
        // English (and any locale with Latin digits) keeps the text as it is.
        if (zero == '0') {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return builder.toString();
    }

    /** The injection graph's check that a provided value is not null; hands on to Dagger's. */
    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** The component builder's check that a required module was set; hands on to Dagger's. */
    public static <T> void requireModule(T module, Class<T> moduleClass) {
        Preconditions.checkBuilderRequirement(module, moduleClass);
    }
}
