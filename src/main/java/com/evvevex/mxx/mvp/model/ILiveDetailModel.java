/*
 * Declares an asynchronous live-room detail fetch that reports the raw response text, or an error,
 * to a listener.
 */
package com.evvevex.mxx.mvp.model;

public interface ILiveDetailModel {
    interface onLoadComplListener{
        void onLoadSucc(String string);
        void onLoadError();
    }
    void loadLiveDetail(long liveRoomId,onLoadComplListener listener);
}
