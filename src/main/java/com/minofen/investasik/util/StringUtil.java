/*
 * A single null-safe check: only a null or zero-length string counts as empty.
 */
package com.minofen.investasik.util;

public class StringUtil {

    /**
     * False for null and for "", true otherwise (a blank " " counts as not empty).
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
