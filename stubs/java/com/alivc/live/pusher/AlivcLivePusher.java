// Stand-in for the Alivc live pusher. No camera is opened and nothing is sent: it keeps the
// preview / push / pause state and reports each change to the listeners on the main looper.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

public class AlivcLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushErrorListener errorListener;
    private boolean initialized;
    private boolean previewing;
    private boolean pushing;
    private boolean paused;

    private interface Report {
        void to(AlivcLivePushInfoListener listener);
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    /**
     * Only the null check uses the config; its orientation and images and the context are
     * otherwise ignored, while the real pusher sets up capture from them.
     */
    public void init(Context context, AlivcLivePushConfig config) {
        if (config == null) throw new IllegalArgumentException("config is null");
        initialized = true;
    }

    /** Starts the preview once; later calls while previewing are ignored. */
    public void startPreviewAysnc(SurfaceView surfaceView) {
        if (!initialized) throw new IllegalStateException("not initialized");
        if (previewing) return;
        previewing = true;
        report(new Report() {
            @Override
            public void to(AlivcLivePushInfoListener l) {
                l.onPreviewStarted(AlivcLivePusher.this);
                l.onFirstFramePreviewed(AlivcLivePusher.this);
            }
        });
    }

    /**
     * No connection is made and the url is only checked for being empty, so any non-empty url
     * reports a started push.
     */
    public void startPush(String url) {
        if (!previewing) throw new IllegalStateException("preview not started");
        if (TextUtils.isEmpty(url)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onSDKError(AlivcLivePusher.this, new AlivcLivePushError("push url is empty"));
                    }
                }
            });
            return;
        }
        pushing = true;
        report(new Report() {
            @Override
            public void to(AlivcLivePushInfoListener l) {
                l.onPushStarted(AlivcLivePusher.this);
                l.onFirstAVFramePushed(AlivcLivePusher.this);
            }
        });
    }

    public void pause() {
        if (!previewing || paused) throw new IllegalStateException("nothing to pause");
        paused = true;
        report(new Report() {
            @Override
            public void to(AlivcLivePushInfoListener l) {
                l.onPushPauesed(AlivcLivePusher.this);
            }
        });
    }

    public void resume() {
        if (!paused) throw new IllegalStateException("not paused");
        paused = false;
        report(new Report() {
            @Override
            public void to(AlivcLivePushInfoListener l) {
                l.onPushResumed(AlivcLivePusher.this);
            }
        });
    }

    public void stopPreview() {
        if (!previewing) return;
        previewing = false;
        paused = false;
        report(new Report() {
            @Override
            public void to(AlivcLivePushInfoListener l) {
                l.onPreviewStoped(AlivcLivePusher.this);
            }
        });
    }

    public void stopPush() {
        if (!pushing) return;
        pushing = false;
        report(new Report() {
            @Override
            public void to(AlivcLivePushInfoListener l) {
                l.onPushStoped(AlivcLivePusher.this);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        initialized = previewing = pushing = paused = false;
    }

    /** No camera was opened. */
    public void stopCamera() {
    }

    private void report(final Report report) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) report.to(infoListener);
            }
        });
    }
}
