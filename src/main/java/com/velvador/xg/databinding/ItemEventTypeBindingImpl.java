/*
 * Displays an event type's value in a TextView that is the whole layout. setTypeEntity sets dirty
 * bit 0x1, invalidateAll sets 0x2, and requestRebind leads to executeBindings. That pass copies
 * the flags and clears them under the lock, then writes getValue() into tvType, or null when no
 * entity is set.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.bean.response.EventTypeResponse;

/**
 * 根视图即 tvType（slot 0）
 */
public class ItemEventTypeBindingImpl extends ItemEventTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null: the only view is the root, found by its tag.
        sViewsWithIds = null;
    }

    public ItemEventTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root itself is tvType.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEventTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to TextView; the layout's root must be a TextView or this
        // throws.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the root tag; tvType and the root are the same view.
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. It sits outside the variable bit 0x1, and both are
                // checked by the 0x3 mask.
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
        // Defaults to true and becomes false for any id other than typeEntity.
        boolean variableSet = true;
        // 2 = typeEntity
        if (BR.typeEntity == variableId) {
            setTypeEntity((EventTypeResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeEntity(@Nullable EventTypeResponse TypeEntity) {
        // Assigned first so the scheduled pass sees the new response.
        this.mTypeEntity = TypeEntity;
        synchronized(this) {
            // OR preserves a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding before the view updates.
        notifyPropertyChanged(BR.typeEntity);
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock: a concurrent setter re-marks the flags, and its own
            // requestRebind runs another pass.
            mDirtyFlags = 0;
        }
        EventTypeResponse typeEntity = mTypeEntity;
        String typeEntityValue = null;
        // Example: invalidateAll gives 0x2, and 0x2 & 0x3 = 0x2, so the text is written even if no
        // entity was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (typeEntity != null) {
                typeEntityValue = typeEntity.getValue();
            }
            // A null entity writes null, so the cell shows no text rather than an old value.
            TextViewBindingAdapter.setText(this.tvType, typeEntityValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
