/*
 * Binds the views of the activity_learn layout to ActivityLearnBinding's fields. A static table
 * maps 19 view ids to slots 1 through 19, and the constructor has mapBindings fill a 20-slot array
 * from the view tree. Each slot is cast and passed to the superclass by parameter position. Slot 0
 * is the root, the SwipeRefreshLayout stored as swipeLearn, and since no variables or observable
 * fields are bound, the dirty flag only records a pending rebind.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityLearnBindingImpl extends ActivityLearnBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_form, 1);
        sViewsWithIds.put(R.id.tv_learn_title, 2);
        sViewsWithIds.put(R.id.lineChart, 3);
        sViewsWithIds.put(R.id.chartView, 4);
        sViewsWithIds.put(R.id.indicator_view, 5);
        sViewsWithIds.put(R.id.ll_login, 6);
        sViewsWithIds.put(R.id.tv_login_btn, 7);
        sViewsWithIds.put(R.id.ll_exam, 8);
        // tv_exam1_num maps to 9, so bindings[9] is cast to BebasTextView and passed as the
        // tvExam1Num argument. Changing a slot number here means changing the matching index in
        // the constructor.
        sViewsWithIds.put(R.id.tv_exam1_num, 9);
        sViewsWithIds.put(R.id.tv_exam1_percentage, 10);
        sViewsWithIds.put(R.id.tv_total_time, 11);
        sViewsWithIds.put(R.id.tv_exam2_num, 12);
        sViewsWithIds.put(R.id.tv_exam2_percentage, 13);
        sViewsWithIds.put(R.id.tv_course, 14);
        sViewsWithIds.put(R.id.tv_live, 15);
        sViewsWithIds.put(R.id.view_live, 16);
        sViewsWithIds.put(R.id.tv_collect, 17);
        sViewsWithIds.put(R.id.tv_exam, 18);
        sViewsWithIds.put(R.id.tv_learn_data, 19);
    }

    public ActivityLearnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slot 0 plus the highest mapped slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLearnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[4] comes first
        // for chartView, and bindings[0], the root, goes to swipeLearn.
        super(bindingComponent, root, 0
            , (com.evvevex.mxx.widget.chart.ScrollChartView) bindings[4]
            , (com.evvevex.mxx.widget.chart.CircleIndicatorView) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[9]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[10]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[12]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[11]
            , (android.view.View) bindings[16]
            );
        // The root is reached through swipeLearn. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.swipeLearn.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, which executeBindings later clears.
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
            // Any nonzero value, whether from the field initializer or from invalidateAll, counts
            // as pending.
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
        // No observable fields are registered, since the constructor passes 0, so no change is
        // ever handled.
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
