// Stand-in for the AliVc media player. Nothing is fetched or decoded: a prepared address plays as a
// one-minute clip whose position follows the uptime clock while playing. State changes are kept and
// the listeners are called back on the main looper.
package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer implements MediaPlayer {
    private static final int CLIP_DURATION = 60_000;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE;
    private int duration;
    private int basePosition;
    private long startedAt;
    private float speed = 1;

    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            state = STATE_COMPLETED;
            if (completedListener != null) completedListener.onCompleted();
        }
    };

    public static void init(Context context) {
    }

    /**
     * The context and surface are ignored, and the rendering setters below have empty bodies, so
     * no frame is drawn, unlike the real player.
     */
    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setSurfaceChanged() {
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    /**
     * The url is ignored, so any address, even an empty or null one, prepares the same clip; the
     * real player plays from the given address.
     */
    public void prepareToPlay(String url) {
        prepare(false);
    }

    public void prepareAndPlay(String url) {
        prepare(true);
    }

    private void prepare(final boolean autoPlay) {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        handler.post(new Runnable() {
            @Override
            public void run() {
                duration = CLIP_DURATION;
                basePosition = 0;
                state = STATE_PREPARED;
                if (autoPlay) play();
                if (preparedListener != null) preparedListener.onPrepared();
            }
        });
    }

    public void play() {
        if (state != STATE_PREPARED && state != STATE_PAUSED) return;
        state = STATE_PLAYING;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (state != STATE_PLAYING) return;
        basePosition = getCurrentPosition();
        state = STATE_PAUSED;
        handler.removeCallbacks(completion);
    }

    public void stop() {
        if (state == STATE_IDLE) return;
        basePosition = getCurrentPosition();
        state = STATE_STOPPED;
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
    }

    public void seekTo(int position) {
        if (state == STATE_IDLE || state == STATE_STOPPED) return;
        basePosition = Math.max(0, Math.min(position, duration));
        if (state == STATE_PLAYING) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) seekCompleteListener.onSeekCompleted();
            }
        });
    }

    public void setPlaySpeed(float playSpeed) {
        if (state == STATE_PLAYING) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        speed = playSpeed;
        if (state == STATE_PLAYING) scheduleCompletion();
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getPlayerState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        if (state != STATE_PLAYING) return basePosition;
        long played = (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return (int) Math.min(duration, basePosition + played);
    }

    /** Nothing needs fetching, so the whole clip counts as buffered. */
    public int getBufferPosition() {
        return duration;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, (long) ((duration - basePosition) / speed));
    }
}
