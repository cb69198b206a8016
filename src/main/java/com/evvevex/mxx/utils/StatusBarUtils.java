/*
 * Sets the status bar colour and icon shade for an activity, and reads status bar and navigation
 * bar sizes from the platform's own resources by name. Each lookup uses getIdentifier in the
 * android package and falls back to 0 or false when the resource is absent.
 */
package com.evvevex.mxx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvevex.mxx.R;

/**
 * 状态栏颜色、字体颜色，状态栏与导航栏高度
 */
public class StatusBarUtils {

    /**
     * @param darkFont      true 状态栏字体为黑色，false 为白色
     * @param useThemeColor true 状态栏为主题色，false 为透明
     */
    public static void setStatusBar(Activity activity, boolean darkFont, boolean useThemeColor) {
        Window window = activity.getWindow();
        // Translucent status would override the colour set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(useThemeColor ? activity.getResources().getColor(R.color.app_theme) : Color.TRANSPARENT);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            // LIGHT_STATUS_BAR asks for dark icons and text, for use over a light bar.
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // These flags replace the decor's current visibility flags instead of being added to them.
        window.getDecorView().setSystemUiVisibility(option);
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * 设备是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An id of 0 means the resource was not found, so the result is false.
        return id > 0 && res.getBoolean(id);
    }

    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // A missing dimension gives 0 instead of throwing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
