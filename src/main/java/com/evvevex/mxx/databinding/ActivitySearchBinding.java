/*
 * Exposes the eleven views of activity_search that have ids: an EditText, two ImageViews, two
 * AutoLinearLayouts, three RecyclerViews, a SwipeRefreshLayout and two TextViews. Static factories
 * build the binding either by inflating that layout or by binding a root that already exists. All
 * of them are routed through the data binding library with the single layout id. The fields are
 * final and are assigned once in the constructor, so code holding the binding reads views directly
 * rather than calling findViewById.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llHistory;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llHot;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final RecyclerView rvHot;
    @NonNull
    public final RecyclerView rvSearchResult;
    /**
     * SwipeRefreshLayout comes from the support v4 library and RecyclerView from support v7, so
     * this class needs both on the classpath.
     */
    @NonNull
    public final SwipeRefreshLayout swipeSearch;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSearch;

    /**
     * Parameters follow alphabetical field order, not layout order, and the subclass reorders its
     * mapped slots to match. For example, etSearch takes bindings[2] even though ivBack occupies
     * slot 1.
     */
    protected ActivitySearchBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , ImageView ivBack
        , ImageView ivDel
        , com.zhy.autolayout.AutoLinearLayout llHistory
        , com.zhy.autolayout.AutoLinearLayout llHot
        , RecyclerView rvHistory
        , RecyclerView rvHot
        , RecyclerView rvSearchResult
        , SwipeRefreshLayout swipeSearch
        , TextView tvNoData
        , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivDel = ivDel;
        this.llHistory = llHistory;
        this.llHot = llHot;
        this.rvHistory = rvHistory;
        this.rvHot = rvHot;
        this.rvSearchResult = rvSearchResult;
        this.swipeSearch = swipeSearch;
        this.tvNoData = tvNoData;
        this.tvSearch = tvSearch;
    }
    //static inflate
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the layout params written in the XML for the root are not
        // applied until the view is added to a container.
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
    }
    //static bind
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for activity_search on the given root. The view must come from that
        // layout for the cast to hold.
        return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
    }
}
