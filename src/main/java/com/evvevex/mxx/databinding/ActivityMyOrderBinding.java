/*
 * Gives typed access to the order screen's TabLayout and ViewPager, along with static factories
 * for the layout. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_my_order. The overloads fill in the default component and, when no parent is
 * given, a null root with attachToRoot false. The bind overloads wrap a view that is already
 * inflated. The concrete subclass sets both final fields once through the protected constructor.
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

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_my_order.
 */
public abstract class ActivityMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabOrder;
    @NonNull
    public final ViewPager vpOrder;

    /**
     * The subclass passes the TabLayout and ViewPager found in the inflated tree; _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ActivityMyOrderBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabOrder
        , ViewPager vpOrder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabOrder = tabOrder;
        this.vpOrder = vpOrder;
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true and a non-null root,
        // the layout is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, R.layout.activity_my_order, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns an unattached view with no parent.
        return android.databinding.DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, R.layout.activity_my_order, null, false, bindingComponent);
    }
    //static bind
    public static ActivityMyOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects view to be the root of an activity_my_order layout; the result is cast to this
        // type.
        return (ActivityMyOrderBinding)bind(bindingComponent, view, R.layout.activity_my_order);
    }
}
