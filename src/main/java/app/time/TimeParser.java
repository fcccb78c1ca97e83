/*
 * Breaks a time string on colons and trims each piece, leaving number parsing to the caller.
 */
package app.time;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a stored "HH:mm" window time into its parts: element 0 is the hour and element 1 the
 * minute, both still text. Text without a colon gives a one-element list, so asking for the minute
 * throws and the caller treats the time as unreadable.
 */
public final class TimeParser {

    public final List<String> parse(String time) {
        List<String> parts = new ArrayList<>();
        // split drops trailing empty pieces, so "7:" gives ["7"], while an empty string gives one
        // empty element and " 07 : 30 " gives ["07", "30"]; null throws.
        for (String part : time.split(":")) {
            parts.add(part.trim());
        }
        return parts;
    }
}
