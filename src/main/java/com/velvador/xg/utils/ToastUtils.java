/*
 * Shows a short toast from any thread: a call made off the main thread reposts itself to the main
 * looper and runs again there.
 */
package com.velvador.xg.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velvador.xg.XGApplication;

public class ToastUtils {

    public static void showShortToast(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(XGApplication.getInstances(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showShortToast(msg));
        }
    }
}
