/*
 * Connects ArticleActivity's annotated view fields to the views in a layout, and disconnects them
 * again. The constructor looks up each id in source and stores the view on the target.
 * findRequiredViewAsType throws when a view is missing or has another type, naming the field in
 * the message. unbind clears every field and then its own target reference, so it may run only
 * once.
 */
package com.evvevex.mxx.activity.third_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

public class ArticleActivity_ViewBinding<T extends ArticleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.articleRecycler = Utils.findRequiredViewAsType(source, R.id.article_recycler, "field 'articleRecycler'", RecyclerView.class);
    target.articleSwipe = Utils.findRequiredViewAsType(source, R.id.article_swipe, "field 'articleSwipe'", SwipeRefreshLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.rl_hide_banner = Utils.findRequiredViewAsType(source, R.id.rl_hide_banner, "field 'rl_hide_banner'", RelativeLayout.class);
    target.rl_hide_back = Utils.findRequiredViewAsType(source, R.id.rl_hide_back, "field 'rl_hide_back'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.fl_eye = Utils.findRequiredViewAsType(source, R.id.fl_eye, "field 'fl_eye'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleRecycler = null;
    target.articleSwipe = null;
    target.rl_banner = null;
    target.rl_hide_banner = null;
    target.rl_hide_back = null;
    target.tvTitle = null;
    target.fl_eye = null;

    this.target = null;
  }
}
