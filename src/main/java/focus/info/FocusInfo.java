/*
 * Holds the settings and current state of the focus frame: the frame view, the old and new focused
 * views, scale, timing, tag strings and four edge offsets. A Builder collects the initial values,
 * and the constructor copies them through the public setters. Views are kept as weak references,
 * so the getters return null once a view has been collected. Every offset setter immediately
 * reports all four offsets to the listener, which keeps the frame view's offsets in step.
 */
package focus.info;

import android.view.View;

import java.lang.ref.WeakReference;

public class FocusInfo {

    /**
     * Only one listener is kept; a later setListener replaces the earlier one.
     */
    public OffsetListener listener;

    public int offsetLeft;
    public int offsetRight;
    public int offsetTop;
    public int offsetBottom;

    /**
     * Used by AnimInfo.getTargetScale when the new focus view has no matching tag.
     */
    public float scale;
    public long duration;
    public long scaleDuration;

    public long restoreDuration;

    public String scaleTag;
    public String ignoreTag;
    public String noScaleTag;

    public boolean enabled;

    /**
     * oldFocusView and newFocusView stay null until setFocusViews runs, so their getters need that
     * call first.
     */
    public WeakReference<View> view;
    public WeakReference<View> oldFocusView;
    public WeakReference<View> newFocusView;

    /**
     * Runs the offset setters before any listener can be attached, so construction itself triggers
     * no callbacks.
     */
    public FocusInfo(Builder builder) {
        setView(Builder.getView(builder));
        setScaleTag(Builder.getScaleTag(builder));
        setNoScaleTag(Builder.getNoScaleTag(builder));
        setIgnoreTag(Builder.getIgnoreTag(builder));
        setScale(Builder.getScale(builder));
        setDuration(Builder.getDuration(builder));
        setScaleDuration(Builder.getScaleDuration(builder));
        setRestoreDuration(Builder.getRestoreDuration(builder));
        setOffsetLeft(Builder.getOffsetLeft(builder));
        setOffsetRight(Builder.getOffsetRight(builder));
        setOffsetTop(Builder.getOffsetTop(builder));
        setOffsetBottom(Builder.getOffsetBottom(builder));
        setEnabled(Builder.isEnabled(builder));
    }

    public void setListener(OffsetListener listener) {
        this.listener = listener;

        // 初始化时回调一次
        notifyOffsetChanged(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setIgnoreTag(String ignoreTag) {
        this.ignoreTag = ignoreTag;
    }

    public void setScaleTag(String scaleTag) {
        this.scaleTag = scaleTag;
    }

    public void setNoScaleTag(String noScaleTag) {
        this.noScaleTag = noScaleTag;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Null once the frame view has been garbage-collected.
     */
    public View getView() {
        return view.get();
    }

    public long getScaleDuration() {
        return scaleDuration;
    }

    public View getNewFocusView() {
        return newFocusView.get();
    }

    public View getOldFocusView() {
        return oldFocusView.get();
    }

    public long getRestoreDuration() {
        return restoreDuration;
    }

    public int getOffsetBottom() {
        return offsetBottom;
    }

    public int getOffsetLeft() {
        return offsetLeft;
    }

    public int getOffsetRight() {
        return offsetRight;
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public float getScale() {
        return scale;
    }

    public String getIgnoreTag() {
        return ignoreTag;
    }

    public String getScaleTag() {
        return scaleTag;
    }

    public String getNoScaleTag() {
        return noScaleTag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads the field once into a local so the null check and the call see the same listener.
     */
    public final void notifyOffsetChanged(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
        OffsetListener listener = this.listener;
        if (listener != null) {
            listener.onOffsetChanged(offsetLeft, offsetTop, offsetRight, offsetBottom);
        }
    }

    /**
     * Wraps both views even when null, so the getters then return null for a missing focus.
     */
    public void setFocusViews(View oldFocusView, View newFocusView) {
        this.oldFocusView = new WeakReference<>(oldFocusView);
        this.newFocusView = new WeakReference<>(newFocusView);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Only a weak reference is kept; the manager's container holds the frame strongly once
     * showFocusView adds it.
     */
    public void setView(View fullView) {
        this.view = new WeakReference<>(fullView);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setScaleDuration(long scaleDuration) {
        this.scaleDuration = scaleDuration;
    }

    public void setRestoreDuration(long restoreDuration) {
        this.restoreDuration = restoreDuration;
    }

    public void setOffsetBottom(int offsetBottom) {
        this.offsetBottom = offsetBottom;
        // Sends the full set every time, so changing all four offsets in turn produces four
        // callbacks.
        notifyOffsetChanged(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
        notifyOffsetChanged(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void setOffsetRight(int offsetRight) {
        this.offsetRight = offsetRight;
        notifyOffsetChanged(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void setOffsetTop(int offsetTop) {
        this.offsetTop = offsetTop;
        notifyOffsetChanged(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    /**
     * Collects initial values with chained setters; enabled defaults to true and everything else
     * to zero or null.
     */
    public static class Builder {
        public boolean enabled = true;
        public float scale;
        public long duration;
        public long scaleDuration;
        public long restoreDuration;
        /**
         * Held strongly here; FocusInfo turns it into a weak reference.
         */
        public View view;

        public int offsetLeft;
        public int offsetRight;
        public int offsetTop;
        public int offsetBottom;

        public String scaleTag;
        public String ignoreTag;
        public String noScaleTag;

        /**
         * Each call creates an independent FocusInfo from the current values, so one builder can
         * produce several.
         */
        public FocusInfo build() {
            return new FocusInfo(this);
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setScaleDuration(long scaleDuration) {
            this.scaleDuration = scaleDuration;
            return this;
        }

        public Builder setRestoreDuration(long restoreDuration) {
            this.restoreDuration = restoreDuration;
            return this;
        }

        /**
         * Applies one value to all four edges; per-edge values can only be changed later through
         * FocusInfo's setters.
         */
        public Builder setOffsets(int offset) {
            this.offsetLeft = offset;
            this.offsetRight = offset;
            this.offsetTop = offset;
            this.offsetBottom = offset;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setIgnoreTag(String ignoreTag) {
            this.ignoreTag = ignoreTag;
            return this;
        }

        public Builder setScaleTag(String scaleTag) {
            this.scaleTag = scaleTag;
            return this;
        }

        public Builder setNoScaleTag(String noScaleTag) {
            this.noScaleTag = noScaleTag;
            return this;
        }

        /**
         * Static accessors the FocusInfo constructor uses to read the builder fields.
         */
        public static View getView(Builder builder) {
            return builder.view;
        }

        public static String getScaleTag(Builder builder) {
            return builder.scaleTag;
        }

        public static int getOffsetTop(Builder builder) {
            return builder.offsetTop;
        }

        public static int getOffsetBottom(Builder builder) {
            return builder.offsetBottom;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static String getNoScaleTag(Builder builder) {
            return builder.noScaleTag;
        }

        public static String getIgnoreTag(Builder builder) {
            return builder.ignoreTag;
        }

        public static float getScale(Builder builder) {
            return builder.scale;
        }

        public static long getDuration(Builder builder) {
            return builder.duration;
        }

        public static long getScaleDuration(Builder builder) {
            return builder.scaleDuration;
        }

        public static long getRestoreDuration(Builder builder) {
            return builder.restoreDuration;
        }

        public static int getOffsetLeft(Builder builder) {
            return builder.offsetLeft;
        }

        public static int getOffsetRight(Builder builder) {
            return builder.offsetRight;
        }
    }
}
