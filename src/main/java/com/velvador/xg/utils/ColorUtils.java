/*
 * Holds one public static array of seven fixed int values; the reference is final, but its
 * elements can be reassigned.
 */
package com.velvador.xg.utils;

public class ColorUtils {
    public static final int[] COLOR_ARRAY_MARK = {2131099729, 2131099691, 2131099752, 2131099847, 2131099796,
            2131099741, 2131099745};
}
