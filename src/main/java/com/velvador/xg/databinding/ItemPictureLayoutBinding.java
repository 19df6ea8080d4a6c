/*
 * Declares the picture row binding: one ImageView and an observable image URL. The subclass's
 * setImageUrl stores the URL and schedules a pass that has GlideEngine load it into ivPicture.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;



/**
 * 图片列表项：imageUrl 加载到 ivPicture
 */
public abstract class ItemPictureLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPicture;
    /**
     * Read in executeBindings; direct assignment sets no dirty bit, so nothing loads.
     */
    @Bindable
    protected String mImageUrl;

    protected ItemPictureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPicture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
    }
    /**
     * Stores the URL and requests a rebind that loads it.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);
}
