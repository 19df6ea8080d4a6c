/*
 * Binds one FutureweeksMapBean to a single TextView that is also the layout root. The date becomes
 * the text and isSelect chooses the text colour. setWeekEntity and invalidateAll set dirty bits
 * and request a rebind, and executeBindings later clears the bits and rewrites both the text and
 * the colour.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.bean.response.TaskResponse;

/**
 * 显示日期，选中的日期为蓝色
 */
public class ItemWeekLayoutBindingImpl extends ItemWeekLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemWeekLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the root TextView, so mapBindings is asked for a single
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemWeekLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. If no entity has been set yet, executeBindings sets
                // null text and the unselected colour.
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
        boolean variableSet = true;
        if (BR.weekEntity == variableId) {
            setWeekEntity((TaskResponse.FutureweeksMapBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeekEntity(@Nullable TaskResponse.FutureweeksMapBean WeekEntity) {
        this.mWeekEntity = WeekEntity;
        synchronized(this) {
            // Bit 0x1 is OR-ed in, so a pending invalidate bit is kept. Both bits feed the same
            // 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weekEntity);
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
            mDirtyFlags = 0;
        }
        TaskResponse.FutureweeksMapBean weekEntity = mWeekEntity;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity clears the text instead of leaving the old date in place, which
            // matters when a reused cell is bound to null.
            TextViewBindingAdapter.setText(mboundView0, weekEntity != null ? weekEntity.getDate() : null);
            // The colours are opaque ARGB ints. Only a selected entity gets 0xFF0095FF; an
            // unselected entity and a null entity both get 0xFF333333.
            mboundView0.setTextColor(weekEntity != null && weekEntity.isSelect() ? 0xFF0095FF : 0xFF333333);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
