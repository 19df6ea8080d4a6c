/*
 * Single-callback hook, invoked as onCancelProgress, for cancelling a progress indicator.
 */
package com.velvador.xg.network_file.subsciber;

public interface ProgressCancelListener {
    void onCancelProgress();
}
