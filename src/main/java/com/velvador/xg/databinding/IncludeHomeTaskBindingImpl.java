package com.velvador.xg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.R;
import com.velvador.xg.bean.response.StatisticsResponse;

/**
 * 今日、七天、三十天、本年的已完成/待巡检/未完成数
 */
public class IncludeHomeTaskBindingImpl extends IncludeHomeTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_today_completed, 13);
        sViewsWithIds.put(R.id.ll_today_nodealwith, 14);
        sViewsWithIds.put(R.id.ll_today_notunfinished, 15);
        sViewsWithIds.put(R.id.tv_sevendays_completed1, 16);
        sViewsWithIds.put(R.id.tv_sevendays_nodealwith1, 17);
        sViewsWithIds.put(R.id.tv_sevendays_notunfinished1, 18);
        sViewsWithIds.put(R.id.tv_thirtysday_completed1, 19);
        sViewsWithIds.put(R.id.tv_thirtysday_nodealwith1, 20);
        sViewsWithIds.put(R.id.tv_thirtysday_notunfinished1, 21);
        sViewsWithIds.put(R.id.tv_years_completed1, 22);
        sViewsWithIds.put(R.id.tv_years_nodealwith1, 23);
        sViewsWithIds.put(R.id.tv_years_notunfinished1, 24);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludeHomeTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private IncludeHomeTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            );
        this.rlTask.setTag(null);
        this.tvSevendaysCompleted.setTag(null);
        this.tvSevendaysNodealwith.setTag(null);
        this.tvSevendaysNotunfinished.setTag(null);
        this.tvThirtysdayCompleted.setTag(null);
        this.tvThirtysdayNodealwith.setTag(null);
        this.tvThirtysdayNotunfinished.setTag(null);
        this.tvYearsCompleted.setTag(null);
        this.tvYearsNodealwith.setTag(null);
        this.tvYearsNotunfinished.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (8 == variableId) {
            setTodayTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else if (9 == variableId) {
            setSevendaysTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else if (10 == variableId) {
            setThirtysdayTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else if (11 == variableId) {
            setYearsTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTodayTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean TodayTaskEntity) {
        this.mTodayTaskEntity = TodayTaskEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSevendaysTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean SevendaysTaskEntity) {
        this.mSevendaysTaskEntity = SevendaysTaskEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setThirtysdayTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean ThirtysdayTaskEntity) {
        this.mThirtysdayTaskEntity = ThirtysdayTaskEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setYearsTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean YearsTaskEntity) {
        this.mYearsTaskEntity = YearsTaskEntity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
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
        // 数字为空时显示空白
        if ((dirtyFlags & 0x11L) != 0) {
            setFigures(mTodayTaskEntity, mboundView1, mboundView2, mboundView3);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            setFigures(mSevendaysTaskEntity, tvSevendaysCompleted, tvSevendaysNodealwith, tvSevendaysNotunfinished);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            setFigures(mThirtysdayTaskEntity, tvThirtysdayCompleted, tvThirtysdayNodealwith, tvThirtysdayNotunfinished);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            setFigures(mYearsTaskEntity, tvYearsCompleted, tvYearsNodealwith, tvYearsNotunfinished);
        }
    }

    private static void setFigures(StatisticsResponse.TaskStatisticsBean entity, TextView completed, TextView nodealwith, TextView notunfinished) {
        TextViewBindingAdapter.setText(completed, entity != null ? entity.getCompleted() : null);
        TextViewBindingAdapter.setText(nodealwith, entity != null ? entity.getNodealwith() : null);
        TextViewBindingAdapter.setText(notunfinished, entity != null ? entity.getNotunfinished() : null);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
