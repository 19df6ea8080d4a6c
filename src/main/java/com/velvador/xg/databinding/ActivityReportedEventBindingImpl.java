/*
 * Keeps the reported-event form's five underline views coloured to match the selected field, and
 * passes work on to the included media-report binding. mapBindings fills a 32-slot array of views,
 * and the private constructor casts those slots into the typed fields of the base class. setIndex,
 * invalidateAll and changes in the include each set a bit in mDirtyFlags, then ask for a rebind.
 * executeBindings takes a snapshot of the flags and, when bit 0x2 or 0x4 is set, turns the index
 * into one highlight colour and four grey ones. On every pass it also runs the include's own
 * bindings.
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

public class ActivityReportedEventBindingImpl extends ActivityReportedEventBinding  {

    /**
     * Describes the single include: the layout at slot 1 hosts include_media_report_layout, and
     * that include's binding is stored at slot 7 of the 32-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find views by id and put them in slots 8 to 31; these views have ids but no
     * binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"include_media_report_layout"},
            new int[] {7},
            new int[] {R.layout.include_media_report_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.tvReportmark, 9);
        sViewsWithIds.put(R.id.llContent, 10);
        sViewsWithIds.put(R.id.llIncidentSite, 11);
        sViewsWithIds.put(R.id.nust_fill, 12);
        sViewsWithIds.put(R.id.etIncidentSite, 13);
        sViewsWithIds.put(R.id.llDetailedAddress, 14);
        sViewsWithIds.put(R.id.nust_fill_1, 15);
        sViewsWithIds.put(R.id.etDetailedAddress, 16);
        sViewsWithIds.put(R.id.llTaskTitle, 17);
        sViewsWithIds.put(R.id.nust_fill_5, 18);
        sViewsWithIds.put(R.id.etTaskTitle, 19);
        sViewsWithIds.put(R.id.llDetailedType, 20);
        sViewsWithIds.put(R.id.nust_fill_2, 21);
        sViewsWithIds.put(R.id.etEventType, 22);
        sViewsWithIds.put(R.id.llUnit, 23);
        sViewsWithIds.put(R.id.nust_fill_3, 24);
        sViewsWithIds.put(R.id.etEventUnit, 25);
        sViewsWithIds.put(R.id.vReportTitle, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.tvDescribe, 28);
        sViewsWithIds.put(R.id.etDescribe, 29);
        sViewsWithIds.put(R.id.line_1, 30);
        sViewsWithIds.put(R.id.btnCommit, 31);
    }
    /**
     * The RelativeLayout at slot 1 that contains the media include; it is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityReportedEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 32 as the slot count, which must cover the highest index used in sIncludes and
        // sViewsWithIds (31).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityReportedEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included media binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[31]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (com.velvador.xg.databinding.IncludeMediaReportLayoutBinding) bindings[7]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[26]
            );
        // Clears the tags that mapBindings used to locate these bound views, now that their slots
        // are captured.
        this.lineDetailedAddress.setTag(null);
        this.lineDetailedType.setTag(null);
        this.lineIncidentSite.setTag(null);
        this.lineTaskTitle.setTag(null);
        this.lineUnit.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass colours every underline even if setIndex
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs, the flags with 0x4, the full-invalidate bit; executeBindings
        // then treats it like an index change through its 0x6 mask.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately, or its
        // views would keep stale values.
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
        // Pending work in the include counts as pending here, because executeBindings runs the
        // include's bindings too.
        if (includeMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.index; any other id is left for the caller, and a value that is
        // not an Integer fails at the cast.
        boolean variableSet = true;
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
        // The field is stored before the bit is set, so the pass that the bit triggers reads the
        // new value.
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x2 marks an index change; it is one half of the 0x6 test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include's lifecycle-aware bindings follow the same owner.
        includeMedia.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the media include, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMedia((com.velvador.xg.databinding.IncludeMediaReportLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMedia(com.velvador.xg.databinding.IncludeMediaReportLayoutBinding IncludeMedia, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other property ids of the include are
        // ignored here. Bit 0x1 alone does not recolour the underlines.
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
        // Copies and clears the flags under the lock, so a change made during this pass sets fresh
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        int indexInt2Int0xFF0095FFInt0xFFE6E6E6 = 0;
        int indexInt5Int0xFF0095FFInt0xFFE6E6E6 = 0;
        boolean indexInt2 = false;
        boolean indexInt5 = false;
        int indexInt3Int0xFF0095FFInt0xFFE6E6E6 = 0;
        boolean indexInt1 = false;
        boolean indexInt4 = false;
        int indexInt1Int0xFF0095FFInt0xFFE6E6E6 = 0;
        boolean indexInt3 = false;
        int indexInt4Int0xFF0095FFInt0xFFE6E6E6 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null index unboxes to 0, which matches none of the cases 1 to 5, so every
                // underline turns grey.
                int androidxDatabindingViewDataBindingSafeUnboxIndex = ViewDataBinding.safeUnbox(index);
                // read index == 2
                indexInt2 = androidxDatabindingViewDataBindingSafeUnboxIndex == 2;
                // read index == 5
                indexInt5 = androidxDatabindingViewDataBindingSafeUnboxIndex == 5;
                // read index == 3
                indexInt3 = androidxDatabindingViewDataBindingSafeUnboxIndex == 3;
                // read index == 1
                indexInt1 = androidxDatabindingViewDataBindingSafeUnboxIndex == 1;
                // read index == 4
                indexInt4 = androidxDatabindingViewDataBindingSafeUnboxIndex == 4;
            // Each comparison marks one of a pair of extra bits in the local copy, for example
            // index 2 sets 0x40 and any other value sets 0x20; only 0x2 and 0x4 gate the steps
            // below.
            if((dirtyFlags & 0x6L) != 0) {
                if(indexInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(indexInt5) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(indexInt3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(indexInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(indexInt4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the line of the selected field is blue, the others grey
                indexInt2Int0xFF0095FFInt0xFFE6E6E6 = indexInt2 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt5Int0xFF0095FFInt0xFFE6E6E6 = indexInt5 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt3Int0xFF0095FFInt0xFFE6E6E6 = indexInt3 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt1Int0xFF0095FFInt0xFFE6E6E6 = indexInt1 ? 0xFF0095FF : 0xFFE6E6E6;
                indexInt4Int0xFF0095FFInt0xFFE6E6E6 = indexInt4 ? 0xFF0095FF : 0xFFE6E6E6;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The index picks one line: 1 incident site, 2 detailed address, 3 detailed type, 4
            // task title, 5 unit. For example, an index of 3 gives lineDetailedType 0xFF0095FF and
            // the other four 0xFFE6E6E6.
            ViewBindingAdapter.setBackground(this.lineDetailedAddress, Converters.convertColorToDrawable(indexInt2Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineDetailedType, Converters.convertColorToDrawable(indexInt3Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineIncidentSite, Converters.convertColorToDrawable(indexInt1Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineTaskTitle, Converters.convertColorToDrawable(indexInt4Int0xFF0095FFInt0xFFE6E6E6));
            ViewBindingAdapter.setBackground(this.lineUnit, Converters.convertColorToDrawable(indexInt5Int0xFF0095FFInt0xFFE6E6E6));
        }
        // Runs outside the 0x6 test, so a change flagged only by bit 0x1 still reaches the
        // include's views.
        executeBindingsOn(includeMedia);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
