/*
 * Holds references to the views of the home screen's event statistics block: one container and
 * eighteen text views. The text views cover three periods by three states, and each state has a
 * plain view and a "1" view. The class declares no variables and no binding logic. The constructor
 * only stores the views the subclass takes from the inflated layout, and the enclosing home
 * binding writes counts into the plain views.
 */
package com.velvador.xg.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 首页事件统计：七天、三十天、本年
 */
public abstract class IncludeHomeEventBinding extends ViewDataBinding {
    /**
     * The container of the whole block. The subclass takes it from slot 0.
     */
    @NonNull
    public final RelativeLayout rlEvent;
    /**
     * The "1" views are only stored here. The home binding fills only the plain NodealwithEvent,
     * IsdealwithEvent and IngdealwithEvent views of each period.
     */
    @NonNull
    public final TextView tvSevendaysIngdealwith1Event;
    @NonNull
    public final TextView tvSevendaysIngdealwithEvent;
    @NonNull
    public final TextView tvSevendaysIsdealwith1Event;
    @NonNull
    public final TextView tvSevendaysIsdealwithEvent;
    @NonNull
    public final TextView tvSevendaysNodealwith1Event;
    @NonNull
    public final TextView tvSevendaysNodealwithEvent;
    @NonNull
    public final TextView tvThirtysdayIngdealwith1Event;
    @NonNull
    public final TextView tvThirtysdayIngdealwithEvent;
    @NonNull
    public final TextView tvThirtysdayIsdealwith1Event;
    @NonNull
    public final TextView tvThirtysdayIsdealwithEvent;
    @NonNull
    public final TextView tvThirtysdayNodealwith1Event;
    @NonNull
    public final TextView tvThirtysdayNodealwithEvent;
    @NonNull
    public final TextView tvYearsIngdealwith1Event;
    @NonNull
    public final TextView tvYearsIngdealwithEvent;
    @NonNull
    public final TextView tvYearsIsdealwith1Event;
    @NonNull
    public final TextView tvYearsIsdealwithEvent;
    @NonNull
    public final TextView tvYearsNodealwith1Event;
    @NonNull
    public final TextView tvYearsNodealwithEvent;

    /**
     * The parameter order is fixed, and the subclass passes slots in exactly this order. Swapping
     * two TextView arguments would still compile but would bind the wrong views.
     */
    protected IncludeHomeEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlEvent
        , TextView tvSevendaysIngdealwith1Event
        , TextView tvSevendaysIngdealwithEvent
        , TextView tvSevendaysIsdealwith1Event
        , TextView tvSevendaysIsdealwithEvent
        , TextView tvSevendaysNodealwith1Event
        , TextView tvSevendaysNodealwithEvent
        , TextView tvThirtysdayIngdealwith1Event
        , TextView tvThirtysdayIngdealwithEvent
        , TextView tvThirtysdayIsdealwith1Event
        , TextView tvThirtysdayIsdealwithEvent
        , TextView tvThirtysdayNodealwith1Event
        , TextView tvThirtysdayNodealwithEvent
        , TextView tvYearsIngdealwith1Event
        , TextView tvYearsIngdealwithEvent
        , TextView tvYearsIsdealwith1Event
        , TextView tvYearsIsdealwithEvent
        , TextView tvYearsNodealwith1Event
        , TextView tvYearsNodealwithEvent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEvent = rlEvent;
        this.tvSevendaysIngdealwith1Event = tvSevendaysIngdealwith1Event;
        this.tvSevendaysIngdealwithEvent = tvSevendaysIngdealwithEvent;
        this.tvSevendaysIsdealwith1Event = tvSevendaysIsdealwith1Event;
        this.tvSevendaysIsdealwithEvent = tvSevendaysIsdealwithEvent;
        this.tvSevendaysNodealwith1Event = tvSevendaysNodealwith1Event;
        this.tvSevendaysNodealwithEvent = tvSevendaysNodealwithEvent;
        this.tvThirtysdayIngdealwith1Event = tvThirtysdayIngdealwith1Event;
        this.tvThirtysdayIngdealwithEvent = tvThirtysdayIngdealwithEvent;
        this.tvThirtysdayIsdealwith1Event = tvThirtysdayIsdealwith1Event;
        this.tvThirtysdayIsdealwithEvent = tvThirtysdayIsdealwithEvent;
        this.tvThirtysdayNodealwith1Event = tvThirtysdayNodealwith1Event;
        this.tvThirtysdayNodealwithEvent = tvThirtysdayNodealwithEvent;
        this.tvYearsIngdealwith1Event = tvYearsIngdealwith1Event;
        this.tvYearsIngdealwithEvent = tvYearsIngdealwithEvent;
        this.tvYearsIsdealwith1Event = tvYearsIsdealwith1Event;
        this.tvYearsIsdealwithEvent = tvYearsIsdealwithEvent;
        this.tvYearsNodealwith1Event = tvYearsNodealwith1Event;
        this.tvYearsNodealwithEvent = tvYearsNodealwithEvent;
    }
}
