/*
 * Counts down a span in milliseconds from the wall-clock moment start is called. A state above
 * zero marks the timer active, count is only stored for callers, and tick does nothing.
 */
package radio.player.timer;

/**
 * 播放计时器
 * 单位：毫秒
 */
public class PlaybackTimer {
    public int state;
    //计时开始时间
    public long startTime;

    //总时长
    public long duration;

    public int count;

    public int getState() {
        return state;
    }

    /**
     * The result goes negative once the span has passed: for example, duration 60000 started 61000
     * ms ago gives -1000.
     */
    public long getRemaining() {
        return duration - (System.currentTimeMillis() - startTime);
    }

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isActive() {
        return state > 0;
    }

    /**
     * 有总时长
     */
    public boolean hasDuration() {
        return duration > 0;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 开始计时
     */
    public void start(long duration) {
        this.duration = duration;
        startTime = System.currentTimeMillis();
    }

    public void tick(long count) {

    }
}
