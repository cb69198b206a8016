/*
 * Base type for the file display layout, which exposes no named views, so the binding carries only
 * its root. The static inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.activity_file_display. They fill in the default component and, when no parent is given,
 * a null root with attachToRoot false. The bind overloads attach a binding to an already inflated
 * view.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_file_display.
 */
public abstract class ActivityFileDisplayBinding extends ViewDataBinding {

    /**
     * There are no view fields to set; the arguments go straight to ViewDataBinding.
     */
    protected ActivityFileDisplayBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //static inflate
    @NonNull
    public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; pass a different one through the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFileDisplayBinding>inflate(inflater, R.layout.activity_file_display, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is created without a parent and is not attached.
        return android.databinding.DataBindingUtil.<ActivityFileDisplayBinding>inflate(inflater, R.layout.activity_file_display, null, false, bindingComponent);
    }
    //static bind
    public static ActivityFileDisplayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityFileDisplayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be this layout's root; the cast follows from the layout id.
        return (ActivityFileDisplayBinding)bind(bindingComponent, view, R.layout.activity_file_display);
    }
}
