/*
 * Concrete binding for activity_msg_detail. mapBindings walks the inflated tree once, putting the
 * root in slot 0 and the two text views in the slots listed in sViewsWithIds. The private
 * constructor then casts them into the parent's fields. No variables or expressions are bound, so
 * a rebind only resets the single dirty flag.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityMsgDetailBindingImpl extends ActivityMsgDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_content maps to slot 1 and tv_time to slot 2. The private constructor casts exactly
        // these slots to TextView, so the table and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;

    public ActivityMsgDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root slot plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMsgDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a lookup by that view returns it.
        setRootTag(root);
        // Field initializers run after the super constructor. So the all-ones flags are already
        // set, and this changes them to 0x1 and schedules a rebind.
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
            // Stays true from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so true is returned for any id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the parent is 0, so there are no observed fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock is the whole rebind, because there are
            // no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
