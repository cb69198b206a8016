/*
 * A static click throttle shared by all buttons, keyed on the id of the last button clicked.
 */
package com.evvevex.mxx.utils;

/**
 * 防止按钮快速重复点击
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * 同一按钮在1秒内再次点击返回true
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        boolean fast = lastButtonId == buttonId && time - lastClickTime < DIFF;
        lastButtonId = buttonId;
        // The time is stored only for accepted clicks, so the window counts from the last accepted
        // click. Clicks at 0, 500 and 1200 ms return false, true, false.
        if (!fast) lastClickTime = time;
        return fast;
    }
}
