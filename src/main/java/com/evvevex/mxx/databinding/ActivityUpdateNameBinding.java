/*
 * Exposes the single identified view of the activity_update_name layout, the EditText etSetName,
 * as a typed field. The inflate overloads build the tree and binding together, and the bind
 * overloads wrap an existing tree. The shorter overloads fill in the default component and forward
 * to the longer ones, which call DataBindingUtil or ViewDataBinding with
 * R.layout.activity_update_name.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_update_name.
 */
public abstract class ActivityUpdateNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSetName;

    /**
     * Receives the EditText the subclass located; _localFieldCount is how many observable fields
     * the base class tracks.
     */
    protected ActivityUpdateNameBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etSetName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSetName = etSetName;
    }
    //static inflate
    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null; when it is given but attachToRoot is false, root only shapes the
        // layout root's size attributes.
        return android.databinding.DataBindingUtil.<ActivityUpdateNameBinding>inflate(inflater, R.layout.activity_update_name, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree comes back detached.
        return android.databinding.DataBindingUtil.<ActivityUpdateNameBinding>inflate(inflater, R.layout.activity_update_name, null, false, bindingComponent);
    }
    //static bind
    public static ActivityUpdateNameBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityUpdateNameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only for the root of an activity_update_name tree.
        return (ActivityUpdateNameBinding)bind(bindingComponent, view, R.layout.activity_update_name);
    }
}
