// Stand-in for the AliVc media player interface: its scaling modes and listeners.
package com.alivc.player;

public interface MediaPlayer {

    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT
    }

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }
}
