/*
 * Holds the views of the grade selection layout: one RecyclerView, seven TextViews whose names
 * carry the numbers 0 to 3 and 7 to 9, and one more TextView. It also offers static factories that
 * inflate activity_select_user_grade or bind a root of it that already exists. Each factory
 * overload fills in whatever the caller leaves out (parent, attach flag or component) and passes
 * the request on with the same layout id. The view fields are final and are set only in the
 * constructor.
 */
package com.evvevex.mxx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * Typed holder for the views of R.layout.activity_select_user_grade.
 */
public abstract class ActivitySelectUserGradeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvBook;
    /**
     * Only grades 0 to 3 and 7 to 9 have fields, so a view for any other number has no reference
     * in this binding.
     */
    @NonNull
    public final TextView tvGrade0;
    @NonNull
    public final TextView tvGrade1;
    @NonNull
    public final TextView tvGrade2;
    @NonNull
    public final TextView tvGrade3;
    @NonNull
    public final TextView tvGrade7;
    @NonNull
    public final TextView tvGrade8;
    @NonNull
    public final TextView tvGrade9;
    @NonNull
    public final TextView tvNext;

    /**
     * Argument order follows the fields, while the subclass's slot numbers follow layout order.
     * For example, tvGrade1 is bindings[5] because tv_grade7, tv_grade8 and tv_grade9 are mapped
     * before it.
     */
    protected ActivitySelectUserGradeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvBook
        , TextView tvGrade0
        , TextView tvGrade1
        , TextView tvGrade2
        , TextView tvGrade3
        , TextView tvGrade7
        , TextView tvGrade8
        , TextView tvGrade9
        , TextView tvNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBook = rvBook;
        this.tvGrade0 = tvGrade0;
        this.tvGrade1 = tvGrade1;
        this.tvGrade2 = tvGrade2;
        this.tvGrade3 = tvGrade3;
        this.tvGrade7 = tvGrade7;
        this.tvGrade8 = tvGrade8;
        this.tvGrade9 = tvGrade9;
        this.tvNext = tvNext;
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Both optional parameters are passed straight through. An explicit null bindingComponent
        // is forwarded as null and is not replaced with the default.
        return android.databinding.DataBindingUtil.<ActivitySelectUserGradeBinding>inflate(inflater, R.layout.activity_select_user_grade, root, attachToRoot, bindingComponent);
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static inflate
    @NonNull
    public static ActivitySelectUserGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySelectUserGradeBinding>inflate(inflater, R.layout.activity_select_user_grade, null, false, bindingComponent);
    }
    //static bind
    public static ActivitySelectUserGradeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //static bind
    public static ActivitySelectUserGradeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding the library maps to activity_select_user_grade for this root, cast
        // to this type.
        return (ActivitySelectUserGradeBinding)bind(bindingComponent, view, R.layout.activity_select_user_grade);
    }
}
