/*
 * Exposes the six named views of the recycler list layout as public final fields: the list, its
 * refresh wrapper, three text views and a plain view. It supplies static factories that inflate
 * R.layout.layout_recycler or bind to a view inflated from it. Short overloads fill in the
 * library's default component and forward to the full ones, which call DataBindingUtil.inflate or
 * the inherited bind.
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
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.layout_recycler.
 */
public abstract class LayoutRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvLayout;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvNoMore;
    @NonNull
    public final View v2;

    /**
     * Arguments arrive in alphabetical order of field name. The subclass passes slot 3 for
     * rvLayout first and slot 1 for v2 last, so the two lists must stay in step.
     */
    protected LayoutRecyclerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvLayout
        , SwipeRefreshLayout swipeLayout
        , TextView tvBottom
        , TextView tvNoData
        , TextView tvNoMore
        , View v2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLayout = rvLayout;
        this.swipeLayout = swipeLayout;
        this.tvBottom = tvBottom;
        this.tvNoData = tvNoData;
        this.tvNoMore = tvNoMore;
        this.v2 = v2;
    }
    //static inflate
    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Every inflate path ends here with the layout id fixed, and root and attachToRoot behave
        // as in LayoutInflater.inflate.
        return android.databinding.DataBindingUtil.<LayoutRecyclerBinding>inflate(inflater, R.layout.layout_recycler, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false leave the caller to attach the returned root.
        return android.databinding.DataBindingUtil.<LayoutRecyclerBinding>inflate(inflater, R.layout.layout_recycler, null, false, bindingComponent);
    }
    //static bind
    public static LayoutRecyclerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static LayoutRecyclerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inherited bind takes the component first, then the view and this layout's id.
        return (LayoutRecyclerBinding)bind(bindingComponent, view, R.layout.layout_recycler);
    }
}
