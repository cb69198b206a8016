/*
 * Connects a LiveLessonFragment to the views of its inflated layout and later releases them. The
 * constructor looks up every required view in source, casts it and stores it in the fragment's
 * fields, and gives eleven of them a click listener that forwards to the fragment's onViewClicked.
 * unbind then undoes this: it nulls the fragment's fields, removes the listeners and drops its own
 * references. It must run after the constructor and only once, because the target field doubles as
 * the "still bound" flag.
 */
package com.evvevex.mxx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

/**
 * T lets the same binding serve LiveLessonFragment or a subclass, so the fields it assigns are
 * reached with their declared types.
 */
public class LiveLessonFragment_ViewBinding<T extends LiveLessonFragment> implements Unbinder {
  /**
   * Kept so that unbind knows which fragment to clear; it is null once unbind has finished, and a
   * second unbind fails on that.
   */
  protected T target;

  /**
   * These eleven fields keep private references to the clickable views, so unbind can still remove
   * their listeners after the matching fields on the target have been nulled.
   */
  private View viewIvExpand;

  private View viewTvGrade3;

  private View viewTvGrade7;

  private View viewLlGradeHide;

  private View viewTvGrade;

  private View viewViewTrans;

  private View viewTvGrade8;

  private View viewTvGrade0;

  private View viewTvGrade1;

  private View viewTvGrade2;

  private View viewTvGrade9;

  /**
   * Each lookup throws IllegalStateException when the id is missing from source, so a layout
   * without any of these views fails here, not later with a NullPointerException; the quoted
   * string only feeds that error message.
   */
  @UiThread
  public LiveLessonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The first eight views need no listener, so lookup and cast are done in one call.
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvLive'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.liveSwipe = Utils.findRequiredViewAsType(source, R.id.live_swipe, "field 'liveSwipe'", SwipeRefreshLayout.class);
    target.rgSub = Utils.findRequiredViewAsType(source, R.id.rg_sub, "field 'rgSub'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.tv_sub_all, "field 'rbAll'", RadioButton.class);
    target.rbMath = Utils.findRequiredViewAsType(source, R.id.tv_sub_math, "field 'rbMath'", RadioButton.class);
    target.rbPhy = Utils.findRequiredViewAsType(source, R.id.tv_sub_phy, "field 'rbPhy'", RadioButton.class);
    target.rbChem = Utils.findRequiredViewAsType(source, R.id.tv_sub_chem, "field 'rbChem'", RadioButton.class);
    // Clickable views are found first and cast in a separate step, because the same uncast View is
    // kept for unbind and gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_grade_hide, "field 'll_grade_hide' and method 'onViewClicked'");
    target.ll_grade_hide = Utils.castView(view, R.id.ll_grade_hide, "field 'll_grade_hide'", LinearLayout.class);
    viewLlGradeHide = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another such click
    // is still being handled, so rapid double taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same onViewClicked, so the fragment must tell the views
        // apart by v's id.
        target.onViewClicked(v);
      }
    });
    // view_trans is stored as a plain View, so it needs no castView step.
    view = Utils.findRequiredView(source, R.id.view_trans, "field 'view_trans' and method 'onViewClicked'");
    target.view_trans = view;
    viewViewTrans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onViewClicked'");
    target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    viewIvExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tv_grade' and method 'onViewClicked'");
    target.tv_grade = Utils.castView(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    viewTvGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade0, "field 'tv_grade0' and method 'onViewClicked'");
    target.tv_grade0 = Utils.castView(view, R.id.tv_grade0, "field 'tv_grade0'", TextView.class);
    viewTvGrade0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade1, "field 'tv_grade1' and method 'onViewClicked'");
    target.tv_grade1 = Utils.castView(view, R.id.tv_grade1, "field 'tv_grade1'", TextView.class);
    viewTvGrade1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade2, "field 'tv_grade2' and method 'onViewClicked'");
    target.tv_grade2 = Utils.castView(view, R.id.tv_grade2, "field 'tv_grade2'", TextView.class);
    viewTvGrade2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade3, "field 'tv_grade3' and method 'onViewClicked'");
    target.tv_grade3 = Utils.castView(view, R.id.tv_grade3, "field 'tv_grade3'", TextView.class);
    viewTvGrade3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade7, "field 'tv_grade7' and method 'onViewClicked'");
    target.tv_grade7 = Utils.castView(view, R.id.tv_grade7, "field 'tv_grade7'", TextView.class);
    viewTvGrade7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade8, "field 'tv_grade8' and method 'onViewClicked'");
    target.tv_grade8 = Utils.castView(view, R.id.tv_grade8, "field 'tv_grade8'", TextView.class);
    viewTvGrade8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade9, "field 'tv_grade9' and method 'onViewClicked'");
    target.tv_grade9 = Utils.castView(view, R.id.tv_grade9, "field 'tv_grade9'", TextView.class);
    viewTvGrade9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed clear, finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLive = null;
    target.tv_noData = null;
    target.liveSwipe = null;
    target.rgSub = null;
    target.rbAll = null;
    target.rbMath = null;
    target.rbPhy = null;
    target.rbChem = null;
    target.ll_grade_hide = null;
    target.view_trans = null;
    target.iv_expand = null;
    target.tv_grade = null;
    target.tv_grade0 = null;
    target.tv_grade1 = null;
    target.tv_grade2 = null;
    target.tv_grade3 = null;
    target.tv_grade7 = null;
    target.tv_grade8 = null;
    target.tv_grade9 = null;

    // The listeners are removed through the binding's own copies, since the target's fields were
    // nulled just above.
    viewLlGradeHide.setOnClickListener(null);
    viewLlGradeHide = null;
    viewViewTrans.setOnClickListener(null);
    viewViewTrans = null;
    viewIvExpand.setOnClickListener(null);
    viewIvExpand = null;
    viewTvGrade.setOnClickListener(null);
    viewTvGrade = null;
    viewTvGrade0.setOnClickListener(null);
    viewTvGrade0 = null;
    viewTvGrade1.setOnClickListener(null);
    viewTvGrade1 = null;
    viewTvGrade2.setOnClickListener(null);
    viewTvGrade2 = null;
    viewTvGrade3.setOnClickListener(null);
    viewTvGrade3 = null;
    viewTvGrade7.setOnClickListener(null);
    viewTvGrade7 = null;
    viewTvGrade8.setOnClickListener(null);
    viewTvGrade8 = null;
    viewTvGrade9.setOnClickListener(null);
    viewTvGrade9 = null;

    // Cleared last, so the "already cleared" check above only passes once all the other steps are
    // done.
    this.target = null;
  }
}
