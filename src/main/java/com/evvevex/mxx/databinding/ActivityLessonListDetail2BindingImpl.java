/*
 * Creates the detail2 binding by mapping the layout into 17 slots and passing them to the parent
 * constructor. Slots 4 to 16 come from the id table, and slots 0 to 3 are tagged views: rlMain, a
 * private AutoLinearLayout, insideFixedBar and llOutsideFixed. With no variables or observable
 * fields, the other methods only set, report and clear a pending-rebind flag.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityLessonListDetail2BindingImpl extends ActivityLessonListDetail2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers must match the casts below. For example, scrollView goes to slot 5, which is
        // cast to MyScrollView.
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.ll_rv, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tv_noData, 8);
        sViewsWithIds.put(R.id.rl_banner_bd2, 9);
        sViewsWithIds.put(R.id.rl_back, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_banner_title, 12);
        sViewsWithIds.put(R.id.ll_filter, 13);
        sViewsWithIds.put(R.id.view_trans, 14);
        sViewsWithIds.put(R.id.ll_filter_right, 15);
        sViewsWithIds.put(R.id.rv_filter, 16);
    }
    /**
     * All bits are set at first. invalidateAll narrows the value to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView1;

    public ActivityLessonListDetail2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, covering indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLessonListDetail2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor's parameter order, not slot order, decides each cast, and the 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (com.zhy.autolayout.AutoLinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[13]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[15]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[10]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[9]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (com.evvevex.mxx.widget.view.MyScrollView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            );
        // These tagged views have their binding tags cleared after mapping, as do mboundView1 and
        // rlMain below.
        this.insideFixedBar.setTag(null);
        this.llOutsideFixed.setTag(null);
        // Slot 1 is kept only here, because the parent class has no field for it.
        this.mboundView1 = (com.zhy.autolayout.AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlMain.setTag(null);
        // Stores this binding on root and then schedules the first pass.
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
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every call returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock. No view is updated because the layout has no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
