/*
 * Exposes typed references to the content and time text views of the activity_msg_detail layout.
 * Callers get an instance through the static inflate or bind methods, which pass the layout id to
 * DataBindingUtil. DataBindingUtil builds the concrete subclass, and that subclass hands the two
 * found views to the protected constructor. Both fields are final and set once, so they are ready
 * when inflate or bind returns.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevex.mxx.R;

public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  protected ActivityMsgDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTime) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the layout to root. With false, root only supplies layout parameters.
    return DataBindingUtil.<ActivityMsgDetailBinding>inflate(inflater, R.layout.activity_msg_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is detached, because there is no parent and attachToRoot is false.
    return DataBindingUtil.<ActivityMsgDetailBinding>inflate(inflater, R.layout.activity_msg_detail, null, false, bindingComponent);
  }

  public static ActivityMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMsgDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_msg_detail, because the cast depends on the library
    // choosing the binding class by layout id.
    return (ActivityMsgDetailBinding)bind(bindingComponent, view, R.layout.activity_msg_detail);
  }
}
