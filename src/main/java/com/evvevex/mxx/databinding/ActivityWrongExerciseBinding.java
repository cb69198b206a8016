/*
 * Exposes the eleven named views of the wrong-exercise activity layout as public final fields. It
 * also offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_wrong_exercise, and each bind overload ends in the inherited bind with the
 * same layout id, whose result is cast to this type. Overloads that take no component argument
 * pass the library's default component.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_wrong_exercise.
 */
public abstract class ActivityWrongExerciseBinding extends ViewDataBinding {
    @NonNull
    public final View bgTrans;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llFilter;
    @NonNull
    public final RecyclerView rvGrade;
    @NonNull
    public final RecyclerView rvVersion;
    @NonNull
    public final TabLayout tabWrong;
    @NonNull
    public final TextView tvChemistry;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvMath;
    @NonNull
    public final TextView tvPhysical;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final ViewPager vpWrong;

    /**
     * Subclasses pass in the views already found in the tree. The parameters run in alphabetical
     * order of field name, and the subclass's arguments must follow that same order, or views are
     * stored in the wrong fields or fail the cast.
     */
    protected ActivityWrongExerciseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View bgTrans
        , com.zhy.autolayout.AutoLinearLayout llFilter
        , RecyclerView rvGrade
        , RecyclerView rvVersion
        , TabLayout tabWrong
        , TextView tvChemistry
        , TextView tvDone
        , TextView tvMath
        , TextView tvPhysical
        , TextView tvReset
        , ViewPager vpWrong
    ) {
        // _localFieldCount sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTrans = bgTrans;
        this.llFilter = llFilter;
        this.rvGrade = rvGrade;
        this.rvVersion = rvVersion;
        this.tabWrong = tabWrong;
        this.tvChemistry = tvChemistry;
        this.tvDone = tvDone;
        this.tvMath = tvMath;
        this.tvPhysical = tvPhysical;
        this.tvReset = tvReset;
        this.vpWrong = vpWrong;
    }
    //static inflate
    @NonNull
    public static ActivityWrongExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For example, inflate(inflater, parent, false) resolves to the four-argument form with
        // the default component, and that form calls DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityWrongExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWrongExerciseBinding>inflate(inflater, R.layout.activity_wrong_exercise, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityWrongExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityWrongExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view comes back unattached and without parent
        // layout params.
        return android.databinding.DataBindingUtil.<ActivityWrongExerciseBinding>inflate(inflater, R.layout.activity_wrong_exercise, null, false, bindingComponent);
    }
    //static bind
    public static ActivityWrongExerciseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityWrongExerciseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWrongExerciseBinding)bind(bindingComponent, view, R.layout.activity_wrong_exercise);
    }
}
