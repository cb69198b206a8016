/*
 * Holds the eight identified views of the activity_techer_detail layout as typed final fields: a
 * CircleImageView, a ScrollView and six TextViews. Callers can then use them without looking each
 * one up by id. The inflate overloads build a new view tree and its binding together. The bind
 * overloads wrap a tree that already exists. Every overload ends in a DataBindingUtil or
 * ViewDataBinding call keyed by R.layout.activity_techer_detail. The concrete subclass locates the
 * views and hands them to the constructor.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_techer_detail.
 */
public abstract class ActivityTecherDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.evvevex.mxx.widget.view.CircleImageView civHead;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSchool;
    @NonNull
    public final TextView tvSub;
    @NonNull
    public final TextView tvTeacherDesc;
    @NonNull
    public final TextView tvTeacherInfo;

    /**
     * Takes views the subclass has already found in the tree; _localFieldCount tells the base
     * class how many observable fields to track, and each view field is set once here and never
     * changes.
     */
    protected ActivityTecherDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.evvevex.mxx.widget.view.CircleImageView civHead
        , ScrollView scrollView
        , TextView tvLevel
        , TextView tvName
        , TextView tvSchool
        , TextView tvSub
        , TextView tvTeacherDesc
        , TextView tvTeacherInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civHead = civHead;
        this.scrollView = scrollView;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
        this.tvSub = tvSub;
        this.tvTeacherDesc = tvTeacherDesc;
        this.tvTeacherInfo = tvTeacherInfo;
    }
    //static inflate
    @NonNull
    public static ActivityTecherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityTecherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the layout root's size attributes are
        // resolved against root, but the new view is not added to it.
        return android.databinding.DataBindingUtil.<ActivityTecherDetailBinding>inflate(inflater, R.layout.activity_techer_detail, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityTecherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityTecherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false return the tree detached, so the layout root's layout_
        // attributes have no parent to be resolved against.
        return android.databinding.DataBindingUtil.<ActivityTecherDetailBinding>inflate(inflater, R.layout.activity_techer_detail, null, false, bindingComponent);
    }
    //static bind
    public static ActivityTecherDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityTecherDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast only succeeds when view is the root of a tree inflated from
        // activity_techer_detail.
        return (ActivityTecherDetailBinding)bind(bindingComponent, view, R.layout.activity_techer_detail);
    }
}
