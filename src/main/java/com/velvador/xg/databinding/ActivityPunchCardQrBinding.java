/*
 * Declares the punch-card screen's views, including a nested media binding, as public final
 * fields. The constructor stores each view as given. It then registers includeMedia with
 * setContainedBinding, so the base class treats it as a child binding. That call must come after
 * the assignment, because it reads the field.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;


import androidx.databinding.ViewDataBinding;



/**
 * 扫码打卡界面的视图
 */
public abstract class ActivityPunchCardQrBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etDescribe;
    @NonNull
    public final IncludeMediaReportLayoutBinding includeMedia;
    @NonNull
    public final LinearLayout llRoot;

    protected ActivityPunchCardQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBack
        , Button btnCommit
        , EditText etDescribe
        , IncludeMediaReportLayoutBinding includeMedia
        , LinearLayout llRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCommit = btnCommit;
        this.etDescribe = etDescribe;
        this.includeMedia = includeMedia;
        this.llRoot = llRoot;
        setContainedBinding(this.includeMedia);
    }
}
