/*
 * Keeps the four underline views of the password retrieval screen in step with one integer, index.
 * setIndex stores the value and sets a dirty bit, and the data-binding framework later calls
 * executeBindings, which recolors all four lines in one pass. The constructor maps the inflated
 * layout into fifteen slots, passes them to the base class, clears the binding tags and calls
 * invalidateAll, so the first pass always paints every line. mDirtyFlags is the state shared
 * between setters and the binding pass, and it is guarded by the instance lock.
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

/**
 * Index 1 手机号、2 验证码、3 新密码、4 确认密码，对应的下划线变蓝
 */
public class ActivityRetrievePwdBindingImpl extends ActivityRetrievePwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an android:id go into slots 5 to 14. Slots 0 to 4 have no entry here, so
        // mapBindings finds them by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_phone, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.ll_verification, 7);
        sViewsWithIds.put(R.id.etVerification, 8);
        sViewsWithIds.put(R.id.btnVerification, 9);
        sViewsWithIds.put(R.id.ll_password, 10);
        sViewsWithIds.put(R.id.etPassword, 11);
        sViewsWithIds.put(R.id.ll_affirm_password, 12);
        sViewsWithIds.put(R.id.etAffirmPassword, 13);
        sViewsWithIds.put(R.id.btnSure, 14);
    }

    public ActivityRetrievePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed here is the slot count, one more than the highest slot used (14).
        // mapBindings returns the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRetrievePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The tag-located views are the four lines and the root. Clearing their tags drops the
        // markers mapBindings used to find them, and setRootTag then links the root back to this
        // binding.
        this.lineAffirmPassword.setTag(null);
        this.linePassword.setTag(null);
        this.linePhone.setTag(null);
        this.lineVerification.setTag(null);
        this.llRoot.setTag(null);
        setRootTag(root);
        // Without this first invalidation, nothing would paint the lines until setIndex is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "everything". It replaces the initial all-ones value rather than
                // ORing into it, and because executeBindings tests 0x3, this bit alone forces
                // every line to be recolored.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 from setIndex or 0x2 from a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the index variable is known here. Any other id changes nothing and returns false,
        // so the caller can tell the value was not applied. A value for index that is not an
        // Integer fails at the cast.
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
        // The value is stored before the bit is set, so the pass that the rebind request schedules
        // reads the new index. A null index is accepted and later treated as 0.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A setIndex that arrives during this pass
        // therefore sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        int indexInt1Int0xFF0095FFInt0xFFE6E6E6 = 0;
        int indexInt2Int0xFF0095FFInt0xFFE6E6E6 = 0;
        int indexInt3Int0xFF0095FFInt0xFFE6E6E6 = 0;
        int indexInt4Int0xFF0095FFInt0xFFE6E6E6 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null index into 0, which matches none of 1 to 4, so every line
                // gets the second color. Example: index 3 gives linePassword the first color and
                // the other three lines the second. Any value outside 1 to 4 highlights no line.
                int androidxDatabindingViewDataBindingSafeUnboxIndex = ViewDataBinding.safeUnbox(index);
                // the line of the selected field is blue, the others grey
                indexInt1Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 1 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt2Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 2 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt3Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 3 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt4Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 4 ? 0xFF0095FF : 0xFFE6E6E6;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each int color is wrapped as a drawable and set as the view's background, so the
            // thin line views show it as their fill.
            ViewBindingAdapter.setBackground(this.linePhone, Converters.convertColorToDrawable(indexInt1Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineVerification, Converters.convertColorToDrawable(indexInt2Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.linePassword, Converters.convertColorToDrawable(indexInt3Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineAffirmPassword, Converters.convertColorToDrawable(indexInt4Int0xFF0095FFInt0xFFE6E6E6));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
