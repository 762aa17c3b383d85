// Stand-in for the .NET-on-Java runtime: the System.String members the converted code calls.
package clr.System;

import java.util.Locale;

/**
 * Imitates the System.String members that the converted code calls, on top of Java string
 * operations.
 */
public final class StringStaticWrapper {
    public static final String Empty = "";

    private StringStaticWrapper() {
    }

    /** String.Format: {n} gives args[n] (null as ""), {{ and }} give braces. */
    public static String Format(String format, Object... args) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if ((c == '{' || c == '}') && i + 1 < format.length() && format.charAt(i + 1) == c) {
                out.append(c);
                i++;
            } else if (c == '{') {
                int close = format.indexOf('}', i);
                int index;
                try {
                    // A format item with an alignment or a format string, such as {0:N2}, throws
                    // here, whereas .NET formats the value.
                    index = Integer.parseInt(format.substring(i + 1, close < 0 ? i + 1 : close).trim());
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Input string was not in a correct format.");
                }
                if (index >= args.length) {
                    throw new IllegalArgumentException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                }
                out.append(args[index] == null ? "" : args[index].toString());
                i = close;
            } else if (c == '}') {
                throw new IllegalArgumentException("Input string was not in a correct format.");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** String.Concat: null parts count as empty. */
    public static String Concat(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            out.append(part == null ? "" : part);
        }
        return out.toString();
    }

    public static String Replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static boolean StartsWith(String s, String value) {
        return s.startsWith(value);
    }

    public static boolean IsNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static int IndexOf(String s, String value) {
        return s.indexOf(value);
    }

    public static String ToLower(String s) {
        // Lowers with root-locale rules, whereas .NET's ToLower() follows the current culture.
        return s.toLowerCase(Locale.ROOT);
    }

    public static String Substring(String s, int startIndex) {
        return s.substring(startIndex);
    }
}
