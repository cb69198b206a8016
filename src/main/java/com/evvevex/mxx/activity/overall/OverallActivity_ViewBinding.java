/*
 * Connects the overall activity's layout views to fields of the target activity, and sends clicks
 * on seven of those views to the target's single onViewClicked method. The constructor runs once
 * on the UI thread over the inflated source view, and unbind later undoes it. The seven clickable
 * views are also kept in private fields here, because unbind still needs them to detach their
 * listeners after it has cleared the target's own fields. unbind may run only once.
 */
package com.evvevex.mxx.activity.overall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;

public class OverallActivity_ViewBinding<T extends OverallActivity> implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets it back to null, and that null marks this
   * binding as cleared.
   */
  protected T target;

  /**
   * Each of the seven private View fields holds one clicked view so that unbind can remove its
   * listener. They are separate from the target's fields for the same views.
   */
  private View mainTabFirstRlView;

  private View mainTabMyRlView;

  private View rlStudyView;

  private View tabArticleView;

  private View tabLiveView;

  private View view_light_off;

  private View cannot_click_shardow;

  @UiThread
  public OverallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The first two ids are the framework's android.R ids for tab content and tabs, not the app's
    // R.
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHomeTextview = Utils.findRequiredViewAsType(source, R.id.tv_home_textview, "field 'tvHomeTextview'", TextView.class);
    // For clickable views, the view is found once and cast separately for the field. The same
    // untyped reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.main_tab_first_rl, "field 'mainTabFirstRl' and method 'onViewClicked'");
    target.mainTabFirstRl = Utils.castView(view, R.id.main_tab_first_rl, "field 'mainTabFirstRl'", RelativeLayout.class);
    mainTabFirstRlView = view;
    // DebouncingOnClickListener drops further clicks, on any view using it, until a re-enable task
    // posted at the first click has run on the main thread. All seven views call the same
    // onViewClicked, so the target can only tell them apart through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgStudy = Utils.findRequiredViewAsType(source, R.id.img_study, "field 'imgStudy'", ImageView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_study, "field 'rl_study' and method 'onViewClicked'");
    target.rl_study = Utils.castView(view, R.id.rl_study, "field 'rl_study'", RelativeLayout.class);
    rlStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.img_article, "field 'imgArticle'", ImageView.class);
    target.tvDecorateTextview = Utils.findRequiredViewAsType(source, R.id.tv_decorate_textview, "field 'tvDecorateTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_article_rl, "field 'tabArticle' and method 'onViewClicked'");
    target.tabArticle = Utils.castView(view, R.id.main_tab_article_rl, "field 'tabArticle'", RelativeLayout.class);
    tabArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgLive = Utils.findRequiredViewAsType(source, R.id.img_live, "field 'imgLive'", ImageView.class);
    target.tvLiveTextview = Utils.findRequiredViewAsType(source, R.id.tv_live_textview, "field 'tvLiveTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_live_rl, "field 'tabLive' and method 'onViewClicked'");
    target.tabLive = Utils.castView(view, R.id.main_tab_live_rl, "field 'tabLive'", RelativeLayout.class);
    tabLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMyTextview = Utils.findRequiredViewAsType(source, R.id.tv_my_textview, "field 'tvMyTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_my_rl, "field 'mainTabMyRl' and method 'onViewClicked'");
    target.mainTabMyRl = Utils.castView(view, R.id.main_tab_my_rl, "field 'mainTabMyRl'", RelativeLayout.class);
    mainTabMyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_light_off, "field 'view_light_off' and method 'onViewClicked'");
    // The light-off view and the shadow view below are bound as plain View, so no cast is done for
    // them.
    target.view_light_off = view;
    view_light_off = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.overAllLl = Utils.findRequiredViewAsType(source, R.id.over_all_ll, "field 'overAllLl'", LinearLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cannot_click_shardow, "field 'cannotClickShardow' and method 'onViewClicked'");
    target.cannotClickShardow = view;
    cannot_click_shardow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewBg has no click listener, so unbind only nulls its field.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabcontent = null;
    target.tabs = null;
    target.imgHome = null;
    target.tvHomeTextview = null;
    target.mainTabFirstRl = null;
    target.imgStudy = null;
    target.tv_study = null;
    target.rl_study = null;
    target.imgArticle = null;
    target.tvDecorateTextview = null;
    target.tabArticle = null;
    target.imgLive = null;
    target.tvLiveTextview = null;
    target.tabLive = null;
    target.imgMy = null;
    target.tvMyTextview = null;
    target.mainTabMyRl = null;
    target.view_light_off = null;
    target.overAllLl = null;
    target.ll_tab = null;
    target.cannotClickShardow = null;
    target.viewBg = null;

    // Each anonymous listener captures the target, so a view that outlives the activity would keep
    // it reachable until its listener is removed here.
    mainTabFirstRlView.setOnClickListener(null);
    mainTabFirstRlView = null;
    rlStudyView.setOnClickListener(null);
    rlStudyView = null;
    tabArticleView.setOnClickListener(null);
    tabArticleView = null;
    tabLiveView.setOnClickListener(null);
    tabLiveView = null;
    mainTabMyRlView.setOnClickListener(null);
    mainTabMyRlView = null;
    view_light_off.setOnClickListener(null);
    view_light_off = null;
    cannot_click_shardow.setOnClickListener(null);
    cannot_click_shardow = null;

    // Cleared last, because this is the value the next unbind call checks.
    this.target = null;
  }
}
