/*
 * Builds the feedback layout's binding from an inflated view tree. Eleven view ids are mapped to
 * slots 1 to 11, mapBindings collects the views into a twelve-slot array with the ScrollView root
 * at slot 0, and the constructor passes them to the typed base class. No values are bound, so the
 * only state is a dirty flag, set to 0x1 by invalidateAll and cleared by executeBindings, both
 * under the object's lock; hasPendingBindings reports whether it is non-zero.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for activity_feedback, with no variables or observed fields.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot; the highest slot, 11, must stay below the count 12 given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_type0, 1);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_type1, 2);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_type2, 3);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_type3, 4);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_type4, 5);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_content, 6);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_content_num, 7);
        sViewsWithIds.put(com.evvevex.mxx.R.id.rv_img_file, 8);
        sViewsWithIds.put(com.evvevex.mxx.R.id.iv_add_file, 9);
        sViewsWithIds.put(com.evvevex.mxx.R.id.et_phone, 10);
        sViewsWithIds.put(com.evvevex.mxx.R.id.tv_commit, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the 11 mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. etContent takes slot 6 and etPhone slot 10,
        // while tv_type0 to tv_type4 take slots 1 to 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag left from inflation; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, so nothing is scheduled for rebinding.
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
