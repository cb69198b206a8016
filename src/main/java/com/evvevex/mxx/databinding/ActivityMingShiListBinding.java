/*
 * Exposes typed references to the views of the activity_ming_shi_list layout: a title bar with a
 * back area and title text, above a SwipeRefreshLayout that wraps a RecyclerView. Callers get an
 * instance from one of the static inflate or bind methods. Each of these hands the layout id to
 * DataBindingUtil, which builds the concrete subclass and passes the views it found into the
 * protected constructor. The fields are final and set once there, so they can be read as soon as
 * inflate or bind returns.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityMingShiListBinding extends ViewDataBinding {
  @NonNull
  public final AutoRelativeLayout mingshiTuijianBackRl;

  @NonNull
  public final RecyclerView mingshiTuijianRecycler;

  @NonNull
  public final SwipeRefreshLayout mingshiTuijianSwipe;

  @NonNull
  public final AutoRelativeLayout mingshiTuijianTitleRl;

  @NonNull
  public final TextView mingshiTuijianTitleTv;

  /**
   * The subclass passes the five views in already cast. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its table of observed fields.
   */
  protected ActivityMingShiListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoRelativeLayout mingshiTuijianBackRl,
      RecyclerView mingshiTuijianRecycler, SwipeRefreshLayout mingshiTuijianSwipe,
      AutoRelativeLayout mingshiTuijianTitleRl, TextView mingshiTuijianTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mingshiTuijianBackRl = mingshiTuijianBackRl;
    this.mingshiTuijianRecycler = mingshiTuijianRecycler;
    this.mingshiTuijianSwipe = mingshiTuijianSwipe;
    this.mingshiTuijianTitleRl = mingshiTuijianTitleRl;
    this.mingshiTuijianTitleTv = mingshiTuijianTitleTv;
  }

  @NonNull
  public static ActivityMingShiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMingShiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityMingShiListBinding>inflate(inflater, R.layout.activity_ming_shi_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMingShiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMingShiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached root whose layout parameters are not resolved
    // against any parent.
    return DataBindingUtil.<ActivityMingShiListBinding>inflate(inflater, R.layout.activity_ming_shi_list, null, false, bindingComponent);
  }

  public static ActivityMingShiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMingShiListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_ming_shi_list, because the library chooses the binding
    // class from the layout id that the cast relies on.
    return (ActivityMingShiListBinding)bind(bindingComponent, view, R.layout.activity_ming_shi_list);
  }
}
