/*
 * A process-wide singleton that keeps a stack of activities, so code elsewhere can finish every
 * open activity of a given class.
 */
package com.evvevex.mxx.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理，用于在别的界面关闭指定的 Activity
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Finishing or destroyed entries are pruned first, so the stack holds only live activities
        // plus the new one. The same activity added twice appears twice.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity old = it.next();
            if (old.isFinishing() || old.isDestroyed()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * 关闭并移出栈中指定类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Matches the exact class only, so subclasses of cls are not finished. Removal goes
            // through the iterator so the loop stays valid.
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }
}
