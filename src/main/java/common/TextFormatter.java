/*
 * Swaps ASCII digits in a string for the digits of the locale chosen by settings.localeId and
 * leaves every other character as it is. Null text gives an empty string.
 */
package common;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.clock.ClockSettings;
import app.util.AppUtils;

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
        // The mapping adds each digit's value to this zero character, so it relies on the locale's
        // digits following the zero contiguously. For example, '7' becomes zero + 7.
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
}
