/*
 * Maps the event-detail layout, fills six text views from eventEntity and drives the included
 * media binding. setEventEntity stores the entity and marks bit 0x2, invalidateAll sets bit 0x4
 * and invalidates the child, and a change reported by the child sets bit 0x1. executeBindings
 * takes and clears the flags under the lock. It reads the six getters only when 0x2 or 0x4 is set
 * and writes them to mboundView2 through mboundView7. It then always runs the child's pending
 * bindings.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.R;

/**
 * 把 eventEntity 的名称、类型、上报人、时间、状态、描述填进详情
 */
public class ActivityRecordEventDetailsBindingImpl extends ActivityRecordEventDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eleven slots. Slot 0 is llRoot, slot 1 the LinearLayout holding the media
        // include placed in slot 8, and slots 2 to 7 the bound text views found by tag. Slots 9
        // and 10 are the two address views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_media_report_layout"},
            new int[] {8},
            new int[] {R.layout.include_media_report_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etIncidentSite, 9);
        sViewsWithIds.put(R.id.etDetailedAddress, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityRecordEventDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecordEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field 0 for includeMedia. The two address TextViews are
        // passed on, but nothing in this class writes to them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.velvador.xg.databinding.IncludeMediaReportLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // 详情只显示有数据的部分（由界面设为可见），也不能录音
        includeMedia.tvPicture.setVisibility(View.GONE);
        includeMedia.tvAudio.setVisibility(View.GONE);
        includeMedia.btnAudio.setVisibility(View.GONE);
        includeMedia.tvVideo.setVisibility(View.GONE);
        includeMedia.rlVideo.setVisibility(View.GONE);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone still falls inside the 0x6 mask, so the first pass writes all six
                // texts even before an entity is set.
                mDirtyFlags = 0x4L;
        }
        includeMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not an EventListResponse.ListBean fails the
        // cast.
        if (BR.eventEntity == variableId) {
            setEventEntity((com.velvador.xg.bean.response.EventListResponse.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventEntity(@Nullable com.velvador.xg.bean.response.EventListResponse.ListBean EventEntity) {
        this.mEventEntity = EventEntity;
        synchronized(this) {
            // Bit 0x2 marks the entity change. It is set under the lock executeBindings uses to
            // read and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventEntity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child binding the same lifecycle owner as this screen.
        includeMedia.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMedia((com.velvador.xg.databinding.IncludeMediaReportLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMedia(com.velvador.xg.databinding.IncludeMediaReportLayoutBinding IncludeMedia, int fieldId) {
        // Only fieldId 0 from the child counts. It sets bit 0x1, which lies outside the 0x6 mask,
        // so the texts are not rewritten and only the child rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvador.xg.bean.response.EventListResponse.ListBean eventEntity = mEventEntity;
        java.lang.String eventEntityName = null;
        java.lang.String eventEntityTypeName = null;
        java.lang.String eventEntityReportperson = null;
        java.lang.String eventEntityCreateTime = null;
        java.lang.String eventEntityStatusName = null;
        java.lang.String eventEntityIncidentDescription = null;

        // Example: after setEventEntity(entity) the flags are 0x2, 0x2 & 0x6 is nonzero, and the
        // six getters run. With a null entity, the six locals stay null and each TextView is given
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (eventEntity != null) {
                    eventEntityName = eventEntity.getName();
                    eventEntityTypeName = eventEntity.getTypeName();
                    eventEntityReportperson = eventEntity.getReportperson();
                    eventEntityCreateTime = eventEntity.getCreateTime();
                    eventEntityStatusName = eventEntity.getStatusName();
                    eventEntityIncidentDescription = eventEntity.getIncidentDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, eventEntityName);
            TextViewBindingAdapter.setText(this.mboundView3, eventEntityTypeName);
            TextViewBindingAdapter.setText(this.mboundView4, eventEntityReportperson);
            TextViewBindingAdapter.setText(this.mboundView5, eventEntityCreateTime);
            TextViewBindingAdapter.setText(this.mboundView6, eventEntityStatusName);
            TextViewBindingAdapter.setText(this.mboundView7, eventEntityIncidentDescription);
        }
        // Runs on every pass, even when no text changed, so pending work in the media layout is
        // always flushed.
        executeBindingsOn(includeMedia);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
