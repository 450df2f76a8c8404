/*
 * True for null or a zero-length string; a string of spaces counts as not empty.
 */
package com.hm.app.plugin.util;

public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
