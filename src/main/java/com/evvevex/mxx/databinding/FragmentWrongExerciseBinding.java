/*
 * Exposes the ten named views of the wrong-exercise fragment layout as public final fields,
 * including the root rlMain. It provides static factories that inflate
 * R.layout.fragment_wrong_exercise or bind to a view inflated from it. The inflate overloads
 * without a parent use a null root and no attachment. Those without a component pass the library's
 * default component, and all forward to DataBindingUtil.inflate or the inherited bind.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.fragment_wrong_exercise.
 */
public abstract class FragmentWrongExerciseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAllSelect;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlBottomBar;
    /**
     * rlMain is the layout's root view, filled from slot 0 of the mapped array in the subclass.
     */
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout rlMain;
    @NonNull
    public final RecyclerView rvLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView tvAllSelect;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvRemove;

    /**
     * Parameters run in alphabetical order of field name, and the subclass must pass its casts in
     * this same order. Swapping two TextView arguments would still compile but would store the
     * wrong views.
     */
    protected FragmentWrongExerciseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAllSelect
        , com.zhy.autolayout.AutoRelativeLayout rlBottomBar
        , com.zhy.autolayout.AutoRelativeLayout rlMain
        , RecyclerView rvLayout
        , ScrollView scrollView
        , SwipeRefreshLayout swipeLayout
        , TextView tvAllSelect
        , TextView tvCancel
        , TextView tvNoData
        , TextView tvRemove
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAllSelect = ivAllSelect;
        this.rlBottomBar = rlBottomBar;
        this.rlMain = rlMain;
        this.rvLayout = rvLayout;
        this.scrollView = scrollView;
        this.swipeLayout = swipeLayout;
        this.tvAllSelect = tvAllSelect;
        this.tvCancel = tvCancel;
        this.tvNoData = tvNoData;
        this.tvRemove = tvRemove;
    }
    //static inflate
    @NonNull
    public static FragmentWrongExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static FragmentWrongExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot true adds the inflated view to that parent as well as
        // returning this binding.
        return android.databinding.DataBindingUtil.<FragmentWrongExerciseBinding>inflate(inflater, R.layout.fragment_wrong_exercise, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static FragmentWrongExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static FragmentWrongExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentWrongExerciseBinding>inflate(inflater, R.layout.fragment_wrong_exercise, null, false, bindingComponent);
    }
    //static bind
    public static FragmentWrongExerciseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static FragmentWrongExerciseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from R.layout.fragment_wrong_exercise for the returned
        // binding to match this type.
        return (FragmentWrongExerciseBinding)bind(bindingComponent, view, R.layout.fragment_wrong_exercise);
    }
}
