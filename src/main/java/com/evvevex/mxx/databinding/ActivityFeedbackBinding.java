/*
 * Gives typed access to the eleven named views of the feedback layout and offers static ways to
 * create it. The four inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.activity_feedback. The shorter overloads fill in the default binding component and,
 * when no parent is given, a null root with attachToRoot false. The two bind overloads wrap a view
 * that is already inflated. The concrete subclass supplies the views to the protected constructor,
 * so the public final fields are set once and never change.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_feedback.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivAddFile;
    @NonNull
    public final RecyclerView rvImgFile;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvContentNum;
    @NonNull
    public final TextView tvType0;
    @NonNull
    public final TextView tvType1;
    @NonNull
    public final TextView tvType2;
    @NonNull
    public final TextView tvType3;
    @NonNull
    public final TextView tvType4;

    /**
     * Called by the subclass with views already looked up from the inflated tree. _localFieldCount
     * is the number of observable fields the binding may watch and is passed straight to
     * ViewDataBinding.
     */
    protected ActivityFeedbackBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etContent
        , EditText etPhone
        , ImageView ivAddFile
        , RecyclerView rvImgFile
        , TextView tvCommit
        , TextView tvContentNum
        , TextView tvType0
        , TextView tvType1
        , TextView tvType2
        , TextView tvType3
        , TextView tvType4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.ivAddFile = ivAddFile;
        this.rvImgFile = rvImgFile;
        this.tvCommit = tvCommit;
        this.tvContentNum = tvContentNum;
        this.tvType0 = tvType0;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; root may still be null, in which
        // case nothing is attached.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the new view gets no layout params from a parent and is not attached
        // to any hierarchy.
        return android.databinding.DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, null, false, bindingComponent);
    }
    //static bind
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of an inflated activity_feedback layout.
        return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
    }
}
