package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.bean.entity.TaskEntity;

/**
 * Shows a task's name, status word, route, time span and clock-in progress.
 */
public class ItemRecordTaskBindingImpl extends ItemRecordTaskBinding  {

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

    public ItemRecordTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecordTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 is historyEntity.
        if (5 == variableId) {
            setHistoryEntity((TaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryEntity(@Nullable TaskEntity HistoryEntity) {
        this.mHistoryEntity = HistoryEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        TaskEntity historyEntity = mHistoryEntity;
        java.lang.String historyEntityName = null;
        java.lang.String historyEntityStatus = null;
        java.lang.String historyEntityRouteName = null;
        java.lang.String historyEntityTime = null;
        java.lang.String historyEntityClock = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (historyEntity != null) {
                    historyEntityName = historyEntity.getName();
                    historyEntityStatus = historyEntity.getStatus();
                    historyEntityRouteName = historyEntity.getRouteName();
                    historyEntityTime = historyEntity.getStartTime() + "-" + historyEntity.getEndTime();
                    historyEntityClock = historyEntity.getClockCount() + "/" + historyEntity.getPointCount();
                }
                // status "1" 待巡检, "2" 已完成, "3" 未完成
                historyEntityStatus = "1".equals(historyEntityStatus) ? "待巡检" : "2".equals(historyEntityStatus) ? "已完成" : "3".equals(historyEntityStatus) ? "未完成" : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, historyEntityName);
            TextViewBindingAdapter.setText(this.mboundView2, historyEntityStatus);
            TextViewBindingAdapter.setText(this.mboundView3, "巡检路线：" + historyEntityRouteName);
            TextViewBindingAdapter.setText(this.mboundView4, "巡检时间：" + historyEntityTime);
            TextViewBindingAdapter.setText(this.mboundView5, "打卡进度：" + historyEntityClock);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
