/*
 * Makes the status bar transparent and lets the window's content draw beneath it, then keeps the
 * given view clear of the bar: a view group gets extra top padding, and any other view becomes a
 * spacer of bar height.
 */
package com.evvevex.mxx.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：状态栏透明，内容延伸到状态栏下。传入的标题栏加上状态栏高度的上边距，
 * 传入的单个 View 作为状态栏背景，高度设为状态栏高度
 */
public class ImmersedStatusbarUtils {

    public static void initAfterSetContentView(Activity activity, View topView) {
        Window window = activity.getWindow();
        // This flag is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        if (topView instanceof ViewGroup) {
            // Padding is added to the current value, so calling this twice on the same view adds
            // the bar height twice.
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + statusBarHeight,
                    topView.getPaddingRight(), topView.getPaddingBottom());
        } else {
            // The view must already have layout params, so it has to be in the layout set by
            // setContentView.
            ViewGroup.LayoutParams lp = topView.getLayoutParams();
            lp.height = statusBarHeight;
            topView.setLayoutParams(lp);
        }
    }
}
