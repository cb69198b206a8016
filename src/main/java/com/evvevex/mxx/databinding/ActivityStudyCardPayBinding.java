/*
 * Declares the typed view fields of activity_study_card_pay and the static entry points that build
 * them. Every inflate and bind overload ends in DataBindingUtil with
 * R.layout.activity_study_card_pay, which goes through DataBinderMapper to the app's mapper to
 * construct the concrete subclass. The overloads without a component pass DataBindingUtil's
 * default one. The subclass fills the fields once, through the protected constructor.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_study_card_pay. The root view has no public
 * field here.
 */
public abstract class ActivityStudyCardPayBinding extends ViewDataBinding {
    /**
     * Each field is final and set only by the constructor, so it refers to the same view for the
     * binding's whole life.
     */
    @NonNull
    public final EditText etCardNo;
    @NonNull
    public final EditText etCardPwd;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvVipName;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityStudyCardPayBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etCardNo
        , EditText etCardPwd
        , TextView tvCommit
        , TextView tvVipName
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the concrete
        // binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCardNo = etCardNo;
        this.etCardPwd = etCardPwd;
        this.tvCommit = tvCommit;
        this.tvVipName = tvVipName;
    }
    //static inflate
    @NonNull
    public static ActivityStudyCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityStudyCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through unchanged; with attachToRoot true the inflated view
        // is also added to root.
        return android.databinding.DataBindingUtil.<ActivityStudyCardPayBinding>inflate(inflater, R.layout.activity_study_card_pay, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityStudyCardPayBinding inflate(@NonNull LayoutInflater inflater) {
        // This parent-less form inflates with a null parent and attachToRoot false, so the caller
        // must add the returned root view itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityStudyCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityStudyCardPayBinding>inflate(inflater, R.layout.activity_study_card_pay, null, false, bindingComponent);
    }
    //static bind
    public static ActivityStudyCardPayBinding bind(@NonNull View view) {
        // Uses the default component, then goes through the checked bind below.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityStudyCardPayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not belong to activity_study_card_pay.
        return (ActivityStudyCardPayBinding)bind(bindingComponent, view, R.layout.activity_study_card_pay);
    }
}
