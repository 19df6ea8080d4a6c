/*
 * Wraps the home task summary layout so callers get typed references to its rows and count labels
 * without findViewById. The public constructor has mapBindings walk the inflated tree once into a
 * 25-slot array, with sViewsWithIds deciding which id lands in which slot. The private constructor
 * then casts those slots and hands them to the base class. No variables are bound, so the rebind
 * hooks below are empty, and this class never schedules or performs a pass itself.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvador.xg.R;

/**
 * 没有变量，数字由 FragmentHomeLayoutBindingImpl 写入
 */
public class IncludeHomeTaskBindingImpl extends IncludeHomeTaskBinding  {

    /**
     * Null: there are no included child layouts for mapBindings to bind as nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. Each value is an index into the array mapBindings fills, so two ids must
     * never share a value.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root RelativeLayout, which mapBindings places
        // by its tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_today_completed, 1);
        sViewsWithIds.put(R.id.tv_today_completed, 2);
        sViewsWithIds.put(R.id.ll_today_nodealwith, 3);
        sViewsWithIds.put(R.id.tv_today_nodealwith, 4);
        sViewsWithIds.put(R.id.ll_today_notunfinished, 5);
        sViewsWithIds.put(R.id.tv_today_notunfinished, 6);
        sViewsWithIds.put(R.id.tv_sevendays_completed, 7);
        sViewsWithIds.put(R.id.tv_sevendays_completed1, 8);
        sViewsWithIds.put(R.id.tv_sevendays_nodealwith, 9);
        sViewsWithIds.put(R.id.tv_sevendays_nodealwith1, 10);
        sViewsWithIds.put(R.id.tv_sevendays_notunfinished, 11);
        sViewsWithIds.put(R.id.tv_sevendays_notunfinished1, 12);
        sViewsWithIds.put(R.id.tv_thirtysday_completed, 13);
        sViewsWithIds.put(R.id.tv_thirtysday_completed1, 14);
        sViewsWithIds.put(R.id.tv_thirtysday_nodealwith, 15);
        sViewsWithIds.put(R.id.tv_thirtysday_nodealwith1, 16);
        sViewsWithIds.put(R.id.tv_thirtysday_notunfinished, 17);
        sViewsWithIds.put(R.id.tv_thirtysday_notunfinished1, 18);
        sViewsWithIds.put(R.id.tv_years_completed, 19);
        sViewsWithIds.put(R.id.tv_years_completed1, 20);
        sViewsWithIds.put(R.id.tv_years_nodealwith, 21);
        sViewsWithIds.put(R.id.tv_years_nodealwith1, 22);
        sViewsWithIds.put(R.id.tv_years_notunfinished, 23);
        sViewsWithIds.put(R.id.tv_years_notunfinished1, 24);
    }

    public IncludeHomeTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the id slots 1 to 24. It must be larger than the largest value
        // in sViewsWithIds, or the array is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private IncludeHomeTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the base constructor's
        // parameter order, not slot order, so slots 2, 4 and 6 come after 18. Every cast must
        // match the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the root's tag once mapBindings has used it to place the root in slot 0.
        this.rlTask.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) returns it later.
        setRootTag(root);
    }

    /**
     * Empty, and no dirty flags are kept: the constructor never requests a rebind, so the labels
     * change only when other code writes to them.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Reports every variable id as unknown, because this layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate; any rebind the framework still triggers is a no-op.
     */
    @Override
    protected void executeBindings() {
    }
}
