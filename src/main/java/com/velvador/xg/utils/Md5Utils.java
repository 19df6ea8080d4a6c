/*
 * Hashes text encoded in the given charset with MD5 and returns the digest as 32 uppercase hex
 * characters.
 */
package com.velvador.xg.utils;

import java.security.MessageDigest;

public class Md5Utils {

    //返回大写十六进制的 MD5
    public static String md5(String text, String charset) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown charset name is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
