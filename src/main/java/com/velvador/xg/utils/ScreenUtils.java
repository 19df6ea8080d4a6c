/*
 * Converts dp to pixels with rounding: 1 dp at density 2.75 gives 3.25, which truncates to 3.
 */
package com.velvador.xg.utils;

import com.velvador.xg.XGApplication;

public class ScreenUtils {

    public static int dip2px(int dp) {
        float density = XGApplication.getInstances().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
