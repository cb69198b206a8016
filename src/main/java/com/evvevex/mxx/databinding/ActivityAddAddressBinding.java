/*
 * Abstract binding for the add-address form in R.layout.activity_add_address. It keeps final
 * references to four edit fields and one text view, and has no field for the root view. Static
 * inflate overloads build the tree and bind overloads wrap an existing one, each shorter form
 * filling in the default component and delegating to the longer one. Fields are set only through
 * the protected constructor, which a concrete subclass calls with the views it finds in the tree.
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
 * Typed holder for the views of R.layout.activity_add_address.
 */
public abstract class ActivityAddAddressBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAdd;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etRegion;
    @NonNull
    public final TextView tvTown;

    /**
     * Parameters run in field-name order, so etAdd comes first even though the subclass maps it to
     * the last slot.
     */
    protected ActivityAddAddressBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etAdd
        , EditText etName
        , EditText etPhone
        , EditText etRegion
        , TextView tvTown
    ) {
        // The subclass passes 0 here because this form observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAdd = etAdd;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etRegion = etRegion;
        this.tvTown = tvTown;
    }
    //static inflate
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the form comes back detached and must be added to a
        // parent by the caller.
        return android.databinding.DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, null, false, bindingComponent);
    }
    //static bind
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding the base class resolves for activity_add_address, cast to this type.
        return (ActivityAddAddressBinding)bind(bindingComponent, view, R.layout.activity_add_address);
    }
}
