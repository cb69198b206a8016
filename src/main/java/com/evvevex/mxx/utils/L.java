/*
 * Static wrappers that pass info, debug and error messages to android.util.Log with the same tag
 * and text.
 */
package com.evvevex.mxx.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class L {

    private L() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
