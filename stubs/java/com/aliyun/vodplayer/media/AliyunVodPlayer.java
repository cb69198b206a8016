// Stand-in for the Aliyun VOD player. Nothing is fetched or decoded: a prepared source plays as a
// one-minute clip whose position follows the uptime clock while started. State changes are kept
// and the listeners are called back on the main looper.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    private static final long CLIP_DURATION = 60_000;
    private static final List<String> VOD_QUALITIES = Arrays.asList("FD", "LD", "SD");
    private static final String SOURCE_QUALITY = "OD";
    private static final int ERROR_NO_SOURCE = 4003;
    private static final int ERROR_NO_QUALITY = 4004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private long duration;
    private long basePosition;
    private long startedAt;
    private float speed = 1;
    private boolean circlePlay;
    private boolean firstFrameShown;
    private List<String> qualities = Collections.emptyList();
    private String currentQuality;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnRePlayListener onRePlayListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    private OnStoppedListener onStoppedListener;
    private OnChangeQualityListener onChangeQualityListener;
    private OnErrorListener onErrorListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (circlePlay) {
                basePosition = 0;
                startedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            basePosition = duration;
            state = PlayerState.Completed;
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        }
    };

    public AliyunVodPlayer(Context context) {
    }

    public void enableNativeLog() {
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    /**
     * The holder is ignored and nothing is drawn into it, unlike the real player, which renders
     * onto this surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnRePlayListener(OnRePlayListener listener) {
        onRePlayListener = listener;
    }

    /** Nothing is ever buffered, so loading is never reported. */
    public void setOnLoadingListener(OnLoadingListener listener) {
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        onChangeQualityListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void prepareAsync(AliyunPlayAuth auth) {
        if (TextUtils.isEmpty(auth.getVid()) || TextUtils.isEmpty(auth.getPlayAuth())) {
            fail(ERROR_NO_SOURCE, "vid or play auth is empty");
            return;
        }
        // No request is made for the video: the id and credential are only checked for being
        // non-empty, and the offered qualities are this fixed list, where the real player obtains
        // them from the VOD service; a requested quality outside the list falls back to FD.
        prepare(VOD_QUALITIES, VOD_QUALITIES.contains(auth.getQuality()) ? auth.getQuality() : VOD_QUALITIES.get(0));
    }

    public void prepareAsync(AliyunLocalSource source) {
        if (TextUtils.isEmpty(source.getSource())) {
            fail(ERROR_NO_SOURCE, "source is empty");
            return;
        }
        // The address is never opened, so any non-empty string prepares the same one-minute clip
        // with the single quality OD, unlike the real player, which plays from that address.
        prepare(Collections.singletonList(SOURCE_QUALITY), SOURCE_QUALITY);
    }

    private void prepare(List<String> sourceQualities, String quality) {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Idle;
        handler.post(new Runnable() {
            @Override
            public void run() {
                qualities = sourceQualities;
                currentQuality = quality;
                duration = CLIP_DURATION;
                basePosition = 0;
                firstFrameShown = false;
                state = PlayerState.Prepared;
                if (onPreparedListener != null) onPreparedListener.onPrepared();
            }
        });
    }

    private void fail(final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) onErrorListener.onError(code, 0, msg);
            }
        });
    }

    public void start() {
        if (state != PlayerState.Prepared && state != PlayerState.Paused) return;
        state = PlayerState.Started;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!firstFrameShown) {
            firstFrameShown = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onFirstFrameStartListener != null) onFirstFrameStartListener.onFirstFrameStart();
                }
            });
        }
    }

    public void pause() {
        if (state != PlayerState.Started) return;
        basePosition = getCurrentPosition();
        state = PlayerState.Paused;
        handler.removeCallbacks(completion);
    }

    public void stop() {
        if (state == PlayerState.Idle || state == PlayerState.Stopped) return;
        basePosition = getCurrentPosition();
        state = PlayerState.Stopped;
        handler.removeCallbacks(completion);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onStoppedListener != null) onStoppedListener.onStopped();
            }
        });
    }

    /** Drops pending callbacks, so nothing reaches a screen that released the player. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Idle;
    }

    public void replay() {
        if (state == PlayerState.Idle) return;
        basePosition = 0;
        state = PlayerState.Started;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onRePlayListener != null) onRePlayListener.onReplaySuccess();
            }
        });
    }

    public void seekTo(int position) {
        if (state == PlayerState.Idle) return;
        basePosition = Math.max(0, Math.min(position, duration));
        if (state == PlayerState.Started) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void setPlaySpeed(float playSpeed) {
        if (state == PlayerState.Started) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        speed = playSpeed;
        if (state == PlayerState.Started) scheduleCompletion();
    }

    public void changeQuality(final String quality) {
        final boolean offered = qualities.contains(quality);
        if (offered) currentQuality = quality;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onChangeQualityListener == null) return;
                if (offered) {
                    onChangeQualityListener.onChangeQualitySuccess(quality);
                } else {
                    onChangeQualityListener.onChangeQualityFail(ERROR_NO_QUALITY, "quality not offered: " + quality);
                }
            }
        });
    }

    public String getCurrentQuality() {
        return currentQuality;
    }

    public AliyunMediaInfo getMediaInfo() {
        return new AliyunMediaInfo(qualities);
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (state != PlayerState.Started) return basePosition;
        long played = (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return Math.min(duration, basePosition + played);
    }

    /** Nothing needs fetching, so the whole clip counts as buffered. */
    public int getBufferingPosition() {
        return (int) duration;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, (long) ((duration - basePosition) / speed));
    }
}
