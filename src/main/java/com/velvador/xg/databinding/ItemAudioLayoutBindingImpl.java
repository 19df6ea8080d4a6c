/*
 * Shows an audio entry's duration in a TextView. setAudioEntity stores the entity, sets dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, and if either bit is set, writes the duration plus "″" into tvDuration. If
 * no entity is set, null text is written instead.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.bean.entity.AudioEntity;

/**
 * slot 0 根布局，slot 1 tvDuration（时长 + "″"）
 */
public class ItemAudioLayoutBindingImpl extends ItemAudioLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null: tvDuration is located through its binding tag, not an id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 0 the root LinearLayout, slot 1 tvDuration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that placed tvDuration in slot 1.
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Forces a first pass so tvDuration shows the current state, null text included, even
        // before any entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It differs from the variable bit 0x1 but is still
                // covered by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Assume success and downgrade to false when the id is not audioEntity.
        boolean variableSet = true;
        // 21 = audioEntity
        if (BR.audioEntity == variableId) {
            setAudioEntity((AudioEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioEntity(@Nullable AudioEntity AudioEntity) {
        // Stored before the flag is set, so the pass it schedules reads the new entity.
        this.mAudioEntity = AudioEntity;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; both bits are cleared together in the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers registered for this property on the binding before the view pass runs.
        notifyPropertyChanged(BR.audioEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under one lock, so a setter that runs during the pass
            // sets a new bit and its rebind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioEntity audioEntity = mAudioEntity;
        String durationText = null;
        // Either bit triggers the update. Example: after setAudioEntity, flags are 0x1, and 0x1 &
        // 0x3 = 0x1, so the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (audioEntity != null) {
                // String concatenation, so a duration of 5 becomes "5″".
                durationText = audioEntity.getDuration() + "″";
            }
            // Runs even when the entity is null, passing null so no stale duration stays on
            // screen.
            TextViewBindingAdapter.setText(this.tvDuration, durationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
