// Stand-in for the Alivc live pusher's progress listener.
package com.alivc.live.pusher;

/**
 * Pusher event callbacks; the last three give before-and-after values.
 */
public interface AlivcLivePushInfoListener {
    void onPreviewStarted(AlivcLivePusher pusher);

    void onPreviewStoped(AlivcLivePusher pusher);

    void onFirstFramePreviewed(AlivcLivePusher pusher);

    void onPushStarted(AlivcLivePusher pusher);

    void onPushPauesed(AlivcLivePusher pusher);

    void onPushResumed(AlivcLivePusher pusher);

    void onPushStoped(AlivcLivePusher pusher);

    void onPushRestarted(AlivcLivePusher pusher);

    void onFirstAVFramePushed(AlivcLivePusher pusher);

    void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft);

    void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int targetBr);

    void onAdjustFps(AlivcLivePusher pusher, int curFps, int targetFps);
}
