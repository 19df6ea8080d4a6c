/*
 * Colours the two underlines of the retrieve-phone form to show which input is active. It has no
 * includes and no observed fields, so only setIndex and invalidateAll set dirty bits.
 * executeBindings reads a snapshot of those bits and recolours both underlines whenever either bit
 * is set.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.R;

public class ActivityRetrievePhoneBindingImpl extends ActivityRetrievePhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no includes.
        sIncludes = null;
        // Lets mapBindings find views by id and put them in slots 3 to 9; slots 0 to 2 hold the
        // root and the two underlines, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOldPhone, 3);
        sViewsWithIds.put(R.id.ll_verification, 4);
        sViewsWithIds.put(R.id.etVerification, 5);
        sViewsWithIds.put(R.id.btnVerification, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.btnSure, 9);
    }

    public ActivityRetrievePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slots 0 to 9, the highest being btnSure at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRetrievePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the three tagged views once mapBindings has placed them.
        this.linePhone.setTag(null);
        this.lineVerification.setTag(null);
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks a full invalidation so the first pass sets both underline colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; with 0x1 it makes up the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The only pending work comes from this object's own flags, since there is no include
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x1 marks an index change; the field is written first so the next pass sees the
            // new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock keeps a concurrent setIndex
        // from being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        int indexInt1Int0xFF0095FFInt0xFFE6E6E6 = 0;
        int indexInt2Int0xFF0095FFInt0xFFE6E6E6 = 0;
        boolean indexInt1 = false;
        boolean indexInt2 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null index becomes 0, so neither comparison matches and both lines end up
                // grey.
                int androidxDatabindingViewDataBindingSafeUnboxIndex = ViewDataBinding.safeUnbox(index);
                // read index == 1
                indexInt1 = androidxDatabindingViewDataBindingSafeUnboxIndex == 1;
                // read index == 2
                indexInt2 = androidxDatabindingViewDataBindingSafeUnboxIndex == 2;
            // These bits (0x20/0x10, 0x8/0x4) only record which branch each comparison took in the
            // local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(indexInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(indexInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the line of the selected field is blue, the other grey
                indexInt1Int0xFF0095FFInt0xFFE6E6E6 = indexInt1 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt2Int0xFF0095FFInt0xFFE6E6E6 = indexInt2 ? 0xFF0095FF : 0xFFE6E6E6;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An index of 2 colours linePhone with 0xFF0095FF and lineVerification with
            // 0xFFE6E6E6; an index of 1 does the reverse.
            ViewBindingAdapter.setBackground(this.linePhone, Converters.convertColorToDrawable(indexInt2Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineVerification, Converters.convertColorToDrawable(indexInt1Int0xFF0095FFInt0xFFE6E6E6));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
