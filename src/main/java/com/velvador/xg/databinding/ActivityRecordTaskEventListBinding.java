/*
 * Declares the record list screen's views as public final fields. These are a nested search
 * binding, two calendar image views, a status tab bar, a refreshable load-more list and four date
 * text views. It also holds a bindable Integer index whose setter a subclass supplies. The
 * constructor passes the binding component, root and field count to ViewDataBinding and stores the
 * views as given.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.CommonTabLayout;

import com.velvador.xg.view.widget.LoadMoreRecyclerView;

/**
 * 任务/事件记录列表的绑定，Index 标记选中的日期按钮(2 今日, 3 本周, 4 本月, 0 自定义日期)
 */
public abstract class ActivityRecordTaskEventListBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSearchLayoutBinding includeSrarch;
    @NonNull
    public final ImageView ivCalender;
    @NonNull
    public final ImageView ivCalenderStatus;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LoadMoreRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final CommonTabLayout tabTaskStatus;
    @NonNull
    public final TextView tvTaskTime1;
    @NonNull
    public final TextView tvTaskTime2;
    @NonNull
    public final TextView tvTaskTime3;
    @NonNull
    public final TextView tvTaskTime4;
    /**
     * Holds the value last passed to setIndex. getIndex returns it unchanged, and null is kept as
     * null.
     */
    @Bindable
    protected Integer mIndex;

    /**
     * tvTaskTime1 to tvTaskTime4 share a type, so the caller's arguments must follow this order. A
     * swap still compiles but moves the colouring onto a different view.
     */
    protected ActivityRecordTaskEventListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeSearchLayoutBinding includeSrarch
        , ImageView ivCalender
        , ImageView ivCalenderStatus
        , LinearLayout llRoot
        , LoadMoreRecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
        , CommonTabLayout tabTaskStatus
        , TextView tvTaskTime1
        , TextView tvTaskTime2
        , TextView tvTaskTime3
        , TextView tvTaskTime4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrarch = includeSrarch;
        this.ivCalender = ivCalender;
        this.ivCalenderStatus = ivCalenderStatus;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabTaskStatus = tabTaskStatus;
        this.tvTaskTime1 = tvTaskTime1;
        this.tvTaskTime2 = tvTaskTime2;
        this.tvTaskTime3 = tvTaskTime3;
        this.tvTaskTime4 = tvTaskTime4;
    }
    public abstract void setIndex(@Nullable java.lang.Integer Index);
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }
}
