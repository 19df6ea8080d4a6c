/*
 * Fills the home screen's task and event statistic views from seven bean variables. Each setter
 * stores its bean, sets one dirty bit, notifies listeners and requests a rebind. executeBindings
 * then takes the bits and rewrites only the rows whose beans changed, writing straight into the
 * views of the included task and event bindings. The included task-list binding is treated as a
 * child: invalidation, pending checks, the lifecycle owner and each binding pass are passed on to
 * it.
 */
package com.velvador.xg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvador.xg.BR;
import com.velvador.xg.R;
import com.velvador.xg.bean.response.StatisticsResponse;

/**
 * 把七个统计变量的数字写进两个统计 include 的视图
 */
public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 槽 1 是三个 include 的父布局
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The three arrays line up by position: include_home_task fills slot 2, include_home_event
        // slot 3 and include_home_task_list slot 4. The constructor takes includeTask,
        // includeEvent and includeTaskList from those slots.
        sIncludes.setIncludes(1,
            new String[] {"include_home_task", "include_home_event", "include_home_task_list"},
            new int[] {2, 3, 4},
            new int[] {R.layout.include_home_task, R.layout.include_home_event, R.layout.include_home_task_list});
        // Views with ids take slots 5 to 11. Slots 0 and 1 hold the two LinearLayouts, which are
        // found by their tags, giving 12 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.tvBanner, 7);
        sViewsWithIds.put(R.id.tvReportIcon, 8);
        sViewsWithIds.put(R.id.tvHelpIcon, 9);
        sViewsWithIds.put(R.id.tvInspectionIcon, 10);
        sViewsWithIds.put(R.id.tvTaskIcon, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velvador.xg.databinding.IncludeHomeEventBinding) bindings[3]
            , (com.velvador.xg.databinding.IncludeHomeTaskBinding) bindings[2]
            , (com.velvador.xg.databinding.IncludeHomeTaskListBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.velvador.xg.view.widget.BannerTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The two parent layouts are kept as fields, but no binding writes to them. Their tags are
        // cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is one bit above the seven variable bits (0x1 to 0x40). Every mask in
                // executeBindings includes it, so a full invalidation rewrites all seven rows.
                mDirtyFlags = 0x80L;
        }
        // Only includeTaskList is invalidated along with this binding. includeTask and
        // includeEvent are filled by this class's own pass.
        includeTaskList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When nothing is dirty here, pending work in the task list still counts, because
        // executeBindings runs that work too.
        return includeTaskList.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is checked against each variable in turn. An unmatched id returns false and
        // changes nothing, and a value of the wrong bean type fails at the cast.
        if (BR.todayTaskEntity == variableId) {
            setTodayTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else if (BR.sevendaysTaskEntity == variableId) {
            setSevendaysTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else if (BR.thirtysdayTaskEntity == variableId) {
            setThirtysdayTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else if (BR.yearsTaskEntity == variableId) {
            setYearsTaskEntity((StatisticsResponse.TaskStatisticsBean) variable);
        }
        else if (BR.sevendaysEventEntity == variableId) {
            setSevendaysEventEntity((StatisticsResponse.EventStatisticsBean) variable);
        }
        else if (BR.thirtysdayEventEntity == variableId) {
            setThirtysdayEventEntity((StatisticsResponse.EventStatisticsBean) variable);
        }
        else if (BR.yearsEventEntity == variableId) {
            setYearsEventEntity((StatisticsResponse.EventStatisticsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTodayTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean TodayTaskEntity) {
        this.mTodayTaskEntity = TodayTaskEntity;
        // The dirty bits are: today task 0x1, seven-day task 0x2, thirty-day task 0x4, year task
        // 0x8, seven-day event 0x10, thirty-day event 0x20 and year event 0x40.
        dirty(0x1L, BR.todayTaskEntity);
    }
    @Override
    public void setSevendaysTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean SevendaysTaskEntity) {
        this.mSevendaysTaskEntity = SevendaysTaskEntity;
        dirty(0x2L, BR.sevendaysTaskEntity);
    }
    @Override
    public void setThirtysdayTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean ThirtysdayTaskEntity) {
        this.mThirtysdayTaskEntity = ThirtysdayTaskEntity;
        dirty(0x4L, BR.thirtysdayTaskEntity);
    }
    @Override
    public void setYearsTaskEntity(@Nullable StatisticsResponse.TaskStatisticsBean YearsTaskEntity) {
        this.mYearsTaskEntity = YearsTaskEntity;
        dirty(0x8L, BR.yearsTaskEntity);
    }
    @Override
    public void setSevendaysEventEntity(@Nullable StatisticsResponse.EventStatisticsBean SevendaysEventEntity) {
        this.mSevendaysEventEntity = SevendaysEventEntity;
        dirty(0x10L, BR.sevendaysEventEntity);
    }
    @Override
    public void setThirtysdayEventEntity(@Nullable StatisticsResponse.EventStatisticsBean ThirtysdayEventEntity) {
        this.mThirtysdayEventEntity = ThirtysdayEventEntity;
        dirty(0x20L, BR.thirtysdayEventEntity);
    }
    @Override
    public void setYearsEventEntity(@Nullable StatisticsResponse.EventStatisticsBean YearsEventEntity) {
        this.mYearsEventEntity = YearsEventEntity;
        dirty(0x40L, BR.yearsEventEntity);
    }
    /**
     * The bit is set under the lock before the rebind is requested, so the scheduled pass always
     * sees it. notifyPropertyChanged tells listeners on that bindable property that its value
     * changed.
     */
    private void dirty(long flag, int br) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(br);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the task list binding uses the same lifecycle owner as this
        // binding.
        includeTaskList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under one lock. A setter that runs during the pass sets
        // its bit afresh for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 数字为空时显示空白
        if ((dirtyFlags & 0x81L) != 0) {
            // Each test pairs one variable bit with 0x80. Example: after only
            // setSevendaysTaskEntity the flags are 0x2, so only the 0x82 test passes and only the
            // seven-day task row is rewritten.
            setFigures(mTodayTaskEntity, includeTask.tvTodayCompleted, includeTask.tvTodayNodealwith, includeTask.tvTodayNotunfinished);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            setFigures(mSevendaysTaskEntity, includeTask.tvSevendaysCompleted, includeTask.tvSevendaysNodealwith, includeTask.tvSevendaysNotunfinished);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            setFigures(mThirtysdayTaskEntity, includeTask.tvThirtysdayCompleted, includeTask.tvThirtysdayNodealwith, includeTask.tvThirtysdayNotunfinished);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            setFigures(mYearsTaskEntity, includeTask.tvYearsCompleted, includeTask.tvYearsNodealwith, includeTask.tvYearsNotunfinished);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The event views are passed in nodealwith, isdealwith, ingdealwith order, matching
            // the event overload's parameters. The "1" views of the include are never written
            // here.
            setFigures(mSevendaysEventEntity, includeEvent.tvSevendaysNodealwithEvent, includeEvent.tvSevendaysIsdealwithEvent, includeEvent.tvSevendaysIngdealwithEvent);
        }
        if ((dirtyFlags & 0xA0L) != 0) {
            setFigures(mThirtysdayEventEntity, includeEvent.tvThirtysdayNodealwithEvent, includeEvent.tvThirtysdayIsdealwithEvent, includeEvent.tvThirtysdayIngdealwithEvent);
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            setFigures(mYearsEventEntity, includeEvent.tvYearsNodealwithEvent, includeEvent.tvYearsIsdealwithEvent, includeEvent.tvYearsIngdealwithEvent);
        }
        // The child's pending bindings run after this binding's own, within the same pass.
        executeBindingsOn(includeTaskList);
    }

    /**
     * Writes the three task counts of one period. A null bean writes null to all three views,
     * replacing any text left from an earlier bean.
     */
    private static void setFigures(StatisticsResponse.TaskStatisticsBean entity, TextView completed, TextView nodealwith, TextView notunfinished) {
        TextViewBindingAdapter.setText(completed, entity != null ? entity.getCompleted() : null);
        TextViewBindingAdapter.setText(nodealwith, entity != null ? entity.getNodealwith() : null);
        TextViewBindingAdapter.setText(notunfinished, entity != null ? entity.getNotunfinished() : null);
    }

    /**
     * Works like the task overload but reads the event getters. Java picks the overload from the
     * declared bean type at each call site.
     */
    private static void setFigures(StatisticsResponse.EventStatisticsBean entity, TextView nodealwith, TextView isdealwith, TextView ingdealwith) {
        TextViewBindingAdapter.setText(nodealwith, entity != null ? entity.getNodealwith() : null);
        TextViewBindingAdapter.setText(isdealwith, entity != null ? entity.getIsdealwith() : null);
        TextViewBindingAdapter.setText(ingdealwith, entity != null ? entity.getIngdealwith() : null);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
