/*
 * Wraps the two text views of the card-intro layout in one typed object and offers static
 * factories that create it. A factory either inflates the layout or attaches to a tree that is
 * already inflated. Each inflate or bind overload that omits a DataBindingComponent fetches
 * DataBindingUtil's default component and forwards to its counterpart that takes one. Only those
 * counterparts name R.layout.activity_card_intro. The view fields are assigned once, in the
 * protected constructor, which ActivityCardIntroBindingImpl calls after locating the views.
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
 * Typed holder for the views of R.layout.activity_card_intro.
 */
public abstract class ActivityCardIntroBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIntro1;
    @NonNull
    public final TextView tvIntro2;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
     * subclass passes 0 because this layout observes none.
     */
    protected ActivityCardIntroBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvIntro1
        , TextView tvIntro2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIntro1 = tvIntro1;
        this.tvIntro2 = tvIntro2;
    }
    //static inflate
    @NonNull
    public static ActivityCardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityCardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, LayoutInflater uses root only to build
        // layout params, so the new tree is returned unattached.
        return android.databinding.DataBindingUtil.<ActivityCardIntroBinding>inflate(inflater, R.layout.activity_card_intro, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityCardIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityCardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree whose root has no parent
        // layout params, so the caller must add it to a window or container itself.
        return android.databinding.DataBindingUtil.<ActivityCardIntroBinding>inflate(inflater, R.layout.activity_card_intro, null, false, bindingComponent);
    }
    //static bind
    public static ActivityCardIntroBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityCardIntroBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of a tree inflated from activity_card_intro;
        // passing another layout's root breaks that assumption.
        return (ActivityCardIntroBinding)bind(bindingComponent, view, R.layout.activity_card_intro);
    }
}
