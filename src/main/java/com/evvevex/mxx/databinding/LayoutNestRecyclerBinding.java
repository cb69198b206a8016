/*
 * Holds the one RecyclerView of the nested recycler layout. It offers static factories to inflate
 * R.layout.layout_nest_recycler or to bind to a view inflated from it. Short overloads add the
 * library's default component and forward to the full ones, which call DataBindingUtil.inflate or
 * the inherited bind.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.layout_nest_recycler.
 */
public abstract class LayoutNestRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvNest;

    /**
     * rvNest is the only view the subclass supplies, and the field count goes straight to the
     * parent.
     */
    protected LayoutNestRecyclerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvNest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNest = rvNest;
    }
    //static inflate
    @NonNull
    public static LayoutNestRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static LayoutNestRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When root is non-null and attachToRoot is false, root only supplies layout params and
        // the view is returned unattached.
        return android.databinding.DataBindingUtil.<LayoutNestRecyclerBinding>inflate(inflater, R.layout.layout_nest_recycler, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static LayoutNestRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static LayoutNestRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Behaves the same as passing a null root and false to the four-argument form.
        return android.databinding.DataBindingUtil.<LayoutNestRecyclerBinding>inflate(inflater, R.layout.layout_nest_recycler, null, false, bindingComponent);
    }
    //static bind
    public static LayoutNestRecyclerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static LayoutNestRecyclerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast to this type assumes the view came from this layout.
        return (LayoutNestRecyclerBinding)bind(bindingComponent, view, R.layout.layout_nest_recycler);
    }
}
