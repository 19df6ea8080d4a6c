/*
 * Declares the event-detail screen's views, a nested media binding and a bindable eventEntity that
 * a subclass sets. The constructor stores each view. It then registers includeMedia as a contained
 * binding after assigning it, so the base class can drive the child's rebinds.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;



/**
 * 上报事件详情的视图，字段来自变量 eventEntity
 */
public abstract class ActivityRecordEventDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView etDetailedAddress;
    @NonNull
    public final TextView etIncidentSite;
    @NonNull
    public final IncludeMediaReportLayoutBinding includeMedia;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Holds the last value given to setEventEntity. It may be null, in which case the subclass
     * passes null to every bound text.
     */
    @Bindable
    protected com.velvador.xg.bean.response.EventListResponse.ListBean mEventEntity;

    protected ActivityRecordEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView etDetailedAddress
        , TextView etIncidentSite
        , IncludeMediaReportLayoutBinding includeMedia
        , LinearLayout llRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDetailedAddress = etDetailedAddress;
        this.etIncidentSite = etIncidentSite;
        this.includeMedia = includeMedia;
        this.llRoot = llRoot;
        setContainedBinding(this.includeMedia);
    }
    public abstract void setEventEntity(@Nullable com.velvador.xg.bean.response.EventListResponse.ListBean eventEntity);
}
