/*
 * A grid layout manager that never scrolls vertically by itself, so vertical scrolling is left to
 * whatever contains the list.
 */
package com.velvador.xg.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动布局中的网格：不自行滚动，高度随内容撑开
 */
public class FlowGridLayoutManager extends GridLayoutManager {

    /**
     * The span count, orientation and reverse flag are passed to GridLayoutManager without change.
     */
    public FlowGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
