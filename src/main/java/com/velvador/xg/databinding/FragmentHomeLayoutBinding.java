/*
 * Declares the views of the home fragment layout that code can reach, including the bindings of
 * its three included sections, plus seven statistic values that the layout binds. The constructor
 * only stores the views it is given. The subclass supplies those views from the inflated layout
 * and implements the setters, which write the protected fields and schedule a rebind.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.velvador.xg.bean.response.StatisticsResponse;
import com.velvador.xg.view.widget.BannerTextView;

/**
 * 首页：公告、四个入口、任务/事件统计和任务列表
 */
public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
    /**
     * These are the bindings of the included layouts. Their inner views are reached through them,
     * for example includeTask.tvTodayCompleted.
     */
    @NonNull
    public final IncludeHomeEventBinding includeEvent;
    @NonNull
    public final IncludeHomeTaskBinding includeTask;
    @NonNull
    public final IncludeHomeTaskListBinding includeTaskList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final BannerTextView tvBanner;
    @NonNull
    public final TextView tvHelpIcon;
    @NonNull
    public final TextView tvInspectionIcon;
    @NonNull
    public final TextView tvReportIcon;
    @NonNull
    public final TextView tvTaskIcon;
    /**
     * Four task statistics, for today, seven days, thirty days and the year. The subclass reads
     * each one when its dirty bit or a full invalidation is set, and null is allowed.
     */
    @Bindable
    protected StatisticsResponse.TaskStatisticsBean mTodayTaskEntity;
    @Bindable
    protected StatisticsResponse.TaskStatisticsBean mSevendaysTaskEntity;
    @Bindable
    protected StatisticsResponse.TaskStatisticsBean mThirtysdayTaskEntity;
    @Bindable
    protected StatisticsResponse.TaskStatisticsBean mYearsTaskEntity;
    /**
     * Three event statistics. Unlike the task statistics, there is no today entry for events.
     */
    @Bindable
    protected StatisticsResponse.EventStatisticsBean mSevendaysEventEntity;
    @Bindable
    protected StatisticsResponse.EventStatisticsBean mThirtysdayEventEntity;
    @Bindable
    protected StatisticsResponse.EventStatisticsBean mYearsEventEntity;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because none of the
     * variables is observed field by field.
     */
    protected FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeHomeEventBinding includeEvent
        , IncludeHomeTaskBinding includeTask
        , IncludeHomeTaskListBinding includeTaskList
        , SwipeRefreshLayout swipeRefreshLayout
        , Toolbar toolbar
        , BannerTextView tvBanner
        , TextView tvHelpIcon
        , TextView tvInspectionIcon
        , TextView tvReportIcon
        , TextView tvTaskIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeEvent = includeEvent;
        this.includeTask = includeTask;
        this.includeTaskList = includeTaskList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvBanner = tvBanner;
        this.tvHelpIcon = tvHelpIcon;
        this.tvInspectionIcon = tvInspectionIcon;
        this.tvReportIcon = tvReportIcon;
        this.tvTaskIcon = tvTaskIcon;
    }
    /**
     * The subclass implements these setters. Callers should go through them, or through
     * setVariable, rather than writing the fields, because only the setters mark the binding
     * dirty.
     */
    public abstract void setTodayTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean todayTaskEntity);
    public abstract void setSevendaysTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean sevendaysTaskEntity);
    public abstract void setThirtysdayTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean thirtysdayTaskEntity);
    public abstract void setYearsTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean yearsTaskEntity);
    public abstract void setSevendaysEventEntity(@Nullable StatisticsResponse.EventStatisticsBean sevendaysEventEntity);
    public abstract void setThirtysdayEventEntity(@Nullable StatisticsResponse.EventStatisticsBean thirtysdayEventEntity);
    public abstract void setYearsEventEntity(@Nullable StatisticsResponse.EventStatisticsBean yearsEventEntity);
}
