/*
 * Maps the inflated event statistics layout into nineteen slots and hands the views to the base
 * class. The layout has no variables and no observed fields, so every binding hook is a no-op. For
 * the same reason, the constructor never schedules a binding pass.
 */
package com.velvador.xg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvador.xg.R;

/**
 * 没有变量，数字由 FragmentHomeLayoutBindingImpl 写入
 */
public class IncludeHomeEventBindingImpl extends IncludeHomeEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot from 1 to 18, grouped by period. Within a period the order is
        // nodealwith, its "1" view, isdealwith, its "1" view, ingdealwith, its "1" view. Slot 0 is
        // left for the container, which is found by its tag.
        sViewsWithIds.put(R.id.tv_sevendays_nodealwith_event, 1);
        sViewsWithIds.put(R.id.tv_sevendays_nodealwith1_event, 2);
        sViewsWithIds.put(R.id.tv_sevendays_isdealwith_event, 3);
        sViewsWithIds.put(R.id.tv_sevendays_isdealwith1_event, 4);
        sViewsWithIds.put(R.id.tv_sevendays_ingdealwith_event, 5);
        sViewsWithIds.put(R.id.tv_sevendays_ingdealwith1_event, 6);
        sViewsWithIds.put(R.id.tv_thirtysday_nodealwith_event, 7);
        sViewsWithIds.put(R.id.tv_thirtysday_nodealwith1_event, 8);
        sViewsWithIds.put(R.id.tv_thirtysday_isdealwith_event, 9);
        sViewsWithIds.put(R.id.tv_thirtysday_isdealwith1_event, 10);
        sViewsWithIds.put(R.id.tv_thirtysday_ingdealwith_event, 11);
        sViewsWithIds.put(R.id.tv_thirtysday_ingdealwith1_event, 12);
        sViewsWithIds.put(R.id.tv_years_nodealwith_event, 13);
        sViewsWithIds.put(R.id.tv_years_nodealwith1_event, 14);
        sViewsWithIds.put(R.id.tv_years_isdealwith_event, 15);
        sViewsWithIds.put(R.id.tv_years_isdealwith1_event, 16);
        sViewsWithIds.put(R.id.tv_years_ingdealwith_event, 17);
        sViewsWithIds.put(R.id.tv_years_ingdealwith1_event, 18);
    }

    public IncludeHomeEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the container at slot 0 plus the eighteen text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeHomeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so slot numbers run backwards within
        // each period. For example, tvSevendaysIngdealwith1Event takes slot 6 and
        // tvSevendaysNodealwithEvent takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // The container's tag is cleared because mapping used that tag to find it.
        this.rlEvent.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
