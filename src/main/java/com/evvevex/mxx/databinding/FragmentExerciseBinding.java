/*
 * Gives typed, non-null access to the 32 identified views of the fragment_exercise layout and
 * creates bindings for it. Callers inflate through one of the static overloads or attach to an
 * inflated tree with bind. Each path reaches DataBindingUtil or ViewDataBinding.bind with the
 * layout id, which constructs the concrete subclass. That subclass locates each view and passes it
 * into the protected constructor, which only copies it into the matching public final field.
 * Overloads without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and
 * delegate. Views are never reassigned, so references taken from the fields stay valid for the
 * binding's life.
 */
package com.evvevex.mxx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.richtext.RichText;
import com.evvevex.mxx.widget.view.NoScrollWebView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The root view is not one of these fields; it is reached through getRoot() from ViewDataBinding.
 */
public abstract class FragmentExerciseBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dvView;

  @NonNull
  public final ImageView ivCant;

  @NonNull
  public final ImageView ivCant3;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final AutoLinearLayout llBottom;

  @NonNull
  public final AutoLinearLayout llSelfJudge;

  @NonNull
  public final AutoRelativeLayout rlAnswer;

  @NonNull
  public final AutoRelativeLayout rlCant;

  @NonNull
  public final AutoRelativeLayout rlCant3;

  @NonNull
  public final AutoRelativeLayout rlCantBg;

  @NonNull
  public final AutoRelativeLayout rlError;

  @NonNull
  public final AutoRelativeLayout rlHideBottom;

  @NonNull
  public final AutoRelativeLayout rlRight;

  @NonNull
  public final AutoRelativeLayout rlShowAnswer;

  @NonNull
  public final AutoRelativeLayout rlWrongBottom;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAnalyse;

  /**
   * A RichText widget from the app's own package; the constructor cast requires the layout to
   * declare that exact class for this id.
   */
  @NonNull
  public final RichText tvAnalyseContent;

  @NonNull
  public final TextView tvCant;

  @NonNull
  public final TextView tvCant3;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvError;

  /**
   * Also a RichText widget, so the same declared-class rule applies as for tvAnalyseContent.
   */
  @NonNull
  public final RichText tvQuestion;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvShowAnswer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVideo;

  /**
   * Declared as NoScrollWebView, and the subclass casts to that type, so changing the layout tag
   * to a plain WebView fails with ClassCastException at bind time.
   */
  @NonNull
  public final NoScrollWebView webView;

  /**
   * The 32 view parameters are positional and many share a type, for example fourteen TextView and
   * eleven AutoRelativeLayout. A reordering that keeps types aligned still compiles but binds
   * fields to the wrong views, so this list and the subclass's argument list must change together.
   */
  protected FragmentExerciseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View dvView, ImageView ivCant, ImageView ivCant3, ImageView ivError,
      ImageView ivRight, AutoLinearLayout llBottom, AutoLinearLayout llSelfJudge,
      AutoRelativeLayout rlAnswer, AutoRelativeLayout rlCant, AutoRelativeLayout rlCant3,
      AutoRelativeLayout rlCantBg, AutoRelativeLayout rlError, AutoRelativeLayout rlHideBottom,
      AutoRelativeLayout rlRight, AutoRelativeLayout rlShowAnswer,
      AutoRelativeLayout rlWrongBottom, RecyclerView rvAnswer, ScrollView scrollView,
      TextView tvAnalyse, RichText tvAnalyseContent, TextView tvCant, TextView tvCant3,
      TextView tvCommit, TextView tvError, RichText tvQuestion, TextView tvRemove, TextView tvRight,
      TextView tvShowAnswer, TextView tvTips, TextView tvType, TextView tvVideo,
      NoScrollWebView webView) {
    // The base class keeps the component, root and observed-field count before any field here is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dvView = dvView;
    this.ivCant = ivCant;
    this.ivCant3 = ivCant3;
    this.ivError = ivError;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llSelfJudge = llSelfJudge;
    this.rlAnswer = rlAnswer;
    this.rlCant = rlCant;
    this.rlCant3 = rlCant3;
    this.rlCantBg = rlCantBg;
    this.rlError = rlError;
    this.rlHideBottom = rlHideBottom;
    this.rlRight = rlRight;
    this.rlShowAnswer = rlShowAnswer;
    this.rlWrongBottom = rlWrongBottom;
    this.rvAnswer = rvAnswer;
    this.scrollView = scrollView;
    this.tvAnalyse = tvAnalyse;
    this.tvAnalyseContent = tvAnalyseContent;
    this.tvCant = tvCant;
    this.tvCant3 = tvCant3;
    this.tvCommit = tvCommit;
    this.tvError = tvError;
    this.tvQuestion = tvQuestion;
    this.tvRemove = tvRemove;
    this.tvRight = tvRight;
    this.tvShowAnswer = tvShowAnswer;
    this.tvTips = tvTips;
    this.tvType = tvType;
    this.tvVideo = tvVideo;
    this.webView = webView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned binding's getRoot() is the fragment_exercise root; with attachToRoot true that
    // tree is also added to root.
    return (FragmentExerciseBinding)DataBindingUtil.<FragmentExerciseBinding>inflate(inflater, R.layout.fragment_exercise, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the root's layout_ attributes are not
    // applied until the caller adds it to a container.
    return (FragmentExerciseBinding)DataBindingUtil.<FragmentExerciseBinding>inflate(inflater, R.layout.fragment_exercise, null, false, bindingComponent);
  }

  public static FragmentExerciseBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_exercise tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExerciseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout id; the component is kept for any
    // adapters the binding uses.
    return (FragmentExerciseBinding)bind(bindingComponent, view, R.layout.fragment_exercise);
  }
}
