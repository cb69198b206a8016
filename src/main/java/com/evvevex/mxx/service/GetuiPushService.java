/*
 * An empty Service whose onBind returns null, so clients cannot bind to it.
 */
package com.evvevex.mxx.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务，由 PushManager.initialize 使用
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
