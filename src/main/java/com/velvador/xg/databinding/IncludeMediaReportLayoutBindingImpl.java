/*
 * Locates the twelve media views and the root LinearLayout in one pass and gives them to
 * IncludeMediaReportLayoutBinding. mapBindings fills a 13-slot array using sViewsWithIds, and the
 * private constructor casts and stores each slot. invalidateAll then sets the single dirty bit and
 * requests a rebind. Because no variables exist, executeBindings only clears that bit, and that
 * bit is all hasPendingBindings checks.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvador.xg.R;

/**
 * 媒体部分没有变量，只按 id 找到视图
 */
public class IncludeMediaReportLayoutBindingImpl extends IncludeMediaReportLayoutBinding  {

    /**
     * Null: the media layout has no included child layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values 1 to 12 are array slots. Slot 0 is left for the root LinearLayout, found by its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPicture, 1);
        sViewsWithIds.put(R.id.rvPicture, 2);
        sViewsWithIds.put(R.id.tvAudio, 3);
        sViewsWithIds.put(R.id.rvAudio, 4);
        sViewsWithIds.put(R.id.btnAudio, 5);
        sViewsWithIds.put(R.id.waveLineView, 6);
        sViewsWithIds.put(R.id.tvVideo, 7);
        sViewsWithIds.put(R.id.rlVideo, 8);
        sViewsWithIds.put(R.id.ivVideo, 9);
        sViewsWithIds.put(R.id.vw, 10);
        sViewsWithIds.put(R.id.ivPlayVideo, 11);
        sViewsWithIds.put(R.id.ivVideoDelete, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeMediaReportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = root slot 0 plus the id slots 1 to 12. Adding an id to the table means raising this
        // size too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeMediaReportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the base constructor, not the slot numbers: btnAudio comes from
        // slot 5 and waveLineView from slot 6, last. A mismatched cast throws at construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (jaygoo.widget.wlv.WaveLineView) bindings[6]
            );
        // Root layout, held here because the abstract binding exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright; it is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings clears the bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so callers that set variables generically get false here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; the pass only resets the bit so the binding stops reporting pending
        // work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
