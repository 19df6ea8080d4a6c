package com.velvador.xg.databinding;


import android.view.View;



import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;


import com.velvador.xg.bean.entity.TaskEntity;

/**
 * 巡检记录列表的一行
 */
public abstract class ItemRecordTaskBinding extends ViewDataBinding {
    @Bindable
    protected TaskEntity mHistoryEntity;

    protected ItemRecordTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHistoryEntity(@Nullable TaskEntity historyEntity);
}
