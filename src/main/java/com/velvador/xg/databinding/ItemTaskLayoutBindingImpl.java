/*
 * Fills a task row from mTaskEntity with the name, a status word, the route, the start-end time
 * range and the clock-in progress. setTaskEntity or invalidateAll set a dirty bit and request a
 * rebind. executeBindings later takes and clears the flags, then writes the five TextViews in one
 * pass.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.bean.entity.TaskEntity;

/**
 * 状态 1 待巡检、2 已完成、3 未完成
 */
public class ItemTaskLayoutBindingImpl extends ItemTaskLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTaskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding slot 2 is passed up to become the public tvStatus. Slots 0, 1, 3, 4 and 5 stay
        // private fields here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.tvStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Flags 0x2 and a rebind request make sure the first pass runs even before setTaskEntity
        // is called.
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
        // Only BR.taskEntity is accepted. Every other id returns false and changes nothing.
        if (BR.taskEntity == variableId) {
            setTaskEntity((TaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskEntity(@Nullable TaskEntity TaskEntity) {
        this.mTaskEntity = TaskEntity;
        synchronized(this) {
            // Bit 0x1 records the new entity. It is OR-ed in, so a pending 0x2 from invalidateAll
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskEntity);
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
            // The flags are taken and cleared under the same lock the setters use. A change made
            // during this pass therefore schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskEntity taskEntity = mTaskEntity;
        // Either bit in 0x3 triggers a rewrite of every view, because there is no per-field
        // tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            if (taskEntity == null) {
                return;
            }
            TextViewBindingAdapter.setText(mboundView1, taskEntity.getName());
            // The constant-first equals means a null status falls through to the empty string
            // without throwing. Any value outside "1" to "3" also shows as empty.
            TextViewBindingAdapter.setText(tvStatus, "1".equals(taskEntity.getStatus()) ? "待巡检"
                    : "2".equals(taskEntity.getStatus()) ? "已完成" : "3".equals(taskEntity.getStatus()) ? "未完成" : "");
            TextViewBindingAdapter.setText(mboundView3, "巡更路线：" + taskEntity.getRouteName());
            // The start and end times are joined with a hyphen. For example, 08:00 and 10:00 give
            // 巡更时间：08:00-10:00.
            TextViewBindingAdapter.setText(mboundView4, "巡更时间：" + taskEntity.getStartTime() + "-" + taskEntity.getEndTime());
            // Shows clocked points over total points. For example, a clock count of 3 and a point
            // count of 8 give 打卡进度：3/8.
            TextViewBindingAdapter.setText(mboundView5, "打卡进度：" + taskEntity.getClockCount() + "/" + taskEntity.getPointCount());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
