// Stand-in for Tencent X5's QbSdk. There is no X5 core here: init reports that the core setup
// finished and that the X5 view did not load (the system WebView is used), on the main looper.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
