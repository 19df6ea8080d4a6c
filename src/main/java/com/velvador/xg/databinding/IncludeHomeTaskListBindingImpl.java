/*
 * Finds the three task-list views and the root LinearLayout, then hands the views to
 * IncludeHomeTaskListBinding. No variables exist, but one dirty bit is still kept. The constructor
 * sets it through invalidateAll, requestRebind later leads to executeBindings, and that pass only
 * clears it. So hasPendingBindings is true only between construction or invalidateAll and the next
 * pass.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvador.xg.R;

/**
 * 没有变量，只持有视图
 */
public class IncludeHomeTaskListBindingImpl extends IncludeHomeTaskListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabTimeTask, 1);
        sViewsWithIds.put(R.id.rvWeekTime, 2);
        sViewsWithIds.put(R.id.rvInspectionTask, 3);
    }
    /**
     * Root LinearLayout from slot 0. It is kept privately because the abstract binding has no
     * field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeHomeTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is root slot 0 plus the id slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeHomeTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order (3, 2, 1), not slot order. A wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.velvador.xg.view.widget.LoadMoreRecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written. The pass only consumes the dirty bit under the same lock the setters
        // use, so hasPendingBindings reads false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
