/*
 * Abstract data-binding class for one task row. It exposes the status TextView publicly as
 * tvStatus so callers can reach it directly. It holds the bound TaskEntity in mTaskEntity and
 * leaves setTaskEntity to the concrete subclass, which fills the row's views.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;


import com.velvador.xg.bean.entity.TaskEntity;

/**
 * 任务条目：名称、状态、路线、时间、打卡进度
 */
public abstract class ItemTaskLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStatus;
    @Bindable
    protected TaskEntity mTaskEntity;

    protected ItemTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatus = tvStatus;
    }
    public abstract void setTaskEntity(@Nullable TaskEntity taskEntity);
}
