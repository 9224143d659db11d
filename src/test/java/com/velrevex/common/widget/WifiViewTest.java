package com.velrevex.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.test.StandIn;

/** The Wi-Fi icon follows the broadcasts while it is on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WifiViewTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /** A view taken off the screen and put back, as a pager does with its pages, listens again and can be taken off again. */
    @Test
    public void listensAgainWhenPutBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Intent wifiState = new Intent("android.net.wifi.STATE_CHANGE");
        WifiView wifi = new WifiView(activity, null);
        parent.addView(wifi);
        int listening = Shadows.shadowOf(activity.getApplication()).getReceiversForIntent(wifiState).size();
        parent.removeView(wifi);
        parent.addView(wifi);
        assertEquals(listening, Shadows.shadowOf(activity.getApplication()).getReceiversForIntent(wifiState).size());
        parent.removeView(wifi);
    }
}
