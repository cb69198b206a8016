/*
 * Binds activity_article_detail. mapBindings walks the inflated tree once into a five-slot array,
 * and the private constructor hands slots 1 to 4 to the base class as typed views while keeping
 * the root AutoLinearLayout here. With no variables or observed fields, the dirty-flag methods
 * only track whether a rebind is pending: invalidateAll marks it, requestRebind schedules
 * executeBindings, and executeBindings clears the flag under the same lock.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_article_detail, with no variables or observed fields.
 */
public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has none to expand.
        sIncludes = null;
        // Slots 1 to 4 come from these ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.swipe_article, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_article, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_comment, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_send, 4);
    }
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;

    public ActivityArticleDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the 4 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair each slot with its view type: slot 3 (et_comment) is the EditText passed
        // first, and slot 4 (tv_send) is the TextView passed last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag records this binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point mDirtyFlags holds its all-ones initializer, which runs after the super
        // call; this narrows it to 0x1 and requests the first rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
