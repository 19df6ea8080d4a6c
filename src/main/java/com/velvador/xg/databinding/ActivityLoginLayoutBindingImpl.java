/*
 * Maps the login layout's views into an array and colours the four underline views from index.
 * setIndex stores the value, marks bit 0x1 dirty and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes and clears the flags under the lock. If either bit is set,
 * each line gets 0xFF0095FF when index equals its number and 0xFFE6E6E6 otherwise. Nothing is
 * observed, so onFieldChange always returns false.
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
 * Index 1 账号、2 密码、3 手机号、4 验证码，对应的下划线变蓝
 */
public class ActivityLoginLayoutBindingImpl extends ActivityLoginLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 5 to 13 of the bindings array. Slots 0 to 4, the root and the
        // four lines, are located by tag instead, which is why those tags are cleared after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etAccount, 5);
        sViewsWithIds.put(R.id.etPassward, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.ll_verification, 9);
        sViewsWithIds.put(R.id.etVerification, 10);
        sViewsWithIds.put(R.id.btnVerification, 11);
        sViewsWithIds.put(R.id.btnLogin, 12);
        sViewsWithIds.put(R.id.tvRetrievePwd, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed field count because there are no observable fields. Each slot
        // is cast to the type the base constructor expects; for example, slot 12 becomes btnLogin.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the lookup tags left on views that were found by tag rather than by id.
        this.lineAccount.setTag(null);
        this.linePassward.setTag(null);
        this.linePhone.setTag(null);
        this.lineVerification.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the lines are coloured even if setIndex is never called.
        // With index null, the unboxed value is 0 and every line starts at 0xFFE6E6E6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 alone stands for a full rebind; it still falls
                // inside the 0x3 mask that executeBindings tests.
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
        // Any other variable id returns false, telling the caller the variable does not belong to
        // this layout. A value that is not an Integer fails the cast with ClassCastException.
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
            // Sets the bit under the same lock executeBindings uses to read and clear the flags. A
            // change made after that clear therefore waits for the next pass instead of being
            // dropped.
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
                int androidxDatabindingViewDataBindingSafeUnboxIndex = ViewDataBinding.safeUnbox(index);
                // the line of the selected field is blue, the others grey
                indexInt1Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 1 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt2Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 2 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt3Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 3 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt4Int0xFF0095FFInt0xFFE6E6E6 = androidxDatabindingViewDataBindingSafeUnboxIndex == 4 ? 0xFF0095FF : 0xFFE6E6E6;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // convertColorToDrawable wraps each int colour in a drawable so it can be set as the
            // line's background.
            ViewBindingAdapter.setBackground(this.lineAccount, Converters.convertColorToDrawable(indexInt1Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.linePassward, Converters.convertColorToDrawable(indexInt2Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.linePhone, Converters.convertColorToDrawable(indexInt3Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineVerification, Converters.convertColorToDrawable(indexInt4Int0xFF0095FFInt0xFFE6E6E6));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
