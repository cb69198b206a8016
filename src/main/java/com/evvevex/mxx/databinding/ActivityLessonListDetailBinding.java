/*
 * Gives typed access to the views of the activity_lesson_list_detail layout and offers the ways to
 * create that access. Each inflate overload fills in the default binding component or a null
 * parent, inflates the layout through DataBindingUtil, and casts the result to this type. Each
 * bind overload wraps a view that already holds the layout. The six view fields are set once by
 * the constructor, which ActivityLessonListDetailBindingImpl calls after locating the views, and
 * they stay fixed for the binding's life.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;

public abstract class ActivityLessonListDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final View rlHideBanner;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view.
   * The arguments arrive in the same order as the fields, so a caller must pass them positionally
   * in that order.
   */
  protected ActivityLessonListDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBack, RelativeLayout rlBanner, View rlHideBanner,
      RecyclerView rvBook, SwipeRefreshLayout swipe, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBack = rlBack;
    this.rlBanner = rlBanner;
    this.rlHideBanner = rlHideBanner;
    this.rvBook = rvBook;
    this.swipe = swipe;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLessonListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers that do not supply their own
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLessonListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the fixed layout id, so the binding returned belongs to this layout and the cast
    // narrows it. With attachToRoot true, the inflated tree is added to root.
    return (ActivityLessonListDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_lesson_list_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLessonListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLessonListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view to a hierarchy itself.
    return (ActivityLessonListDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_lesson_list_detail, null, false, bindingComponent);
  }

  public static ActivityLessonListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLessonListDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from this layout; the layout id lets the base class build
    // the matching binding before the cast.
    return (ActivityLessonListDetailBinding)bind(bindingComponent, view, R.layout.activity_lesson_list_detail);
  }
}
