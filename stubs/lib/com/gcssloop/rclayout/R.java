/*
 * Stand-in for the R class of gcssloop's rclayout library (not served): its RCAttrs styleable,
 * declared in the app's res/values/ui.xml and so held by the app's one resource id space.
 */
package com.gcssloop.rclayout;

public final class R {
    public static final class styleable {
        public static final int[] RCAttrs = com.velrevex.common.R.styleable.RCAttrs;
        public static final int RCAttrs_round_corner = com.velrevex.common.R.styleable.RCAttrs_round_corner;
        public static final int RCAttrs_round_corner_top_left = com.velrevex.common.R.styleable.RCAttrs_round_corner_top_left;
        public static final int RCAttrs_round_corner_top_right = com.velrevex.common.R.styleable.RCAttrs_round_corner_top_right;
        public static final int RCAttrs_round_corner_bottom_right = com.velrevex.common.R.styleable.RCAttrs_round_corner_bottom_right;
        public static final int RCAttrs_round_corner_bottom_left = com.velrevex.common.R.styleable.RCAttrs_round_corner_bottom_left;
    }
}
