/*
 * Typed handle for the activity_live layout, whose only exposed view is a ViewPager. The static
 * inflate and bind overloads supply the default component or a null parent, then go through
 * DataBindingUtil or ViewDataBinding.bind with that layout id and cast the result to this type.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.R;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpLive;

  /**
   * Stores the pager after the base class takes the component, root and observed-field count;
   * ActivityLiveBindingImpl passes 0 for that count.
   */
  protected ActivityLiveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager vpLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpLive = vpLive;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLiveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_live, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root must be placed in a hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLiveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_live, null, false, bindingComponent);
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_live; the layout id is what ties the view to this
    // binding type.
    return (ActivityLiveBinding)bind(bindingComponent, view, R.layout.activity_live);
  }
}
