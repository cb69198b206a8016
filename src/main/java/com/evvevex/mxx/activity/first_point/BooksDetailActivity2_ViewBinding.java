/*
 * Connects a BooksDetailActivity2 instance to the views of its layout. The constructor looks up
 * each view in the source view by ID and stores it in a field of the target. For six of those
 * views it also keeps its own reference and attaches a debounced click listener that forwards the
 * click to target.onViewClicked. unbind reverses this: it nulls the target's fields, detaches the
 * six listeners and clears the target, so a second call throws.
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
import com.evvevex.mxx.widget.view.MyScrollView;

public class BooksDetailActivity2_ViewBinding<T extends BooksDetailActivity2> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null as meaning the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * This and the next five fields keep the clickable views so unbind can detach their listeners;
   * each listener captures target, so leaving them attached would keep the activity reachable from
   * its views.
   */
  private View outsideMoreView;

  private View moreView;

  private View filterRightView;

  private View backView;

  private View vipView;

  private View transView;

  /**
   * Must run on the main thread. Each lookup throws if the layout lacks the ID, and the quoted
   * description names the field in that error.
   */
  @UiThread
  public BooksDetailActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The AsType lookups find the view and cast it to the given class in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rvUnits = Utils.findRequiredViewAsType(source, R.id.rv_units, "field 'rvUnits'", RecyclerView.class);
    target.rvOutsideUnits = Utils.findRequiredViewAsType(source, R.id.rv_outside_units, "field 'rvOutsideUnits'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    // Views with click handling are found as plain Views first, because the same View is needed
    // both for the typed field and for the listener and saved reference.
    view = Utils.findRequiredView(source, R.id.ll_outside_more, "field 'llOutsideMore' and method 'onViewClicked'");
    target.llOutsideMore = Utils.castView(view, R.id.ll_outside_more, "field 'llOutsideMore'", LinearLayout.class);
    outsideMoreView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one. All six
    // listeners call the same onViewClicked with the clicked view, so the target must tell them
    // apart itself, for example by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_right, "field 'll_filter_right' and method 'onViewClicked'");
    target.ll_filter_right = Utils.castView(view, R.id.ll_filter_right, "field 'll_filter_right'", LinearLayout.class);
    filterRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOutsideFixed = Utils.findRequiredViewAsType(source, R.id.ll_outside_fixed, "field 'llOutsideFixed'", LinearLayout.class);
    target.insideFixedBar = Utils.findRequiredViewAsType(source, R.id.inside_fixed_bar, "field 'insideFixedBar'", LinearLayout.class);
    target.ll_rv = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'll_rv'", LinearLayout.class);
    // The field name differs from the layout ID here (rl_banner_bd2); tv_title, iv_head_bg and
    // iv_book_cover below also map to differently named IDs, so renaming one side needs the other
    // checked.
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner_bd2, "field 'rl_banner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_banner_title = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tv_banner_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title'", TextView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_head_bg'", ImageView.class);
    target.iv_book_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_book_cover'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'iv_vip' and method 'onViewClicked'");
    target.iv_vip = Utils.castView(view, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_trans, "field 'view_trans' and method 'onViewClicked'");
    // view_trans is stored as a plain View with no cast, so any view type in the layout fits.
    target.view_trans = view;
    transView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a repeat call fail loudly rather than dereference the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity stop referencing its views after unbinding.
    target.recyclerView = null;
    target.rvFilter = null;
    target.rvUnits = null;
    target.rvOutsideUnits = null;
    target.scrollView = null;
    target.llOutsideMore = null;
    target.llMore = null;
    target.ll_filter = null;
    target.ll_filter_right = null;
    target.llOutsideFixed = null;
    target.insideFixedBar = null;
    target.ll_rv = null;
    target.rl_banner = null;
    target.rl_back = null;
    target.rl_top = null;
    target.tv_banner_title = null;
    target.tv_title = null;
    target.tv_book_name = null;
    target.tv_noData = null;
    target.iv_head_bg = null;
    target.iv_book_cover = null;
    target.iv_back = null;
    target.iv_vip = null;
    target.view_trans = null;
    target.swipeLayout = null;

    // Each listener is removed before its reference is dropped; after the reference is nulled
    // there would be no way to reach the view to do it.
    outsideMoreView.setOnClickListener(null);
    outsideMoreView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    filterRightView.setOnClickListener(null);
    filterRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    transView.setOnClickListener(null);
    transView = null;

    // Set last, so the guard above fires on any later call.
    this.target = null;
  }
}
