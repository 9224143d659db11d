/*
 * Stand-in for the Qiniu Pili player SDK's com.pili.pldroid.player.PLMediaPlayer (PLDroidPlayer),
 * which no registry serves. It decodes nothing: it keeps the player state (source, position,
 * duration, playing, speed, looping, volume, surface) and calls the listeners on the main looper
 * the way the SDK does. prepareAsync reports prepared (and everything buffered); start reports
 * rendering start and then, twice a second, a rendered frame with the position; seekTo reports
 * seek complete; at the end of the source it reports completion, or starts over when looping.
 * Every source plays as a silent timeline of the length given by the system property
 * "pldroid.stub.durationMs" (default 60000). Time is read from SystemClock.uptimeMillis.
 */
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

public class PLMediaPlayer {
    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, COMPLETED = 6, STOPPED = 7, RELEASED = 8;
    private static final long FRAME_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private AVOptions options;
    private String dataSource;
    private Surface surface;
    private int state = IDLE;
    private long duration;
    /** Position at anchorTime; the position moves on from there while started. */
    private long basePosition;
    private long anchorTime;
    private float speed = 1.0f;
    private boolean looping;
    private float leftVolume = 1.0f, rightVolume = 1.0f;
    private boolean renderingStarted;

    private PLOnPreparedListener onPreparedListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnInfoListener onInfoListener;

    public PLMediaPlayer(Context context) {
    }

    /**
     * The options are kept but never read, so decoder and seek-accuracy settings change nothing
     * here.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * The path is only stored and never opened, so an unreachable or malformed source still
     * prepares normally. The real player would report an error for such a source.
     */
    public void setDataSource(String path) {
        if (state == RELEASED) {
            throw new IllegalStateException("released");
        }
        handler.removeCallbacksAndMessages(null);
        dataSource = path;
        duration = 0;
        basePosition = 0;
        renderingStarted = false;
        state = INITIALIZED;
    }

    /** Prepares on the main looper's next turn, then reports prepared and fully buffered. */
    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final long requested = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (state != PREPARING) {
                return;
            }
            duration = Long.getLong("pldroid.stub.durationMs", 60000L);
            basePosition = 0;
            state = PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared((int) (SystemClock.uptimeMillis() - requested));
            }
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(100);
            }
        });
    }

    public void start() {
        if (state == COMPLETED) {
            basePosition = 0;
        } else if (state != PREPARED && state != PAUSED && state != STARTED) {
            return;
        }
        if (state != STARTED) {
            anchorTime = SystemClock.uptimeMillis();
            state = STARTED;
        }
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(() -> info(3, 0));
        }
        schedule();
    }

    public void pause() {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(tick);
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (state != IDLE && state != RELEASED) {
            basePosition = 0;
            state = STOPPED;
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onSeekCompleteListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onInfoListener = null;
        state = RELEASED;
    }

    public void seekTo(long msec) {
        if (state < PREPARED || state > COMPLETED) {
            return;
        }
        basePosition = Math.max(0, Math.min(msec, duration));
        anchorTime = SystemClock.uptimeMillis();
        if (state == COMPLETED) {
            state = PAUSED;
        }
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
        if (state == STARTED) {
            schedule();
        }
    }

    public long getCurrentPosition() {
        if (state == STARTED) {
            long played = (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
            return Math.min(duration, basePosition + played);
        }
        return state == COMPLETED ? duration : basePosition;
    }

    public long getDuration() {
        return state >= PREPARED && state <= COMPLETED ? duration : 0;
    }

    public boolean isPlaying() {
        return state == STARTED;
    }

    public void setPlaySpeed(float speed) {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            anchorTime = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (state == STARTED) {
            schedule();
        }
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The surface is only kept, and no frame is ever drawn to it, unlike in the real player.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Both volumes are stored but read nowhere, since the timeline is silent.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, FRAME_INTERVAL_MS);
    }

    /** A rendered frame twice a second while started, and the end of the source. */
    private void onTick() {
        if (state != STARTED) {
            return;
        }
        long position = getCurrentPosition();
        if (position < duration) {
            info(10004, (int) position);
            schedule();
            return;
        }
        if (looping) {
            basePosition = 0;
            anchorTime = SystemClock.uptimeMillis();
            schedule();
            return;
        }
        basePosition = duration;
        state = COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    private void info(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(what, extra);
        }
    }
}
