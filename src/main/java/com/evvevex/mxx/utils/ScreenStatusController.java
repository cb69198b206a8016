/*
 * Wraps a broadcast receiver for screen on and screen off intents and forwards each one to a
 * single listener. startListen registers the receiver on the stored context and stopListen
 * unregisters it, so the two calls must be paired. The listener is read on each broadcast, so it
 * can be set or replaced at any time.
 */
package com.evvevex.mxx.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮屏、灭屏
 */
public class ScreenStatusController {
    private final Context context;
    private ScreenStatusListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before a listener is set are dropped.
            if (listener == null) return;
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                listener.onScreenOff();
            }
        }
    };

    public ScreenStatusController(Context context) {
        this.context = context;
    }

    public void setScreenStatusListener(ScreenStatusListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
    }

    public void stopListen() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so call
        // this only after startListen.
        context.unregisterReceiver(receiver);
    }

    public interface ScreenStatusListener {
        void onScreenOn();

        void onScreenOff();
    }
}
