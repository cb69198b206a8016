/*
 * Gives typed access to the two text views of the feedback success layout, tvTips and
 * tvTipsDetail, along with static factories for it. The inflate overloads narrow to
 * DataBindingUtil.inflate with R.layout.activity_feedback_succ, defaulting the binding component
 * and, when no parent is given, using a null root and no attachment. The bind overloads wrap a
 * view that was already inflated.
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
 * Typed holder for the views of R.layout.activity_feedback_succ.
 */
public abstract class ActivityFeedbackSuccBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTipsDetail;

    /**
     * Only the generated subclass calls this, after pulling both views out of the tree. The fields
     * are final, so they hold those views for the binding's lifetime.
     */
    protected ActivityFeedbackSuccBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvTips
        , TextView tvTipsDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTips = tvTips;
        this.tvTipsDetail = tvTipsDetail;
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFeedbackSuccBinding>inflate(inflater, R.layout.activity_feedback_succ, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackSuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityFeedbackSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns a detached root view, leaving the caller to add it to a hierarchy.
        return android.databinding.DataBindingUtil.<ActivityFeedbackSuccBinding>inflate(inflater, R.layout.activity_feedback_succ, null, false, bindingComponent);
    }
    //static bind
    public static ActivityFeedbackSuccBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityFeedbackSuccBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects view to be the root of an activity_feedback_succ layout; the result is cast to
        // this type.
        return (ActivityFeedbackSuccBinding)bind(bindingComponent, view, R.layout.activity_feedback_succ);
    }
}
