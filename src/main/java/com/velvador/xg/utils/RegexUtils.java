/*
 * Accepts exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more digits.
 */
package com.velvador.xg.utils;

public class RegexUtils {

    //中国大陆手机号
    public static boolean isMobileExact(String input) {
        return input != null && input.matches("^1[3-9]\\d{9}$");
    }
}
