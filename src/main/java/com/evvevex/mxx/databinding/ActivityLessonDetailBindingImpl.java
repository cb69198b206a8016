/*
 * Binds the lesson detail layout to typed view references by mapping each view once into a 41-slot
 * array and handing the slots to the parent constructor. The static table pairs 39 view ids with
 * slots 2 to 40, and slots 0 and 1 are found through tags set in the layout. The layout has no
 * variables or observable fields, so the dirty-flag methods only track whether a rebind is
 * pending. executeBindings clears that flag without changing any view.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityLessonDetailBindingImpl extends ActivityLessonDetailBinding  {

    /**
     * Null because the layout has no included layouts that need their own binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot numbers
        // must match the casts in the private constructor: for example, fli_swipe goes to slot 3,
        // which is cast to SwipeRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lesson_detail_view_bg, 2);
        sViewsWithIds.put(R.id.fli_swipe, 3);
        sViewsWithIds.put(R.id.lesson_video_rl, 4);
        sViewsWithIds.put(R.id.lesson_detail_surfaceview, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.lesson_detail_huanchong_tv, 7);
        sViewsWithIds.put(R.id.iv_lesson_bg, 8);
        sViewsWithIds.put(R.id.lesson_detail_all_view_rl, 9);
        sViewsWithIds.put(R.id.lesson_detail_back_rl, 10);
        sViewsWithIds.put(R.id.rl_share_parent, 11);
        sViewsWithIds.put(R.id.lesson_detail_play_img, 12);
        sViewsWithIds.put(R.id.rl_video_bottom, 13);
        sViewsWithIds.put(R.id.lesson_detail_now_time_tv, 14);
        sViewsWithIds.put(R.id.lesson_detail_seek_bar, 15);
        sViewsWithIds.put(R.id.lesson_detail_full_time_tv, 16);
        sViewsWithIds.put(R.id.rl_change, 17);
        sViewsWithIds.put(R.id.tv_speed, 18);
        sViewsWithIds.put(R.id.lesson_detail_change_qinxi_tv, 19);
        sViewsWithIds.put(R.id.lesson_detail_change_pingmu_img, 20);
        sViewsWithIds.put(R.id.lesson_detail_qingxidu_ll, 21);
        sViewsWithIds.put(R.id.lesson_detail_smooth_tv, 22);
        sViewsWithIds.put(R.id.lesson_detail_biaoqing_tv, 23);
        sViewsWithIds.put(R.id.lesson_detail_gaoqing_tv, 24);
        sViewsWithIds.put(R.id.ll_play_speed, 25);
        sViewsWithIds.put(R.id.tv_play_speed075, 26);
        sViewsWithIds.put(R.id.tv_play_speed_1, 27);
        sViewsWithIds.put(R.id.tv_play_speed125, 28);
        sViewsWithIds.put(R.id.tv_play_speed_1_5, 29);
        sViewsWithIds.put(R.id.tv_play_speed_2, 30);
        sViewsWithIds.put(R.id.rl_vip_tips, 31);
        sViewsWithIds.put(R.id.tv_vip_tips, 32);
        sViewsWithIds.put(R.id.pb_bottom, 33);
        sViewsWithIds.put(R.id.lesson_detail_change_rl, 34);
        sViewsWithIds.put(R.id.lesson_detail_tablayout, 35);
        sViewsWithIds.put(R.id.lesson_detail_viewpager, 36);
        sViewsWithIds.put(R.id.ll_bottom, 37);
        sViewsWithIds.put(R.id.lesson_detail_input_et, 38);
        sViewsWithIds.put(R.id.lesson_detail_send_tv, 39);
        sViewsWithIds.put(R.id.view_trans, 40);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to the single bit
     * 0x1. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView1;

    public ActivityLessonDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root once. It fills 41 slots (indices 0 to 40)
        // from sViewsWithIds and from the views' binding tags, and the array goes straight to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityLessonDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting. The casts must follow the parent constructor's parameter order, not slot
        // order, and a slot cast to the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[9]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[21]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.view.SurfaceView) bindings[5]
            , (android.support.design.widget.TabLayout) bindings[35]
            , (android.view.View) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[36]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[4]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[37]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[33]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[17]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[11]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[13]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[40]
            );
        // Slot 1 has no entry in sViewsWithIds, so mapBindings located it by its layout tag. This
        // class keeps it privately.
        this.mboundView1 = (com.zhy.autolayout.AutoRelativeLayout) bindings[1];
        // Clearing the tag removes the layout's binding marker once the view is mapped. rlMain
        // gets the same treatment on the next line.
        this.mboundView1.setTag(null);
        this.rlMain.setTag(null);
        // Stores this binding on root, so a later lookup of the binding for that root finds this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings. requestRebind runs
        // outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored. The call returns true for every
        // id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a concurrent invalidateAll is either seen
        // here or left for the next pass. No view is updated because the layout has no
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
