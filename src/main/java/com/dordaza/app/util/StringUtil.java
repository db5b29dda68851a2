/*
 * String checks.
 */
package com.dordaza.app.util;

public class StringUtil {

    /**
     * True for null and for text that is only white space.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
