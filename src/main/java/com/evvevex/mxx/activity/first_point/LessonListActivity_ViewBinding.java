/*
 * Looks up the lesson list screen's views in a source view tree, assigns them to the activity's
 * fields, and attaches a debouncing click listener to the eight clickable ones. Every one of those
 * listeners calls the activity's single onViewClicked. The constructor and unbind are a pair. The
 * constructor keeps each clickable view in a private field so unbind can later detach its
 * listener. unbind clears the 16 activity fields, then the listeners, and finally target, after
 * which the binder cannot be used again.
 */
package com.evvevex.mxx.activity.first_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

/**
 * Binds LessonListActivity's views by id and routes the filter and back clicks to onViewClicked.
 */
public class LessonListActivity_ViewBinding<T extends LessonListActivity> implements Unbinder {
  /**
   * The activity whose fields this binder fills. unbind sets it to null, so a second unbind call
   * finds null and throws.
   */
  protected T target;

  /**
   * Each clickable view gets its own field because unbind has to reach the same view object to
   * remove its listener, even after the activity's field for it has been nulled.
   */
  private View viewIvBack;

  private View viewTvBookVersion;

  private View viewTvSub0;

  private View viewTvSub1;

  private View viewTvSub2;

  private View viewTvGrade0;

  private View viewTvGrade1;

  private View viewTvGrade2;

  @UiThread
  public LessonListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in error messages. It names both the field and the click
    // method, so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with this description on a
    // mismatch, so the activity field is never given a view of the wrong type.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Every listener in this constructor calls the same onViewClicked, so the activity has to tell
    // views apart by v.getId(). The debouncing base class drops a second click delivered before
    // its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click method use findRequiredViewAsType, which finds and type-checks in one
    // call and keeps no extra reference for unbind.
    target.lessonListTitleRl = Utils.findRequiredViewAsType(source, R.id.lesson_list_title_rl, "field 'lessonListTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_book_version, "field 'tv_book_version' and method 'onViewClicked'");
    target.tv_book_version = Utils.castView(view, R.id.tv_book_version, "field 'tv_book_version'", TextView.class);
    viewTvBookVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field rlMain is bound from id ll_main and checked as a LinearLayout. Because the field
    // name and the id differ, renaming either side means updating this line.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'rlMain'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_lesson, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.lesson_list_recycler, "field 'rvBooks'", RecyclerView.class);
    // The three tv_sub views and the three tv_grade views repeat the same find, cast, store and
    // listen steps as iv_back.
    view = Utils.findRequiredView(source, R.id.tv_sub0, "field 'tv_sub0' and method 'onViewClicked'");
    target.tv_sub0 = Utils.castView(view, R.id.tv_sub0, "field 'tv_sub0'", TextView.class);
    viewTvSub0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub1, "field 'tv_sub1' and method 'onViewClicked'");
    target.tv_sub1 = Utils.castView(view, R.id.tv_sub1, "field 'tv_sub1'", TextView.class);
    viewTvSub1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub2, "field 'tv_sub2' and method 'onViewClicked'");
    target.tv_sub2 = Utils.castView(view, R.id.tv_sub2, "field 'tv_sub2'", TextView.class);
    viewTvSub2 = view;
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
    target.tv_directory = Utils.findRequiredViewAsType(source, R.id.tv_directory, "field 'tv_directory'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on.
    target.iv_back = null;
    target.lessonListTitleRl = null;
    target.tv_book_version = null;
    target.rlMain = null;
    target.refreshLayout = null;
    target.rvBooks = null;
    target.tv_sub0 = null;
    target.tv_sub1 = null;
    target.tv_sub2 = null;
    target.tv_grade0 = null;
    target.tv_grade1 = null;
    target.tv_grade2 = null;
    target.tv_directory = null;
    target.tv_filter = null;
    target.tv_noData = null;
    target.llContent = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds target. Otherwise the views would still reach the activity through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBookVersion.setOnClickListener(null);
    viewTvBookVersion = null;
    viewTvSub0.setOnClickListener(null);
    viewTvSub0 = null;
    viewTvSub1.setOnClickListener(null);
    viewTvSub1 = null;
    viewTvSub2.setOnClickListener(null);
    viewTvSub2 = null;
    viewTvGrade0.setOnClickListener(null);
    viewTvGrade0 = null;
    viewTvGrade1.setOnClickListener(null);
    viewTvGrade1 = null;
    viewTvGrade2.setOnClickListener(null);
    viewTvGrade2 = null;

    // Clearing target last is what the guard above checks for on a repeated call.
    this.target = null;
  }
}
