/*
 * Exposes the exercise screen's question pager, its completion container and its question-number
 * list as final fields. Static factories build the binding by inflation or by attaching to an
 * inflated view. Overloads lacking a DataBindingComponent use DataBindingUtil's default component
 * and delegate, so R.layout.activity_exercise is named in exactly two calls.
 * ActivityExerciseBindingImpl passes the views to the protected constructor once, and they are not
 * reassigned.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_exercise.
 */
public abstract class ActivityExerciseBinding extends ViewDataBinding {
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llComplete;
    /**
     * Nothing here sets an adapter or layout manager for this RecyclerView, so callers must
     * configure it before items appear.
     */
    @NonNull
    public final RecyclerView rvQueNum;
    @NonNull
    public final ViewPager vpExercise;

    /**
     * The arguments have three different types, so the compiler rejects a swapped call, but the
     * order must still follow field order.
     */
    protected ActivityExerciseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.zhy.autolayout.AutoLinearLayout llComplete
        , RecyclerView rvQueNum
        , ViewPager vpExercise
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llComplete = llComplete;
        this.rvQueNum = rvQueNum;
        this.vpExercise = vpExercise;
    }
    //static inflate
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true the new tree is added to root; otherwise root only provides
        // layout params.
        return android.databinding.DataBindingUtil.<ActivityExerciseBinding>inflate(inflater, R.layout.activity_exercise, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is detached until the caller adds it.
        return android.databinding.DataBindingUtil.<ActivityExerciseBinding>inflate(inflater, R.layout.activity_exercise, null, false, bindingComponent);
    }
    //static bind
    public static ActivityExerciseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityExerciseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_exercise satisfies this cast.
        return (ActivityExerciseBinding)bind(bindingComponent, view, R.layout.activity_exercise);
    }
}
