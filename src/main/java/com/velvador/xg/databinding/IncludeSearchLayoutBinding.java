/*
 * Declares typed references to a search bar: an EditText, an ImageView and the RelativeLayout
 * holding them. The subclass constructor sets all three once from the inflated layout.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;


import androidx.databinding.ViewDataBinding;



/**
 * 搜索栏(姓名输入框 + 搜索按钮)
 */
public abstract class IncludeSearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RelativeLayout rlSearch;

    /**
     * The root RelativeLayout arrives last as rlSearch. The subclass passes slot 0 here, so
     * rlSearch is the layout's root.
     */
    protected IncludeSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etName
        , ImageView ivSearch
        , RelativeLayout rlSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivSearch = ivSearch;
        this.rlSearch = rlSearch;
    }
}
