/*
 * Abstract data-binding class for one day cell of the week strip. It keeps the bound
 * TaskResponse.FutureweeksMapBean in mWeekEntity, and the concrete subclass implements
 * setWeekEntity to store the bean and refresh the cell.
 */
package com.velvador.xg.databinding;


import android.view.View;



import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;


import com.velvador.xg.bean.response.TaskResponse;

/**
 * 未来一周的日期条目
 */
public abstract class ItemWeekLayoutBinding extends ViewDataBinding {
    @Bindable
    protected TaskResponse.FutureweeksMapBean mWeekEntity;

    protected ItemWeekLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWeekEntity(@Nullable TaskResponse.FutureweeksMapBean weekEntity);
}
