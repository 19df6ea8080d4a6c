/*
 * Writes a phone string into a TextView that is the entire layout. setPhone stores the string,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock, then, if either bit is set, writes the string unchanged into
 * mboundView0.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;

/**
 * 显示电话号码
 */
public class ItemHelpPhoneBindingImpl extends ItemHelpPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null: the single TextView is the root, placed in slot 0 by its tag.
        sViewsWithIds = null;
    }
    /**
     * Root TextView, kept privately because the abstract binding declares no view field.
     */
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemHelpPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHelpPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the root's tag after mapBindings has placed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the view reflects mPhone, null until setPhone is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, distinct from the setter's 0x1.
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
        // True only when the id matches BR.phone. A non-String value for that id throws
        // ClassCastException in the cast below.
        boolean variableSet = true;
        if (BR.phone == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable String Phone) {
        // Stored before flagging so the coming pass reads it.
        this.mPhone = Phone;
        synchronized(this) {
            // OR keeps an invalidate bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property.
        notifyPropertyChanged(BR.phone);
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
            // Taking and clearing flags in one locked step means a concurrent setPhone is handled
            // by the next pass, not dropped.
            mDirtyFlags = 0;
        }
        String phone = mPhone;
        // Example: setPhone("x") leaves 0x1, and 0x1 & 0x3 != 0, so "x" is written. A null phone
        // writes null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(mboundView0, phone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
