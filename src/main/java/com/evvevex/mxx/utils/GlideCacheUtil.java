/*
 * Reports and clears Glide's disk cache through a lazily created singleton. The size is measured
 * by walking Glide's default cache folder inside the app cache directory.
 */
package com.evvevex.mxx.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Glide 磁盘缓存大小与清除
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 缓存大小，如 "1.5MB"
     */
    public String getCacheSize(Context context) {
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        // The byte count is divided by 1024 twice and shown with one decimal; for example, 1572864
        // bytes gives 1.5MB, and a missing folder gives 0.0MB.
        return String.format(Locale.CHINA, "%.1fMB", getFolderSize(dir) / 1024f / 1024f);
    }

    /**
     * 清除磁盘缓存，需在子线程执行，主线程调用时另开线程
     */
    public void clearImageDiskCache(final Context context) {
        // Glide's clearDiskCache must not run on the main thread, so a call from the main thread
        // hands the work to a new thread and returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    private long getFolderSize(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for a missing or unreadable path, which counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
