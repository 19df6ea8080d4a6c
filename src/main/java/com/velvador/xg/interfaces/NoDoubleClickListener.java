/*
 * Click listener that forwards to onNoDoubleClick only when at least 1000 ms have passed since the
 * last accepted click. lastClickTime starts at 0, so the first click always passes. Clicks at t,
 * t+400 and t+1000 pass, drop and pass.
 */
package com.velvador.xg.interfaces;

import android.view.View;

/**
 * 防重复点击：距上次点击不足 1000 ms 的点击被忽略
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
