/*
 * Holds direct references to the id-bearing views of the live detail screen and keeps the
 * data-binding bookkeeping for them, without binding any expressions. The public constructor walks
 * the inflated tree once through mapBindings, which puts each view into an array slot chosen by
 * sViewsWithIds. The private constructor then casts those slots and hands them to the parent in
 * the parent's own parameter order. mDirtyFlags is the only mutable state: it is guarded by the
 * instance lock, set by invalidateAll, tested by hasPendingBindings and reset to zero by each
 * executeBindings pass.
 */
package com.evvevex.mxx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityLiveDetail2BindingImpl extends ActivityLiveDetail2Binding  {

    /**
     * No other layout is included here, so mapBindings has no included-layout slots to fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. The slot numbers must agree
     * with the casts in the private constructor: a view landing in a slot cast to a different
     * class throws ClassCastException when the binding is built.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and only read afterwards. The root view takes slot 0
        // and is not in the map, which is why the numbers start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.rl_other, 3);
        sViewsWithIds.put(R.id.tab_live, 4);
        sViewsWithIds.put(R.id.vp_live, 5);
        sViewsWithIds.put(R.id.rl_scroll, 6);
        sViewsWithIds.put(R.id.rl_video, 7);
        sViewsWithIds.put(R.id.sv_live, 8);
        sViewsWithIds.put(R.id.tv_loading, 9);
        sViewsWithIds.put(R.id.rl_video_bottom, 10);
        sViewsWithIds.put(R.id.tv_video_time_current, 11);
        sViewsWithIds.put(R.id.sbar_live, 12);
        sViewsWithIds.put(R.id.tv_video_time_all, 13);
        sViewsWithIds.put(R.id.tv_speed, 14);
        sViewsWithIds.put(R.id.tv_video_quality, 15);
        sViewsWithIds.put(R.id.iv_live_bg, 16);
        sViewsWithIds.put(R.id.iv_play, 17);
        sViewsWithIds.put(R.id.ll_countdown, 18);
        sViewsWithIds.put(R.id.tv_countdown, 19);
        sViewsWithIds.put(R.id.rl_conversation, 20);
        sViewsWithIds.put(R.id.tv_online_num, 21);
        sViewsWithIds.put(R.id.view_line, 22);
        // ddLv goes to slot 23, and bindings[23] is the first view the private constructor passes
        // up, cast to DropDownListView.
        sViewsWithIds.put(R.id.ddLv, 23);
        sViewsWithIds.put(R.id.rl_comment, 24);
        sViewsWithIds.put(R.id.et_comment, 25);
        sViewsWithIds.put(R.id.rl_input_comment, 26);
        sViewsWithIds.put(R.id.et_comment_input, 27);
        sViewsWithIds.put(R.id.tv_comment_send, 28);
        sViewsWithIds.put(R.id.pb_bottom, 29);
        sViewsWithIds.put(R.id.rl_live_error, 30);
        sViewsWithIds.put(R.id.tv_error_tips, 31);
        sViewsWithIds.put(R.id.tv_refresh, 32);
        sViewsWithIds.put(R.id.ll_video_quality, 33);
        sViewsWithIds.put(R.id.tv_LD, 34);
        sViewsWithIds.put(R.id.tv_SD, 35);
        sViewsWithIds.put(R.id.tv_HD, 36);
        sViewsWithIds.put(R.id.ll_play_speed, 37);
        sViewsWithIds.put(R.id.tv_play_speed075, 38);
        sViewsWithIds.put(R.id.tv_play_speed_1, 39);
        sViewsWithIds.put(R.id.tv_play_speed125, 40);
        sViewsWithIds.put(R.id.tv_play_speed_1_5, 41);
        sViewsWithIds.put(R.id.tv_play_speed_2, 42);
        sViewsWithIds.put(R.id.rl_info, 43);
        sViewsWithIds.put(R.id.tv_title, 44);
        sViewsWithIds.put(R.id.iv, 45);
        sViewsWithIds.put(R.id.tv_time, 46);
        sViewsWithIds.put(R.id.tv_lesson_hour, 47);
        sViewsWithIds.put(R.id.tv_expired_time, 48);
        sViewsWithIds.put(R.id.iv_expired_time, 49);
        sViewsWithIds.put(R.id.tv_count, 50);
        sViewsWithIds.put(R.id.iv_count, 51);
        sViewsWithIds.put(R.id.v, 52);
        sViewsWithIds.put(R.id.rl_banner, 53);
        sViewsWithIds.put(R.id.iv_back, 54);
        sViewsWithIds.put(R.id.iv_back_landscape, 55);
        sViewsWithIds.put(R.id.iv_share, 56);
        sViewsWithIds.put(R.id.tab_live_top, 57);
        sViewsWithIds.put(R.id.rl_bottom, 58);
        sViewsWithIds.put(R.id.tv_price_unit, 59);
        sViewsWithIds.put(R.id.tv_price, 60);
        sViewsWithIds.put(R.id.tv_service, 61);
        sViewsWithIds.put(R.id.v2, 62);
        sViewsWithIds.put(R.id.tv_apply, 63);
        // The highest slot is 64, so the array built for the constructor must hold 65 entries.
        sViewsWithIds.put(R.id.view_trans, 64);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Used when a binding is created for an already inflated root view; it builds the slot array
     * and delegates to the private constructor.
     */
    public ActivityLiveDetail2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the array length and must stay one more than the largest value put into
        // sViewsWithIds whenever views are added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because the binding observes no fields, then passes the
     * views in the parent's parameter order, which differs from the slot order.
     */
    private ActivityLiveDetail2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvevex.mxx.widget.view.DropDownListView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[56]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[18]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[37]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[33]
            , (android.widget.ProgressBar) bindings[29]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[53]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[58]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[24]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[20]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[43]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[26]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[30]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[3]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[6]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[7]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[10]
            , (android.widget.SeekBar) bindings[12]
            , (com.evvevex.mxx.widget.view.MyScrollView) bindings[2]
            , (android.view.SurfaceView) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[57]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[50]
            , (com.evvevex.mxx.widget.view.BebasTextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[64]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // rlMain comes from slot 0, the root view; its plain tag is cleared before the binding is
        // recorded on it.
        this.rlMain.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds the
        // binding from the view later.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x1; both are non-zero,
                // which is all hasPendingBindings tests.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class to schedule executeBindings rather than
        // running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a reset made on another thread is seen.
            // Right after construction this returns true until the first executeBindings pass
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is registered, so no change here leads
        // to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidateAll arriving on another thread
        // either lands before the copy or sets a fresh flag afterwards. The copy is not used
        // further because no expression is bound; zeroing the field is what turns
        // hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
