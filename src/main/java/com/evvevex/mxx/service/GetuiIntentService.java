/*
 * Receives Getui push callbacks and only logs them: the client id as it is given, and the payload
 * of a transparent message decoded as UTF-8 text.
 */
package com.evvevex.mxx.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.evvevex.mxx.utils.L;

import java.nio.charset.Charset;

/**
 * 接收个推的回调（clientid、透传消息）
 */
public class GetuiIntentService extends GTIntentService {
    private static final String TAG = "GetuiIntentService";

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        L.e(TAG, "onReceiveClientId clientId = " + clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        // Messages without a payload are skipped, so nothing is logged for them.
        if (payload != null) {
            L.e(TAG, "onReceiveMessageData payload = " + new String(payload, Charset.forName("UTF-8")));
        }
    }
}
