package com.velvador.xg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.R;
import com.velvador.xg.bean.response.StatisticsResponse;

/**
 * 七天、三十天、本年的待处理/已处理/处理中事件数
 */
public class IncludeHomeEventBindingImpl extends IncludeHomeEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sevendays_nodealwith1_event, 10);
        sViewsWithIds.put(R.id.tv_sevendays_isdealwith1_event, 11);
        sViewsWithIds.put(R.id.tv_sevendays_ingdealwith1_event, 12);
        sViewsWithIds.put(R.id.tv_thirtysday_nodealwith1_event, 13);
        sViewsWithIds.put(R.id.tv_thirtysday_isdealwith1_event, 14);
        sViewsWithIds.put(R.id.tv_thirtysday_ingdealwith1_event, 15);
        sViewsWithIds.put(R.id.tv_years_nodealwith1_event, 16);
        sViewsWithIds.put(R.id.tv_years_isdealwith1_event, 17);
        sViewsWithIds.put(R.id.tv_years_ingdealwith1_event, 18);
    }

    public IncludeHomeEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeHomeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        this.rlEvent.setTag(null);
        this.tvSevendaysIngdealwithEvent.setTag(null);
        this.tvSevendaysIsdealwithEvent.setTag(null);
        this.tvSevendaysNodealwithEvent.setTag(null);
        this.tvThirtysdayIngdealwithEvent.setTag(null);
        this.tvThirtysdayIsdealwithEvent.setTag(null);
        this.tvThirtysdayNodealwithEvent.setTag(null);
        this.tvYearsIngdealwithEvent.setTag(null);
        this.tvYearsIsdealwithEvent.setTag(null);
        this.tvYearsNodealwithEvent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (12 == variableId) {
            setSevendaysEventEntity((StatisticsResponse.EventStatisticsBean) variable);
        }
        else if (13 == variableId) {
            setThirtysdayEventEntity((StatisticsResponse.EventStatisticsBean) variable);
        }
        else if (14 == variableId) {
            setYearsEventEntity((StatisticsResponse.EventStatisticsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSevendaysEventEntity(@Nullable StatisticsResponse.EventStatisticsBean SevendaysEventEntity) {
        this.mSevendaysEventEntity = SevendaysEventEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setThirtysdayEventEntity(@Nullable StatisticsResponse.EventStatisticsBean ThirtysdayEventEntity) {
        this.mThirtysdayEventEntity = ThirtysdayEventEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setYearsEventEntity(@Nullable StatisticsResponse.EventStatisticsBean YearsEventEntity) {
        this.mYearsEventEntity = YearsEventEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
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
        if ((dirtyFlags & 0x9L) != 0) {
            setFigures(mSevendaysEventEntity, tvSevendaysNodealwithEvent, tvSevendaysIsdealwithEvent, tvSevendaysIngdealwithEvent);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            setFigures(mThirtysdayEventEntity, tvThirtysdayNodealwithEvent, tvThirtysdayIsdealwithEvent, tvThirtysdayIngdealwithEvent);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            setFigures(mYearsEventEntity, tvYearsNodealwithEvent, tvYearsIsdealwithEvent, tvYearsIngdealwithEvent);
        }
    }

    private static void setFigures(StatisticsResponse.EventStatisticsBean entity, TextView nodealwith, TextView isdealwith, TextView ingdealwith) {
        TextViewBindingAdapter.setText(nodealwith, entity != null ? entity.getNodealwith() : null);
        TextViewBindingAdapter.setText(isdealwith, entity != null ? entity.getIsdealwith() : null);
        TextViewBindingAdapter.setText(ingdealwith, entity != null ? entity.getIngdealwith() : null);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
