/*
 * Concrete binding for activity_live. It locates the pager and the root AutoLinearLayout and
 * tracks one dirty bit for the rebind cycle. With no variables or observed fields, each rebind
 * only clears that bit.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 1 because slot 0 holds the root, so mapBindings is asked for two
        // slots.
        sViewsWithIds.put(R.id.vp_live, 1);
    }
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;

    public ActivityLiveBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the vp_live view from the table above, cast to ViewPager for the parent
        // constructor.
        super(bindingComponent, root, 0
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        // The cast requires the layout's root to be an AutoLinearLayout; any other root type
        // throws ClassCastException here.
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting value of mDirtyFlags into 1 and requests a rebind, so
        // hasPendingBindings stays true until executeBindings runs.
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
            // Any set bit counts as pending, and 0x1 is the only bit set here.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole rebind, since no expressions are
            // bound.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
