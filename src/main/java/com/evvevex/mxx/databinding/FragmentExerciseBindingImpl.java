/*
 * Builds the fragment_exercise binding: it locates the 32 identified views and the root once, then
 * keeps the library's rebind state. The static block assigns each view id a slot in an array, and
 * mapBindings walks the inflated tree to fill it. The private constructor casts each slot to the
 * parent's field type and passes them in field order, keeping the root privately as mboundView0.
 * No variables or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings
 * only manage one dirty flag and nothing is written to the views.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.R;

public class FragmentExerciseBindingImpl extends FragmentExerciseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 1 to 32 with 0 kept for the root, which is why mapBindings is given a
        // size of 33. Adding a view means adding a slot here, raising that size, and reading the
        // slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_question, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.rv_answer, 6);
        sViewsWithIds.put(R.id.rl_cant3, 7);
        sViewsWithIds.put(R.id.iv_cant3, 8);
        sViewsWithIds.put(R.id.tv_cant3, 9);
        sViewsWithIds.put(R.id.rl_answer, 10);
        sViewsWithIds.put(R.id.dv_view, 11);
        sViewsWithIds.put(R.id.tv_show_answer, 12);
        sViewsWithIds.put(R.id.rl_show_answer, 13);
        sViewsWithIds.put(R.id.tv_analyse, 14);
        sViewsWithIds.put(R.id.tv_analyse_content, 15);
        sViewsWithIds.put(R.id.rl_hide_bottom, 16);
        sViewsWithIds.put(R.id.ll_self_judge, 17);
        sViewsWithIds.put(R.id.rl_right, 18);
        sViewsWithIds.put(R.id.iv_right, 19);
        sViewsWithIds.put(R.id.tv_right, 20);
        sViewsWithIds.put(R.id.rl_error, 21);
        sViewsWithIds.put(R.id.iv_error, 22);
        sViewsWithIds.put(R.id.tv_error, 23);
        sViewsWithIds.put(R.id.rl_cant_bg, 24);
        sViewsWithIds.put(R.id.rl_cant, 25);
        sViewsWithIds.put(R.id.iv_cant, 26);
        sViewsWithIds.put(R.id.tv_cant, 27);
        sViewsWithIds.put(R.id.ll_bottom, 28);
        sViewsWithIds.put(R.id.tv_commit, 29);
        sViewsWithIds.put(R.id.rl_wrong_bottom, 30);
        sViewsWithIds.put(R.id.tv_remove, 31);
        // tv_video takes the last slot, 32; the next new id would need slot 33 and an array size
        // of 34.
        sViewsWithIds.put(R.id.tv_video, 32);
    }

    // views
    @NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;

    /**
     * The tree must already be inflated from fragment_exercise, because mapBindings finds views by
     * the ids in sViewsWithIds.
     */
    public FragmentExerciseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentExerciseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the static table gave that id. For example, dv_view was put
        // in slot 11, so bindings[11] becomes dvView, and iv_cant in slot 26 becomes ivCant. A
        // cast fails if the layout declares a different class for that id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[28]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[17]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[10]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[25]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[7]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[24]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[21]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[16]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[18]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[13]
            , (com.zhy.autolayout.AutoRelativeLayout) bindings[30]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.evvevex.mxx.widget.richtext.RichText) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (com.evvevex.mxx.widget.richtext.RichText) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (com.evvevex.mxx.widget.view.NoScrollWebView) bindings[5]
            );
        // The root in slot 0 has no parent field, so it is held here after super returns.
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // mapBindings has already used the root's plain tag, so it is cleared. setRootTag then
        // stores this binding on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit of mDirtyFlags, narrowing them to bit 0
        // and requesting the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings next clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; each call returns true and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change reports false and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll made after this point
        // sets them again for the next pass; with no expressions there is nothing to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
