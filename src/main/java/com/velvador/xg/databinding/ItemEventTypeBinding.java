/*
 * Declares the event-type row binding: one TextView and an observable EventTypeResponse slot. The
 * subclass's setTypeEntity stores the response and schedules a pass that copies its value into
 * tvType.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;


import com.velvador.xg.bean.response.EventTypeResponse;

/**
 * 事件类型列表项：tvType 显示 typeEntity 的 value
 */
public abstract class ItemEventTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvType;
    /**
     * Read by executeBindings; assigning it directly sets no dirty bit, so nothing redraws.
     */
    @Bindable
    protected EventTypeResponse mTypeEntity;

    protected ItemEventTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvType = tvType;
    }
    /**
     * Sets the response and requests a rebind of tvType.
     */
    public abstract void setTypeEntity(@Nullable EventTypeResponse typeEntity);
}
