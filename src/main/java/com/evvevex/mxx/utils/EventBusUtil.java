/*
 * A thin wrapper over the default EventBus instance for registering subscribers and posting
 * EventBean events.
 */
package com.evvevex.mxx.utils;

import com.evvevex.mxx.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册、注销、发送事件
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so registration is skipped if the
        // subscriber is already present.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventBean event) {
        EventBus.getDefault().post(event);
    }
}
