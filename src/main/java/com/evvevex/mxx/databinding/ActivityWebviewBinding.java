/*
 * Exposes the two identified TextViews of the activity_webview layout, tvContent and tvTitle, as
 * typed final fields. The inflate overloads build the tree and its binding in one step. The bind
 * overloads wrap a tree that already exists. Every overload either forwards with the default
 * component filled in or calls DataBindingUtil or ViewDataBinding with R.layout.activity_webview.
 * The fields are filled only through the protected constructor.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_webview.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Both parameters are TextViews, so passing them in swapped order compiles but binds each
     * field to the other view.
     */
    protected ActivityWebviewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    //static inflate
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, null unless DataBindingUtil.setDefaultComponent
        // was called.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false only uses root to resolve the layout
        // root's size attributes.
        return android.databinding.DataBindingUtil.<ActivityWebviewBinding>inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent, so the new tree is returned detached.
        return android.databinding.DataBindingUtil.<ActivityWebviewBinding>inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }
    //static bind
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only when view roots an activity_webview tree.
        return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
    }
}
