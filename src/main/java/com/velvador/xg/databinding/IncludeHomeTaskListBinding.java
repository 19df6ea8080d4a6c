/*
 * Declares typed references to the home task-list section: a CommonTabLayout, a plain RecyclerView
 * and a LoadMoreRecyclerView. All three are final and set once by the subclass constructor from
 * views found in the inflated layout.
 */
package com.velvador.xg.databinding;


import android.view.View;


import androidx.annotation.NonNull;


import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;

import com.velvador.xg.view.widget.LoadMoreRecyclerView;

/**
 * 首页任务列表：今日/未来一周标签、日期条、任务列表
 */
public abstract class IncludeHomeTaskListBinding extends ViewDataBinding {
    @NonNull
    public final LoadMoreRecyclerView rvInspectionTask;
    @NonNull
    public final RecyclerView rvWeekTime;
    @NonNull
    public final CommonTabLayout tabTimeTask;

    protected IncludeHomeTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadMoreRecyclerView rvInspectionTask
        , RecyclerView rvWeekTime
        , CommonTabLayout tabTimeTask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvInspectionTask = rvInspectionTask;
        this.rvWeekTime = rvWeekTime;
        this.tabTimeTask = tabTimeTask;
    }
}
