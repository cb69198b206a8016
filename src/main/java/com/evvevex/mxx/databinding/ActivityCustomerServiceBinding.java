/*
 * Holds the three clickable-row containers and the FAQ list of the customer-service layout and
 * creates the binding by inflating or by attaching to existing views. The
 * DataBindingComponent-free overloads substitute DataBindingUtil's default component and delegate
 * to the overloads that take one, keeping R.layout.activity_customer_service in a single pair of
 * calls. All four fields are final and set only in the protected constructor, which
 * ActivityCustomerServiceBindingImpl calls with views it has found by id.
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
 * Typed holder for the views of R.layout.activity_customer_service.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llServiceOnline;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llServiceOpinion;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout llServicePhone;
    /**
     * Nothing in this class sets an adapter or layout manager on this RecyclerView, so whatever
     * shows the list has to configure it.
     */
    @NonNull
    public final RecyclerView rvFaq;

    /**
     * The three AutoLinearLayout parameters share one type, so callers must keep online, opinion
     * and phone in this exact order; a mix-up still compiles.
     */
    protected ActivityCustomerServiceBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.zhy.autolayout.AutoLinearLayout llServiceOnline
        , com.zhy.autolayout.AutoLinearLayout llServiceOpinion
        , com.zhy.autolayout.AutoLinearLayout llServicePhone
        , RecyclerView rvFaq
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llServiceOnline = llServiceOnline;
        this.llServiceOpinion = llServiceOpinion;
        this.llServicePhone = llServicePhone;
        this.rvFaq = rvFaq;
    }
    //static inflate
    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree becomes a child of root; when false, root
        // only provides layout params.
        return android.databinding.DataBindingUtil.<ActivityCustomerServiceBinding>inflate(inflater, R.layout.activity_customer_service, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns an unattached tree with no parent layout params, ready for setContentView or a
        // manual addView.
        return android.databinding.DataBindingUtil.<ActivityCustomerServiceBinding>inflate(inflater, R.layout.activity_customer_service, null, false, bindingComponent);
    }
    //static bind
    public static ActivityCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binding is keyed by the layout id, so view must be the root of an
        // activity_customer_service tree for the cast to hold.
        return (ActivityCustomerServiceBinding)bind(bindingComponent, view, R.layout.activity_customer_service);
    }
}
