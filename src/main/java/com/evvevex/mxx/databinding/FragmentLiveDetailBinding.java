/*
 * Gives typed access to the eight identified views of the fragment_live_detail layout and creates
 * bindings for it. The inflate and bind overloads pass that layout id to DataBindingUtil or
 * ViewDataBinding.bind, which build the concrete subclass. That subclass finds the views and
 * passes them to the protected constructor, which stores each one in a public final field.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent() and delegate.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.zhy.autolayout.AutoLinearLayout;

public abstract class FragmentLiveDetailBinding extends ViewDataBinding {
  /**
   * Declared as TextView despite its iv prefix, and the subclass casts to TextView, so the layout
   * must declare a TextView for this id.
   */
  @NonNull
  public final TextView ivLessonIntro;

  @NonNull
  public final ImageView ivTeacherHead;

  @NonNull
  public final AutoLinearLayout llTeacherIntro;

  /**
   * Declared as AutoLinearLayout, matching the subclass cast, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final AutoLinearLayout tvMoreLive;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherUniversity;

  /**
   * A plain android.webkit.WebView; it is created with the rest of the layout on inflation.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters are positional, and tvTeacherDesc, tvTeacherName and tvTeacherUniversity share a
   * type. Reordering them still compiles but swaps the views, so this list must change together
   * with the subclass's argument list.
   */
  protected FragmentLiveDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView ivLessonIntro, ImageView ivTeacherHead,
      AutoLinearLayout llTeacherIntro, AutoLinearLayout tvMoreLive, TextView tvTeacherDesc,
      TextView tvTeacherName, TextView tvTeacherUniversity, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLessonIntro = ivLessonIntro;
    this.ivTeacherHead = ivTeacherHead;
    this.llTeacherIntro = llTeacherIntro;
    this.tvMoreLive = tvMoreLive;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherUniversity = tvTeacherUniversity;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; the binding still covers the
    // layout's own views.
    return (FragmentLiveDetailBinding)DataBindingUtil.<FragmentLiveDetailBinding>inflate(inflater, R.layout.fragment_live_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes unapplied until
    // the caller adds it to a container.
    return (FragmentLiveDetailBinding)DataBindingUtil.<FragmentLiveDetailBinding>inflate(inflater, R.layout.fragment_live_detail, null, false, bindingComponent);
  }

  public static FragmentLiveDetailBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_live_detail tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this layout id on the given view through ViewDataBinding.bind.
    return (FragmentLiveDetailBinding)bind(bindingComponent, view, R.layout.fragment_live_detail);
  }
}
