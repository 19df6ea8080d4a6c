/*
 * Declares the event-report screen's views as public final fields. These are input and picker
 * fields, seven plain View fields whose names start with line, the row containers, several
 * TextViews named nustFill, a scroll view and a nested media binding. It also holds a bindable
 * Integer index. The constructor stores the 31 views in declaration order and registers
 * includeMedia as a contained binding. setIndex is abstract, and getIndex returns the stored
 * value.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;



/**
 * 事件上报界面的视图，Index 决定哪条下划线高亮
 */
public abstract class ActivityReportedEventBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etDescribe;
    @NonNull
    public final EditText etDetailedAddress;
    /**
     * etEventType, etEventUnit and etIncidentSite are typed TextView, not EditText, despite
     * sharing the et prefix with the editable fields.
     */
    @NonNull
    public final TextView etEventType;
    @NonNull
    public final TextView etEventUnit;
    @NonNull
    public final TextView etIncidentSite;
    @NonNull
    public final EditText etTaskTitle;
    @NonNull
    public final IncludeMediaReportLayoutBinding includeMedia;
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final View lineDetailedAddress;
    @NonNull
    public final View lineDetailedType;
    @NonNull
    public final View lineIncidentSite;
    @NonNull
    public final View lineTaskTitle;
    @NonNull
    public final View lineUnit;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout llDetailedAddress;
    @NonNull
    public final RelativeLayout llDetailedType;
    @NonNull
    public final RelativeLayout llIncidentSite;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RelativeLayout llTaskTitle;
    @NonNull
    public final RelativeLayout llUnit;
    @NonNull
    public final TextView nustFill;
    @NonNull
    public final TextView nustFill1;
    @NonNull
    public final TextView nustFill2;
    @NonNull
    public final TextView nustFill3;
    @NonNull
    public final TextView nustFill5;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvReportmark;
    @NonNull
    public final View vReportTitle;
    /**
     * Holds the last value a subclass's setIndex stored; getIndex returns it as is, null included.
     */
    @Bindable
    protected Integer mIndex;

    /**
     * There are ten TextView, eight View, five RelativeLayout and three EditText parameters.
     * Swapping two of the same type still compiles but binds the wrong view, so the argument order
     * must follow this list exactly.
     */
    protected ActivityReportedEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCommit
        , EditText etDescribe
        , EditText etDetailedAddress
        , TextView etEventType
        , TextView etEventUnit
        , TextView etIncidentSite
        , EditText etTaskTitle
        , IncludeMediaReportLayoutBinding includeMedia
        , View line
        , View line1
        , View lineDetailedAddress
        , View lineDetailedType
        , View lineIncidentSite
        , View lineTaskTitle
        , View lineUnit
        , LinearLayout llContent
        , RelativeLayout llDetailedAddress
        , RelativeLayout llDetailedType
        , RelativeLayout llIncidentSite
        , LinearLayout llRoot
        , RelativeLayout llTaskTitle
        , RelativeLayout llUnit
        , TextView nustFill
        , TextView nustFill1
        , TextView nustFill2
        , TextView nustFill3
        , TextView nustFill5
        , NestedScrollView scrollview
        , TextView tvDescribe
        , TextView tvReportmark
        , View vReportTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etDescribe = etDescribe;
        this.etDetailedAddress = etDetailedAddress;
        this.etEventType = etEventType;
        this.etEventUnit = etEventUnit;
        this.etIncidentSite = etIncidentSite;
        this.etTaskTitle = etTaskTitle;
        this.includeMedia = includeMedia;
        this.line = line;
        this.line1 = line1;
        this.lineDetailedAddress = lineDetailedAddress;
        this.lineDetailedType = lineDetailedType;
        this.lineIncidentSite = lineIncidentSite;
        this.lineTaskTitle = lineTaskTitle;
        this.lineUnit = lineUnit;
        this.llContent = llContent;
        this.llDetailedAddress = llDetailedAddress;
        this.llDetailedType = llDetailedType;
        this.llIncidentSite = llIncidentSite;
        this.llRoot = llRoot;
        this.llTaskTitle = llTaskTitle;
        this.llUnit = llUnit;
        this.nustFill = nustFill;
        this.nustFill1 = nustFill1;
        this.nustFill2 = nustFill2;
        this.nustFill3 = nustFill3;
        this.nustFill5 = nustFill5;
        this.scrollview = scrollview;
        this.tvDescribe = tvDescribe;
        this.tvReportmark = tvReportmark;
        this.vReportTitle = vReportTitle;
        // Must come after includeMedia is assigned, because it reads the field; this ties the
        // child's rebinds to this binding.
        setContainedBinding(this.includeMedia);
    }
    /**
     * How index affects the views is left to the subclass; this class only declares the setter.
     */
    public abstract void setIndex(@Nullable java.lang.Integer Index);
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }
}
