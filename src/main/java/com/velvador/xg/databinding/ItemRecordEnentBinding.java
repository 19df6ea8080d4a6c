/*
 * Abstract data-binding class for one event-record row. It holds the bound
 * EventListResponse.ListBean in mListBean, and its concrete subclass implements setListBean to
 * store the bean and push the bean's fields into the row's views.
 */
package com.velvador.xg.databinding;


import android.view.View;



import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;


import com.velvador.xg.bean.response.EventListResponse;

/**
 * 事件记录列表的一行
 */
public abstract class ItemRecordEnentBinding extends ViewDataBinding {
    @Bindable
    protected EventListResponse.ListBean mListBean;

    protected ItemRecordEnentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListBean(@Nullable EventListResponse.ListBean listBean);
}
