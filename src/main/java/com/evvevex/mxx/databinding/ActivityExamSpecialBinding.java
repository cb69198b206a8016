/*
 * Gives typed access to the eleven views of the exam-special screen and creates the binding by
 * inflating that layout or by attaching to an existing tree. The screen's views include a back
 * button, a title, a grade selector with an expand icon, a tab strip with a pager, a plain overlay
 * view and a pop-up grade list with two options. Overloads without a DataBindingComponent fill in
 * DataBindingUtil's default component and forward, so only two calls name the layout id.
 * ActivityExamSpecialBindingImpl supplies every view once through the protected constructor.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_exam_special.
 */
public abstract class ActivityExamSpecialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llGrade;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llGradePop;
    @NonNull
    public final TabLayout tabExam;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvGrade1;
    @NonNull
    public final TextView tvGrade2;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as a plain View, so any element with this id in the layout can back it.
     */
    @NonNull
    public final View viewTrans;
    @NonNull
    public final ViewPager vpExam;

    /**
     * Parameters follow alphabetical field order and are bound by position; several share a type
     * (tvGrade, tvGrade1, tvGrade2 and tvTitle are all TextViews), so any reordering at a call
     * site would compile and silently misassign views.
     */
    protected ActivityExamSpecialBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivExpand
        , com.zhy.autolayout.AutoLinearLayout llGrade
        , com.zhy.autolayout.AutoLinearLayout llGradePop
        , TabLayout tabExam
        , TextView tvGrade
        , TextView tvGrade1
        , TextView tvGrade2
        , TextView tvTitle
        , View viewTrans
        , ViewPager vpExam
    ) {
        // The local field count goes to ViewDataBinding unchanged; it sizes the binding's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivExpand = ivExpand;
        this.llGrade = llGrade;
        this.llGradePop = llGradePop;
        this.tabExam = tabExam;
        this.tvGrade = tvGrade;
        this.tvGrade1 = tvGrade1;
        this.tvGrade2 = tvGrade2;
        this.tvTitle = tvTitle;
        this.viewTrans = viewTrans;
        this.vpExam = vpExam;
    }
    //static inflate
    @NonNull
    public static ActivityExamSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityExamSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only lends layout params; with true the tree is
        // added to root.
        return android.databinding.DataBindingUtil.<ActivityExamSpecialBinding>inflate(inflater, R.layout.activity_exam_special, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityExamSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityExamSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root and its layout
        // params come from no container.
        return android.databinding.DataBindingUtil.<ActivityExamSpecialBinding>inflate(inflater, R.layout.activity_exam_special, null, false, bindingComponent);
    }
    //static bind
    public static ActivityExamSpecialBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityExamSpecialBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes view heads a tree inflated from activity_exam_special.
        return (ActivityExamSpecialBinding)bind(bindingComponent, view, R.layout.activity_exam_special);
    }
}
