/*
 * Builds the concrete binding for activity_techer_detail. It walks the inflated tree once,
 * collects the identified views into an array by index, and passes them up in the abstract class's
 * field order. The layout declares no variables and no observable fields. So the dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings only clears a flag and never writes to a
 * view.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_techer_detail, with no variables or observed fields.
 */
public class ActivityTecherDetailBindingImpl extends ActivityTecherDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the layout root, so the identified views take indices 1 to 8;
        // mapBindings stores each found view at its index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.scrollView, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.civ_head, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_name, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_level, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_sub, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_school, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_teacher_info, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_teacher_desc, 8);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;

    public ActivityTecherDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the root slot plus the eight ids above, so the largest index, 8,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTecherDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in field order, not index order: civHead takes bindings[2] because
        // civ_head maps to 2, and scrollView takes bindings[1]. The 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
            , (com.evvevex.mxx.widget.view.CircleImageView) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock so an invalidation that arrives
            // during a pass is kept; the copy drives nothing because no view depends on a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
