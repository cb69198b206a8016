/*
 * Gives typed access to the views of the fragment_card layout and creates bindings for it. Each
 * inflate overload passes the layout id to DataBindingUtil, which builds the concrete subclass.
 * That subclass's constructor receives every view and stores it in the public final fields, so
 * callers read binding.rvLayout instead of calling findViewById. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and delegate. As a result,
 * each path ends in one of the two DataBindingUtil.inflate calls or in ViewDataBinding.bind.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Subclasses must supply all ten views through the protected constructor; the fields are final, so
 * a binding never points at a different view later.
 */
public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinearLayout llBottom;

  @NonNull
  public final AutoLinearLayout llPopTips;

  @NonNull
  public final AutoRelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBottomCard;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsNum;

  /**
   * Views arrive positionally in this parameter order. Swapping two arguments of the same type,
   * such as tvTips and tvTipsNum, still compiles but leaves each field holding the other's view.
   * _localFieldCount is the number of observable objects the base class tracks.
   */
  protected FragmentCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoLinearLayout llBottom, AutoLinearLayout llPopTips,
      AutoRelativeLayout rlMain, RecyclerView rvLayout, SwipeRefreshLayout swipeLayout,
      TextView tvBottomCard, TextView tvDone, TextView tvNoData, TextView tvTips,
      TextView tvTipsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llPopTips = llPopTips;
    this.rlMain = rlMain;
    this.rvLayout = rvLayout;
    this.swipeLayout = swipeLayout;
    this.tvBottomCard = tvBottomCard;
    this.tvDone = tvDone;
    this.tvNoData = tvNoData;
    this.tvTips = tvTips;
    this.tvTipsNum = tvTipsNum;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so any adapters it supplies apply here as in the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed, so the returned binding always matches fragment_card whatever parent
    // is given; with attachToRoot true the inflated tree is added to root.
    return (FragmentCardBinding)DataBindingUtil.<FragmentCardBinding>inflate(inflater, R.layout.fragment_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any container, as with LayoutInflater.inflate(id, null).
    return (FragmentCardBinding)DataBindingUtil.<FragmentCardBinding>inflate(inflater, R.layout.fragment_card, null, false, bindingComponent);
  }

  public static FragmentCardBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated fragment_card tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id on the given view; the
    // component is stored for any adapters the binding uses.
    return (FragmentCardBinding)bind(bindingComponent, view, R.layout.fragment_card);
  }
}
