/*
 * Holds references to the views of the home screen's task statistics block. It stores a container,
 * three row layouts for today, and text views for the completed, nodealwith and notunfinished
 * counts of today, seven days, thirty days and the year. The periods other than today also have a
 * "1" view for each state, which today lacks. There is no binding logic here: the constructor
 * stores the views, and the home binding writes counts into the plain views of each period.
 */
package com.velvador.xg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 首页巡检任务统计：今日、七天、三十天、本年
 */
public abstract class IncludeHomeTaskBinding extends ViewDataBinding {
    /**
     * The three LinearLayouts wrap today's three counts. No code shown here writes to them.
     */
    @NonNull
    public final LinearLayout llTodayCompleted;
    @NonNull
    public final LinearLayout llTodayNodealwith;
    @NonNull
    public final LinearLayout llTodayNotunfinished;
    /**
     * The container of the whole block.
     */
    @NonNull
    public final RelativeLayout rlTask;
    /**
     * The "1" views are stored, but the home binding writes only the plain views, for example
     * tvSevendaysCompleted and not tvSevendaysCompleted1.
     */
    @NonNull
    public final TextView tvSevendaysCompleted;
    @NonNull
    public final TextView tvSevendaysCompleted1;
    @NonNull
    public final TextView tvSevendaysNodealwith;
    @NonNull
    public final TextView tvSevendaysNodealwith1;
    @NonNull
    public final TextView tvSevendaysNotunfinished;
    @NonNull
    public final TextView tvSevendaysNotunfinished1;
    @NonNull
    public final TextView tvThirtysdayCompleted;
    @NonNull
    public final TextView tvThirtysdayCompleted1;
    @NonNull
    public final TextView tvThirtysdayNodealwith;
    @NonNull
    public final TextView tvThirtysdayNodealwith1;
    @NonNull
    public final TextView tvThirtysdayNotunfinished;
    @NonNull
    public final TextView tvThirtysdayNotunfinished1;
    /**
     * Today's three counts come from the today task bean. Today has no "1" variants.
     */
    @NonNull
    public final TextView tvTodayCompleted;
    @NonNull
    public final TextView tvTodayNodealwith;
    @NonNull
    public final TextView tvTodayNotunfinished;
    @NonNull
    public final TextView tvYearsCompleted;
    @NonNull
    public final TextView tvYearsCompleted1;
    @NonNull
    public final TextView tvYearsNodealwith;
    @NonNull
    public final TextView tvYearsNodealwith1;
    @NonNull
    public final TextView tvYearsNotunfinished;
    @NonNull
    public final TextView tvYearsNotunfinished1;

    /**
     * The constructor takes twenty-five views in a fixed order. Many of them share the TextView
     * type, so a subclass that passes them in the wrong order still compiles but wires the wrong
     * views.
     */
    protected IncludeHomeTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTodayCompleted
        , LinearLayout llTodayNodealwith
        , LinearLayout llTodayNotunfinished
        , RelativeLayout rlTask
        , TextView tvSevendaysCompleted
        , TextView tvSevendaysCompleted1
        , TextView tvSevendaysNodealwith
        , TextView tvSevendaysNodealwith1
        , TextView tvSevendaysNotunfinished
        , TextView tvSevendaysNotunfinished1
        , TextView tvThirtysdayCompleted
        , TextView tvThirtysdayCompleted1
        , TextView tvThirtysdayNodealwith
        , TextView tvThirtysdayNodealwith1
        , TextView tvThirtysdayNotunfinished
        , TextView tvThirtysdayNotunfinished1
        , TextView tvTodayCompleted
        , TextView tvTodayNodealwith
        , TextView tvTodayNotunfinished
        , TextView tvYearsCompleted
        , TextView tvYearsCompleted1
        , TextView tvYearsNodealwith
        , TextView tvYearsNodealwith1
        , TextView tvYearsNotunfinished
        , TextView tvYearsNotunfinished1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTodayCompleted = llTodayCompleted;
        this.llTodayNodealwith = llTodayNodealwith;
        this.llTodayNotunfinished = llTodayNotunfinished;
        this.rlTask = rlTask;
        this.tvSevendaysCompleted = tvSevendaysCompleted;
        this.tvSevendaysCompleted1 = tvSevendaysCompleted1;
        this.tvSevendaysNodealwith = tvSevendaysNodealwith;
        this.tvSevendaysNodealwith1 = tvSevendaysNodealwith1;
        this.tvSevendaysNotunfinished = tvSevendaysNotunfinished;
        this.tvSevendaysNotunfinished1 = tvSevendaysNotunfinished1;
        this.tvThirtysdayCompleted = tvThirtysdayCompleted;
        this.tvThirtysdayCompleted1 = tvThirtysdayCompleted1;
        this.tvThirtysdayNodealwith = tvThirtysdayNodealwith;
        this.tvThirtysdayNodealwith1 = tvThirtysdayNodealwith1;
        this.tvThirtysdayNotunfinished = tvThirtysdayNotunfinished;
        this.tvThirtysdayNotunfinished1 = tvThirtysdayNotunfinished1;
        this.tvTodayCompleted = tvTodayCompleted;
        this.tvTodayNodealwith = tvTodayNodealwith;
        this.tvTodayNotunfinished = tvTodayNotunfinished;
        this.tvYearsCompleted = tvYearsCompleted;
        this.tvYearsCompleted1 = tvYearsCompleted1;
        this.tvYearsNodealwith = tvYearsNodealwith;
        this.tvYearsNodealwith1 = tvYearsNodealwith1;
        this.tvYearsNotunfinished = tvYearsNotunfinished;
        this.tvYearsNotunfinished1 = tvYearsNotunfinished1;
    }
}
