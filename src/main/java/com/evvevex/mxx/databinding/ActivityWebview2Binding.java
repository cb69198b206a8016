/*
 * Exposes the two identified views of the activity_webview2 layout, an EditText and a WebView, as
 * typed final fields. The inflate overloads create the tree and binding together. The bind
 * overloads wrap an existing tree. Short overloads fill in the default component and forward. The
 * long ones call DataBindingUtil or ViewDataBinding with R.layout.activity_webview2.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_webview2.
 */
public abstract class ActivityWebview2Binding extends ViewDataBinding {
    @NonNull
    public final EditText et;
    @NonNull
    public final WebView webView;

    /**
     * Receives the two views the subclass found; _localFieldCount sets how many observable fields
     * the base class tracks.
     */
    protected ActivityWebview2Binding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText et
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
        this.webView = webView;
    }
    //static inflate
    @NonNull
    public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null; with attachToRoot false it only resolves the layout root's size
        // attributes.
        return android.databinding.DataBindingUtil.<ActivityWebview2Binding>inflate(inflater, R.layout.activity_webview2, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, returning a detached tree.
        return android.databinding.DataBindingUtil.<ActivityWebview2Binding>inflate(inflater, R.layout.activity_webview2, null, false, bindingComponent);
    }
    //static bind
    public static ActivityWebview2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityWebview2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast only succeeds for the root of an activity_webview2 tree.
        return (ActivityWebview2Binding)bind(bindingComponent, view, R.layout.activity_webview2);
    }
}
