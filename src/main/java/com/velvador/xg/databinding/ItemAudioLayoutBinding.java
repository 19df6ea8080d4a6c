/*
 * Declares the audio row binding: a duration TextView and an observable AudioEntity slot. The
 * subclass's setAudioEntity stores the entity and schedules a pass that writes its duration into
 * tvDuration.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;


import com.velvador.xg.bean.entity.AudioEntity;

/**
 * 音频列表项：tvDuration 显示 audioEntity 的时长
 */
public abstract class ItemAudioLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDuration;
    /**
     * Read by the subclass during executeBindings. Direct assignment skips the dirty flag, so the
     * view would not update.
     */
    @Bindable
    protected AudioEntity mAudioEntity;

    protected ItemAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDuration = tvDuration;
    }
    /**
     * The only way to change the entity and trigger a rebind.
     */
    public abstract void setAudioEntity(@Nullable AudioEntity audioEntity);
}
