/*
 * Declares a binding whose only input is a phone string. The subclass writes that string into its
 * root TextView.
 */
package com.velvador.xg.databinding;


import android.view.View;



import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;



/**
 * 求助电话条目
 */
public abstract class ItemHelpPhoneBinding extends ViewDataBinding {
    /**
     * Used by executeBindings. Setting it directly skips the dirty bit.
     */
    @Bindable
    protected String mPhone;

    protected ItemHelpPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Stores the string and requests a rebind.
     */
    public abstract void setPhone(@Nullable String phone);
}
