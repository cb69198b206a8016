/*
 * Builds the search screen binding from a twelve-slot array filled by mapBindings. The
 * AutoLinearLayout root goes in slot 0 and the eleven views with ids in slots 1 to 11, as set by
 * the static table. The private constructor casts each slot into the parent's parameter order and
 * keeps the root in mboundView0. The rebind methods share one long of dirty bits guarded by the
 * instance monitor. executeBindings writes to no view, so a rebind only clears that state.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_search, with no variables or observed fields.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_back, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_search, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_search, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_hot, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_hot, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.ll_history, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_del, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_history, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_noData, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.swipe_search, 10);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_search_result, 11);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = 1 root + 11 entries in sViewsWithIds. This count has to grow with every id added to
        // the table, or mapBindings will index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[6]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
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
        // Any nonzero bit means a rebind is still due. After executeBindings runs, the value is
        // zero until the next invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
