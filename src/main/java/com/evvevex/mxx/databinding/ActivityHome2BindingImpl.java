/*
 * Concrete binding for activity_home2 that locates the layout's views once and hands them to
 * ActivityHome2Binding. A static table maps each view id to an array slot. The public constructor
 * asks the library's mapBindings to walk the root hierarchy and fill a 60-slot array using that
 * table, and the private constructor then casts each slot to its field type. Because the binding
 * has no variables or observed fields, its dirty-flag logic only records that a first binding pass
 * is pending and clears that record when the library runs executeBindings.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class ActivityHome2BindingImpl extends ActivityHome2Binding {

    /**
     * Null because no included layouts are bound, so mapBindings treats every slot as a plain
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run from 1 to 59 with no repeats, leaving 0 for the root, so each non-root field
        // has its own slot. Adding another view with an id needs a fresh index here, a larger
        // count in mapBindings and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_swipe, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.layout_head, 3);
        sViewsWithIds.put(R.id.rl_vp, 4);
        sViewsWithIds.put(R.id.vp_banner, 5);
        sViewsWithIds.put(R.id.mz_banner_view, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.ll_sub, 8);
        sViewsWithIds.put(R.id.ll_math, 9);
        sViewsWithIds.put(R.id.ll_phy, 10);
        sViewsWithIds.put(R.id.ll_chem, 11);
        sViewsWithIds.put(R.id.ll_info, 12);
        sViewsWithIds.put(R.id.iv_all_free_lesson, 13);
        sViewsWithIds.put(R.id.iv_free_more, 14);
        sViewsWithIds.put(R.id.rv_free, 15);
        sViewsWithIds.put(R.id.ll_hide, 16);
        sViewsWithIds.put(R.id.ll_exam, 17);
        sViewsWithIds.put(R.id.tv_exam, 18);
        sViewsWithIds.put(R.id.iv_all_exam, 19);
        sViewsWithIds.put(R.id.rl_exam_math, 20);
        sViewsWithIds.put(R.id.tv_m, 21);
        sViewsWithIds.put(R.id.tv_m2, 22);
        sViewsWithIds.put(R.id.rl_exam_physical, 23);
        sViewsWithIds.put(R.id.tv_p, 24);
        sViewsWithIds.put(R.id.tv_p2, 25);
        sViewsWithIds.put(R.id.rl_exam_chemistry, 26);
        sViewsWithIds.put(R.id.tv_c, 27);
        sViewsWithIds.put(R.id.tv_c2, 28);
        sViewsWithIds.put(R.id.iv_all_math_lesson, 29);
        sViewsWithIds.put(R.id.tv_book_version_math, 30);
        sViewsWithIds.put(R.id.rv_math, 31);
        sViewsWithIds.put(R.id.ll_physical, 32);
        sViewsWithIds.put(R.id.iv_all_physical_lesson, 33);
        sViewsWithIds.put(R.id.tv_book_version_physical, 34);
        sViewsWithIds.put(R.id.rv_physical, 35);
        sViewsWithIds.put(R.id.ll_chemistry, 36);
        sViewsWithIds.put(R.id.iv_all_chemical_lesson, 37);
        sViewsWithIds.put(R.id.tv_book_version_chemical, 38);
        sViewsWithIds.put(R.id.rv_chemical, 39);
        sViewsWithIds.put(R.id.iv_all_teacher_recommend, 40);
        sViewsWithIds.put(R.id.rv_teachers, 41);
        sViewsWithIds.put(R.id.home_title_rl, 42);
        sViewsWithIds.put(R.id.rl_msg, 43);
        sViewsWithIds.put(R.id.iv_msg, 44);
        sViewsWithIds.put(R.id.ll_badge, 45);
        sViewsWithIds.put(R.id.iv_service, 46);
        sViewsWithIds.put(R.id.ll_grade, 47);
        sViewsWithIds.put(R.id.tv_grade, 48);
        sViewsWithIds.put(R.id.iv_expand, 49);
        sViewsWithIds.put(R.id.view_trans, 50);
        sViewsWithIds.put(R.id.ll_grade_top, 51);
        sViewsWithIds.put(R.id.tv_grade0, 52);
        sViewsWithIds.put(R.id.tv_grade1, 53);
        sViewsWithIds.put(R.id.tv_grade2, 54);
        sViewsWithIds.put(R.id.rl_guide, 55);
        sViewsWithIds.put(R.id.iv_guide1, 56);
        sViewsWithIds.put(R.id.iv_next, 57);
        sViewsWithIds.put(R.id.iv_guide2, 58);
        sViewsWithIds.put(R.id.iv_know, 59);
    }

    /**
     * mapBindings returns an array with one entry per index from 0 to 59. For example,
     * R.id.vp_banner maps to 5, so bindings[5] becomes the ViewPager passed as vpBanner. The
     * lookup runs inline as an argument because Java requires this(...) to be the constructor's
     * first statement.
     */
    public ActivityHome2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parameter type at the same position in the parent constructor; slot
     * 0, the root, becomes rlMain. The 0 after root is the local field count, since no objects are
     * observed.
     */
    private ActivityHome2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvevex.mxx.widget.layout.VpSwipeRefreshLayout) bindings[1]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[42]
            , (com.evvevex.mxx.widget.viewpager.BannerIndicator) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[46]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[45]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[11]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[36]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[17]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[47]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[51]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[16]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[12]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[9]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[10]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[32]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[6]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[26]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[20]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[23]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[55]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[0]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[43]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[39]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[31]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.support.v7.widget.RecyclerView) bindings[41]
            , (com.evvevex.mxx.widget.view.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[50]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // Clears the tag that the root view carried for layout recognition during mapping.
        // setRootTag then records this binding on the root, so later lookups from that view find
        // this instance.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, which schedules the first
        // executeBindings pass. Here the field initializer's all-ones value is replaced by 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method, hasPendingBindings and executeBindings
        // all read or write, including from the library's scheduled rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings clears the flags,
        // since nothing else sets them.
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
