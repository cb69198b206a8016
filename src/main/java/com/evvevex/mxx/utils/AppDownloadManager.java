/*
 * Downloads an update apk through the system DownloadManager into the app's external Downloads
 * folder under a fixed name, reports progress, and starts the installer when the download
 * completes. downloadApk enqueues the request and keeps its id. resume registers a
 * ContentObserver, which queries that id on each change, and a receiver for the completion
 * broadcast. installApk and the destroy callback both call unregister, and the registered flag
 * makes each register and unregister happen once per cycle.
 */
package com.evvevex.mxx.utils;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 用系统 DownloadManager 后台下载新版 apk，显示进度，下载完成后打开安装
 */
public class AppDownloadManager {
    /**
     * Fixed file name shared by downloadApk and installApk; both resolve it in the same external
     * Downloads folder.
     */
    private static final String APK_NAME = "mxx_update.apk";
    private final Activity activity;
    private final DownloadManager downloadManager;
    private final DownloadObserver observer;
    private final DownloadReceiver receiver;
    /**
     * Id of the latest enqueued download. It stays 0 until downloadApk runs, and it filters both
     * the progress queries and the completion broadcasts.
     */
    private long downloadId;
    private OnUpdateListener updateListener;
    /**
     * True between resume and unregister. It prevents double registration and prevents
     * unregistering a receiver that was never registered, which would throw.
     */
    private boolean registered;

    public AppDownloadManager(Activity activity) {
        this.activity = activity;
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // A main-looper handler, so onChange, and with it the listener's update, runs on the UI
        // thread.
        observer = new DownloadObserver(new Handler(Looper.getMainLooper()));
        receiver = new DownloadReceiver();
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Lifecycle callbacks fire for every activity of the app, so only the owning
                // activity triggers cleanup; afterwards this callback removes itself.
                if (a != AppDownloadManager.this.activity) return;
                unregister();
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    private void unregister() {
        if (!registered) return;
        registered = false;
        activity.getContentResolver().unregisterContentObserver(observer);
        activity.unregisterReceiver(receiver);
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void downloadApk(String apkUrl, String title, String desc) {
        File old = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // Deleting any earlier file lets the new download be written under the same fixed name
        // that installApk looks for.
        if (old.exists()) old.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(desc);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        request.setMimeType("application/vnd.android.package-archive");
        // A second call replaces downloadId, so progress and completion then follow only the
        // newest download.
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * 注册进度监听和下载完成广播
     */
    public void resume() {
        if (registered) return;
        registered = true;
        // Watches the whole downloads provider tree, so every change there, including changes from
        // other downloads, triggers a query for this id.
        activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // On API 33 and later, registration takes an export flag. The completion broadcast is sent
        // by the system, so the receiver is registered as exported.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    private void updateProgress() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) return;
        // When the cursor has no row or no listener is set, nothing is reported, but the cursor is
        // still closed below.
        if (cursor.moveToFirst() && updateListener != null) {
            int done = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The listener receives (bytes downloaded so far, total bytes) directly from the
            // cursor; for example, 5242880 of 10485760 means half done.
            updateListener.update(done, total);
        }
        cursor.close();
    }

    private void installApk(Context context, long id) {
        // Only the broadcast for the current downloadId continues; the observer and receiver are
        // then removed before installing.
        if (id != downloadId) return;
        unregister();
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // If no file exists at the fixed path, nothing is opened.
        if (!apk.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity run from the receiver's context, which need not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.evvevex.mxx.provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private class DownloadObserver extends ContentObserver {
        DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateProgress();
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            installApk(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        }
    }

    public interface OnUpdateListener {
        void update(int progress, int totalProgress);
    }
}
