/*
 * Contract for supplying the Android Dialog to use as a custom waiting indicator.
 */
package com.velvador.xg.network_file.subsciber;

import android.app.Dialog;

/**
 * 提供自定义的等待框
 */
public interface IProgressDialog {
    Dialog getDialog();
}
