/*
 * Writes error-level logcat messages under the fixed tag "XG".
 */
package com.velvador.xg.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "XG";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
