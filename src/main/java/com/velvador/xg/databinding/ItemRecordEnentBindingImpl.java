/*
 * Fills five TextViews of an event row from mListBean. setListBean or invalidateAll set a bit in
 * mDirtyFlags and request a rebind. The framework later calls executeBindings, which takes and
 * clears the flags under the lock, reads the bean's name, status, type, address and creation time,
 * and writes them to the views, putting Chinese labels in front of three of them. No observable
 * fields are tracked, so a change inside the bean shows only after setListBean is called again.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.bean.response.EventListResponse;

/**
 * Shows an event's name, status, type, address and report time.
 */
public class ItemRecordEnentBindingImpl extends ItemRecordEnentBinding  {

    /**
     * Both static tables are null because the layout has no included layouts and no views bound by
     * id alone. mapBindings therefore finds the six views from their binding tags only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemRecordEnentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 6-slot array. Index 0 is the root and 1 to 5 are
        // the text views, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecordEnentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields passed here are why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even if setListBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x2 rather than OR-ing them. executeBindings treats
                // any bit in 0x3 as a reason to rewrite all five views.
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
        // Any id other than listBean returns false, so a generic caller can tell that this layout
        // does not take that variable.
        boolean variableSet = true;
        // Id 19 is listBean.
        if (BR.listBean == variableId) {
            setListBean((EventListResponse.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListBean(@Nullable EventListResponse.ListBean ListBean) {
        this.mListBean = ListBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. It is set before requestRebind so the scheduled
            // pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listBean);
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
            // The flags are copied and zeroed in one synchronized block. A setter that runs during
            // this pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all five views come from the same bean even if
        // setListBean runs meanwhile.
        EventListResponse.ListBean listBean = mListBean;
        java.lang.String listBeanName = null;
        java.lang.String listBeanStatusName = null;
        java.lang.String listBeanTypeName = null;
        java.lang.String listBeanIncidentAddress = null;
        java.lang.String listBeanCreateTime = null;

        // Mask 0x3 covers the setter bit 0x1 and the invalidateAll bit 0x2. For example, flags of
        // 0x2 after construction pass this test. With a null bean, the five locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listBean != null) {
                    listBeanName = listBean.getName();
                    listBeanStatusName = listBean.getStatusName();
                    listBeanTypeName = listBean.getTypeName();
                    listBeanIncidentAddress = listBean.getIncidentAddress();
                    listBeanCreateTime = listBean.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, listBeanName);
            TextViewBindingAdapter.setText(this.mboundView2, listBeanStatusName);
            TextViewBindingAdapter.setText(this.mboundView3, "事件类型：" + listBeanTypeName);
            TextViewBindingAdapter.setText(this.mboundView4, "事件地点：" + listBeanIncidentAddress);
            TextViewBindingAdapter.setText(this.mboundView5, "上报时间：" + listBeanCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
