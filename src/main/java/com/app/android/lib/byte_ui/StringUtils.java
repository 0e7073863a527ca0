package com.app.android.lib.byte_ui;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static final String UTF8_NAME = "utf8";

    /**
     * Count the number of times that a substring occurs within some text.
     *
     * @param text the text to be examined.
     * @param substring the substring to be sought in <code>text</code>.
     * @return the number of times <code>substring</code> occurs within
     *         <code>text</code>.
     */
    public static int countOccurrences(String text, String substring) {
        // A null or empty substring yields 0, because an empty one matches at index 0 every time
        // and the loop would never advance.
        if (substring == null || substring.length() == 0) {
            return 0;
        }
        int count = 0;
        int start = 0;
        int index = 0;
        do {
            // Matches do not overlap since the text is cut after each one, so "aaaa" with "aa"
            // counts 2.
            index = text.indexOf(substring);
            if (index != -1) {
                ++count;
                start = index + substring.length();
                text = text.substring(start);
            } else {
                break;
            }
        } while (true);
        return count;
    }

    /**
     * Extract the path from a URL.
     *
     * @param url a URL.
     * @return the path portion of <code>url</code>.
     */
    public static String extractPath(String url) {
        if (url.startsWith("http://")) {
            url = url.substring("http://".length());
        } else if (url.startsWith("https://")) {
            url = url.substring("https://".length());
        }
        for (int i = 0; i < url.length(); ++i) {
            if (url.charAt(i) == '/') {
                url = url.substring(i);
                break;
            }
        }
        return url;
    }

    /**
     * Find leading whitespace in a string.
     *
     * @param text a string.
     * @return the index in <code>text</code> of the first non-whitespace
     *         character in <code>text</code>; or the length of
     *         <code>text</code> if the entire string is whitespace.
     */
    public static int skipLeadingWhitespace(String text) {
        return skipWhitespace(text, 0);
    }

    /**
     * Skip to the next non-whitespace character in a string.
     *
     * @param text a string.
     * @param startPos a position within <code>text</code> to begin the search.
     * @return the index of the first non-whitespace position in <code>text</code>
     *         following <code>startPos</code>; or the length of <code>text</code>
     *         if <code>text</code> is whitespace from <code>startPos</code> to
     *         the end.
     */
    public static int skipWhitespace(String text, int startPos) {
        int i;
        // Only the four characters in isWhitespace count. A startPos at or past the end is
        // returned unchanged.
        for (i = startPos; i < text.length() && isWhitespace(text.charAt(i)); ++i) {
            // no body
        }
        return i;
    }

    /**
     * Removes the file extension from a filename.
     *
     * @param filename a filename.
     * @return the filename with any extension removed from the end.
     */
    public static String stripExtension(String filename) {
        // Only the last dot is cut, so "a.tar.gz" gives "a.tar" and ".bashrc" gives "".
        int dotIndex = filename.lastIndexOf('.');
        if (dotIndex < 0) {
            return filename;
        } else {
            return filename.substring(0, dotIndex);
        }
    }

    /**
     * Remove \r characters from text.
     *
     * @param text a string to be cleaned.
     * @return the string with all carriage returns removed and then trimmed.
     */
    public static String cleanText(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c != '\r') {
                builder.append(c);
            }
        }
        // trim runs after the \r removal, so leading and trailing spaces, tabs and \n go too,
        // while inner \n are kept.
        return builder.toString().trim();
    }

    /**
     * Split a string on any of the specified characters.
     *
     * @param text string to be split.
     * @param delimiters characters to split on.
     * @param keepEmpty if true, include empty substrings, otherwise ignore
     *        them.
     * @return a list of strings.
     */
    public static List<String> splitAnyOf(String text, String delimiters, boolean keepEmpty) {
        List<String> strings = new ArrayList<String>();
        // Each delimiter character ends one piece. A trailing delimiter adds no final empty piece
        // even with keepEmpty, because the loop stops once start reaches the length. For example,
        // "a,,b," split on "," with keepEmpty gives [a, "", b]. Empty text gives an empty list.
        for (int start = 0; start < text.length(); ) {
            int end;
            for (end = start; end < text.length(); ++end) {
                char c = text.charAt(end);
                if (delimiters.indexOf(c) != -1) {
                    // c is one of the delimiters.
                    break;
                }
            }
            if (keepEmpty || end > start) {
                strings.add(text.substring(start, end));
            }
            start = end + 1;
        }
        return strings;
    }

    /**
     * Split a string on a substring.
     *
     * @param text string to be split.
     * @param delimiter substring to split on.
     * @param keepEmpty if true, include empty substrings, otherwise ignore
     *        them.
     * @return a list of strings.
     */
    public static List<String> splitBy(String text, String delimiter, boolean keepEmpty) {
        List<String> strings = new ArrayList<String>();
        int start = 0;
        // The remainder after the last delimiter is never empty here, since start is below the
        // length. For example, "a--b--" split on "--" gives [a, b].
        while (start < text.length()) {
            int end = text.indexOf(delimiter, start);
            if (end == -1) {
                // No delimiter left. Add the remainder of the text.
                strings.add(text.substring(start));
                break;
            } else {
                if (keepEmpty || end > start) {
                    strings.add(text.substring(start, end));
                }
                start = end + delimiter.length();
            }
        }
        return strings;
    }

    /**
     * Extract the leading substring until one of delimiters occurs.
     *
     * @param source string to search.
     * @param delimiters characters to search for.
     * @return the substring of <code>source</code> occurring before the first
     *         delimiter in <code>delimiters</code>, or all of <code>source</code>
     *         if none occurs.
     */
    public static String substringBeforeAny(String source, String delimiters) {
        for (int i = 0; i < source.length(); ++i) {
            char c = source.charAt(i);
            if (delimiters.indexOf(c) != -1) {
                return source.substring(0, i);
            }
        }
        return source;
    }

    /**
     * Remove all non-digit characters from text.
     *
     * @param s text.
     * @return a string containing only the digits contained in <code>s</code>,
     *         in the same order.
     */
    public static String digitsOnly(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            // Only ASCII 0 to 9 are kept, so other Unicode digits are dropped.
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A substring method with clamped bounds.
     *
     * @param s a string.
     * @param start an index within <code>s</code>.
     * @param end an index within <code>s</code>.
     * @return the result of <code>s.substring(start, end)</code>, with
     *         <code>start</code> raised to 0 if negative and <code>end</code>
     *         lowered to the length of <code>s</code> if beyond it.
     */
    public static String safeSubstring(String s, int start, int end) {
        // Only start is raised and only end is lowered, so start > end or a negative end is passed
        // on to substring unchanged.
        if (start < 0) {
            start = 0;
        }
        if (end > s.length()) {
            end = s.length();
        }
        return s.substring(start, end);
    }

    /**
     * Return just the first space-delimited word of a string.
     *
     * @param s a string.
     * @return the leading space-delimited run of characters.
     */
    public static String firstWord(String s) {
        // Only a space splits words, so a tab inside the trimmed text stays part of the first
        // word. Blank input gives "".
        String trimmed = s.trim();
        int space = trimmed.indexOf(' ');
        if (space == -1) {
            return trimmed;
        } else {
            return trimmed.substring(0, space);
        }
    }

    public static String nullToEmpty(String str) {
        // Only the literal text "null" becomes "", and a null reference is returned as null.
        if ("null".equals(str)) {
            return "";
        }
        return str;
    }

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    public static String join(List<String> list, char separator, boolean ignoreNull) {
        // A null list gives "" when ignoreNull is set and null otherwise. Null elements are
        // appended as the text "null" in both cases.
        if (list == null && ignoreNull) {
            return "";
        } else if (list == null && !ignoreNull) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); ++i) {
                builder.append(list.get(i));
                if (i < list.size() - 1) {
                    builder.append(separator);
                }
            }
            return builder.toString();
        }
    }

    static final String HEX_DIGITS = "0123456789ABCDEF";

    /**
     * Null or empty input gives "". Only the first character is uppercased and the rest is left as
     * it is.
     */
    public static String capitalize(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        char c = text.charAt(0);
        if (Character.isUpperCase(c)) {
            return text;
        }
        return Character.toUpperCase(c) + text.substring(1);
    }
}
