/*
 * Shows short messages through one shared Toast and suppresses the same text when it repeats
 * within a time window. The plain overload uses a 2000 ms window, while the gravity overload also
 * repositions the toast and uses 3500 ms. Both share the same Toast, last message and timestamps,
 * so calls through either overload affect each other. The int overloads resolve a string resource
 * and delegate, and showImgToast builds a separate custom-layout toast that does not use this
 * shared state.
 */
package com.evvevex.mxx.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;

/**
 * Toast处理工具类。
 */
public class ToastUtil {
    /**
     * Created lazily by whichever showToast overload runs first, which also fixes its duration
     * (short or long) for every later reuse.
     */
    protected static Toast toast = null;
    /**
     * Holds the time of the previous call, not of the previous display, and is compared with
     * twoTime to detect repeats.
     */
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    private ToastUtil() {
        /** Cannot be instantiated **/
    }

    public static void show(String str) {
        ToastUtil.showToast(MyApplication.getContext(), str);
    }

    public static void showImgToast(String text, int img) {
        // Each call inflates a new view and Toast, so these image toasts are never deduplicated
        // and never replace the shared toast.
        View toastRoot = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.toast_view, null);
        ImageView toastImg = (ImageView) toastRoot.findViewById(R.id.toast_image);
        TextView toastText = (TextView) toastRoot.findViewById(R.id.toast_text);
        // A resource id of 0 keeps the layout's own image, and null text keeps its own text.
        if (img != 0)
            toastImg.setImageResource(img);
        if (text != null)
            toastText.setText(text);

        Toast toast = new Toast(MyApplication.getContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    public static void showToast(final Context context, final int content) {
        ToastUtil.showToast(context, context.getString(content));
    }
    /**
     * 显示Toast
     */
    public static void showToast(final Context context, final int content, final int gravity) {
        ToastUtil.showToast(context, context.getString(content), gravity, 0, 0);
    }

    /*显示toast可以设置位置*/
    public static void showToast(final Context context, final String content, final int gravity) {
        ToastUtil.showToast(context, content, gravity, 0, 0);
    }

    /**
     * 显示Toast
     */
    public static void showToast(final Context context, final int content, final int gravity, final int xOffset, final int yOffset) {
        ToastUtil.showToast(context, context.getString(content), gravity, xOffset, yOffset);
    }

    public static void showToast(final Context context, final String content) {
        // The first call creates and shows the toast and records the message for later comparison.
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            oldMsg = content;
            toast.show();
            twoTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // Content must be non-null here, since equals is called on it.
            if (content.equals(oldMsg)) {
                // The timestamp updates on every call, so repeats keep being suppressed while they
                // arrive less than 2000 ms apart. For example, calls at 0, 1500 and 3000 ms show
                // only the first.
                if (twoTime - oneTime > 2000) {
                    toast.show();
                }
            } else {
                oldMsg = content;
                // Different text replaces the shared toast's message and shows it at once, with no
                // time check.
                toast.setText(content);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    public static void showToast(final Context context, final String content, final int gravity, final int xOffset,
                                 final int yOffset) {
        if (toast == null) {
            // A toast created here stays LONG even when later reused by the plain overload, which
            // does not reset gravity either.
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
            oldMsg = content;
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
            twoTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // Gravity is reapplied on every call, so the last caller's position wins for later
            // plain calls too.
            toast.setGravity(gravity, xOffset, yOffset);
            if (content.equals(oldMsg)) {
                // This uses a longer window than the plain overload, matching the LONG duration
                // set at creation.
                if (twoTime - oneTime > 3500) {
                    toast.show();
                }
            } else {
                oldMsg = content;
                toast.setText(content);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

}
