/*
 * Reads the app's own version name from the package manager through the application context, and
 * returns an empty string if the package lookup fails.
 */
package com.evvevex.mxx.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evvevex.mxx.application.MyApplication;

public class PackageUtils {

    /**
     * 当前应用的版本名
     */
    public static String getVersionName() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
