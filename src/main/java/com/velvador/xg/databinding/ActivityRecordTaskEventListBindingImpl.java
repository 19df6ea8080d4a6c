/*
 * Maps the record list layout and colours three of the four date text views from index. It passes
 * invalidation, pending checks, lifecycle and binding passes on to the included search layout.
 * setIndex stores the value and marks bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, recomputes the three text colours when either bit is
 * set, and then always runs the search binding's pending work.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvador.xg.BR;
import com.velvador.xg.R;

/**
 * Colours the date buttons from Index: 2 lights tvTaskTime2, 3 tvTaskTime3, 4 tvTaskTime4.
 */
public class ActivityRecordTaskEventListBindingImpl extends ActivityRecordTaskEventListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds the search include in slot 4; slots 1 to 3 are found by tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_search_layout"},
            new int[] {4},
            new int[] {R.layout.include_search_layout});
        // Ids take slots 5 to 10. tvTaskTime1 is looked up by id and is never coloured from index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTaskTime1, 5);
        sViewsWithIds.put(R.id.ivCalender, 6);
        sViewsWithIds.put(R.id.ivCalenderStatus, 7);
        sViewsWithIds.put(R.id.tabTaskStatus, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    public ActivityRecordTaskEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecordTaskEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means the search include is not observed as a local field, so
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.velvador.xg.databinding.IncludeSearchLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velvador.xg.view.widget.LoadMoreRecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (com.flyco.tablayout.CommonTabLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.llRoot.setTag(null);
        // Clears the lookup tags on the views located by tag, as opposed to those found by id
        // above.
        this.tvTaskTime2.setTag(null);
        this.tvTaskTime3.setTag(null);
        this.tvTaskTime4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. This still satisfies the 0x3 mask, so the
                // next pass recolours all three views.
                mDirtyFlags = 0x2L;
        }
        includeSrarch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either this binding or the search binding still has work left.
        return includeSrarch.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.index == variableId) {
            // Other ids return false, and a value that is not an Integer fails the cast.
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
            // Sets bit 0x1 under the lock executeBindings reads and clears, so a change arriving
            // after the clear waits for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the search binding the same lifecycle owner as this screen.
        includeSrarch.setLifecycleOwner(lifecycleOwner);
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
        java.lang.Integer index = mIndex;
        int indexInt2Int0xFF0095FFInt0xFF333333 = 0;
        int indexInt3Int0xFF0095FFInt0xFF333333 = 0;
        int indexInt4Int0xFF0095FFInt0xFF333333 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Index unboxes to 0 (custom date), so no button is lit.
                int androidxDatabindingViewDataBindingSafeUnboxIndex = ViewDataBinding.safeUnbox(index);
                // the selected date button is blue, the others dark grey
                indexInt2Int0xFF0095FFInt0xFF333333 = androidxDatabindingViewDataBindingSafeUnboxIndex == 2 ? 0xFF0095FF : 0xFF333333;
                // Example: index 3 gives tvTaskTime3 0xFF0095FF and gives tvTaskTime2 and
                // tvTaskTime4 0xFF333333. Index 1 or 0 gives all three 0xFF333333.
                indexInt3Int0xFF0095FFInt0xFF333333 = androidxDatabindingViewDataBindingSafeUnboxIndex == 3 ? 0xFF0095FF : 0xFF333333;
                indexInt4Int0xFF0095FFInt0xFF333333 = androidxDatabindingViewDataBindingSafeUnboxIndex == 4 ? 0xFF0095FF : 0xFF333333;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These colours are applied as text colours, not as backgrounds.
            this.tvTaskTime2.setTextColor(indexInt2Int0xFF0095FFInt0xFF333333);
            this.tvTaskTime3.setTextColor(indexInt3Int0xFF0095FFInt0xFF333333);
            this.tvTaskTime4.setTextColor(indexInt4Int0xFF0095FFInt0xFF333333);
        }
        // Runs on every pass, whatever the flags, so the search layout's own pending bindings are
        // flushed.
        executeBindingsOn(includeSrarch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
