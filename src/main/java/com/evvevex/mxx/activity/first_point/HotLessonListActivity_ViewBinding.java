/*
 * Connects HotLessonListActivity's annotated view fields to views looked up in the given source
 * view, and sends clicks on the back button and the six grade and subject tabs to its
 * onViewClicked. The constructor does all lookups and listener wiring at once, so the layout must
 * already be set. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind nulls the activity's view fields, clears those listeners and drops the target,
 * and a second call throws.
 */
package com.evvevex.mxx.activity.first_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

public class HotLessonListActivity_ViewBinding<T extends HotLessonListActivity> implements Unbinder {
  protected T target;

  /**
   * One retained reference per clickable view, each matching a case in onViewClicked, kept only so
   * unbind can remove its listener.
   */
  private View view2131296506;

  private View view2131297262;

  private View view2131297263;

  private View view2131297264;

  private View view2131297365;

  private View view2131297366;

  private View view2131297367;

  @UiThread
  public HotLessonListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.hot_lesson_list_back_rl, "field 'hotLessonListBackRl' and method 'onViewClicked'");
    target.hotLessonListBackRl = Utils.castView(view, R.id.hot_lesson_list_back_rl, "field 'hotLessonListBackRl'", RelativeLayout.class);
    view2131296506 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before passing the view on
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no reference is kept for
    // unbind.
    target.hotLessonListTitleTv = Utils.findRequiredViewAsType(source, R.id.hot_lesson_list_title_tv, "field 'hotLessonListTitleTv'", TextView.class);
    target.hotLessonListTitleRl = Utils.findRequiredViewAsType(source, R.id.hot_lesson_list_title_rl, "field 'hotLessonListTitleRl'", RelativeLayout.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.hot_lesson_list_recycler, "field 'rvFree'", RecyclerView.class);
    target.hotLessonListSwipe = Utils.findRequiredViewAsType(source, R.id.hot_lesson_list_swipe, "field 'hotLessonListSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_grade0, "field 'tv_grade0' and method 'onViewClicked'");
    target.tv_grade0 = Utils.castView(view, R.id.tv_grade0, "field 'tv_grade0'", TextView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade1, "field 'tv_grade1' and method 'onViewClicked'");
    target.tv_grade1 = Utils.castView(view, R.id.tv_grade1, "field 'tv_grade1'", TextView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade2, "field 'tv_grade2' and method 'onViewClicked'");
    target.tv_grade2 = Utils.castView(view, R.id.tv_grade2, "field 'tv_grade2'", TextView.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub0, "field 'tv_sub0' and method 'onViewClicked'");
    target.tv_sub0 = Utils.castView(view, R.id.tv_sub0, "field 'tv_sub0'", TextView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub1, "field 'tv_sub1' and method 'onViewClicked'");
    target.tv_sub1 = Utils.castView(view, R.id.tv_sub1, "field 'tv_sub1'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub2, "field 'tv_sub2' and method 'onViewClicked'");
    target.tv_sub2 = Utils.castView(view, R.id.tv_sub2, "field 'tv_sub2'", TextView.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_no_more = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tv_no_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be collected even if the activity outlives
    // them.
    target.hotLessonListBackRl = null;
    target.hotLessonListTitleTv = null;
    target.hotLessonListTitleRl = null;
    target.rvFree = null;
    target.hotLessonListSwipe = null;
    target.tv_grade0 = null;
    target.tv_grade1 = null;
    target.tv_grade2 = null;
    target.tv_sub0 = null;
    target.tv_sub1 = null;
    target.tv_sub2 = null;
    target.tv_noData = null;
    target.tv_no_more = null;

    // Removing each listener drops the anonymous listener that still refers to the activity
    // through the captured target.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;

    this.target = null;
  }
}
