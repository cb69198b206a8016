/*
 * Binds GuideActivity's annotated fields and routes clicks on the skip and enter layouts to
 * onViewClicked. The constructor resolves each id in source and throws if a required view is
 * missing or has the wrong type. The two clickable views are kept in their own fields so that
 * unbind can detach their listeners after clearing the target's fields. unbind then drops target,
 * so calling it a second time throws.
 */
package com.evvevex.mxx.activity.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvevex.mxx.R;
import com.evvevex.mxx.widget.viewpager.BannerIndicator;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View guideTiaoguoRlView;

  private View guideIntoAppRlView;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // bgView is bound as a plain View, so no type check is made.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.guideViewpage = Utils.findRequiredViewAsType(source, R.id.guide_viewpage, "field 'guideViewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.guide_tiaoguo_rl, "field 'guideTiaoguoRl' and method 'onViewClicked'");
    target.guideTiaoguoRl = Utils.castView(view, R.id.guide_tiaoguo_rl, "field 'guideTiaoguoRl'", RelativeLayout.class);
    guideTiaoguoRlView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing one
    // on to doClick, which limits duplicate screen starts from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_into_app_rl, "field 'guideIntoAppRl' and method 'onViewClicked'");
    target.guideIntoAppRl = Utils.castView(view, R.id.guide_into_app_rl, "field 'guideIntoAppRl'", RelativeLayout.class);
    guideIntoAppRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.guideSlideIndicator = Utils.findRequiredViewAsType(source, R.id.guide_slide_indicator, "field 'guideSlideIndicator'", BannerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgView = null;
    target.guideViewpage = null;
    target.guideTiaoguoRl = null;
    target.guideIntoAppRl = null;
    target.guideSlideIndicator = null;

    // Removing the listeners means the views no longer reach back to the activity through the
    // click handlers.
    guideTiaoguoRlView.setOnClickListener(null);
    guideTiaoguoRlView = null;
    guideIntoAppRlView.setOnClickListener(null);
    guideIntoAppRlView = null;

    this.target = null;
  }
}
