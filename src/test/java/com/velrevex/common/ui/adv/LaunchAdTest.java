package com.velrevex.common.ui.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalleria.mod_main.ui.LoadingActivity;
import com.velrevex.common.widget.AdPromotionView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.test.StandIn;
import app.util.PrefsUtil;

/** CM1 launch ad (and BG6 its install report): the launch promotion shows, the skip button ends it and the app goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class LaunchAdTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void promotionShowsThenSkipGoesOnToLoading() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        int before = StandIn.server().state().events.size();
        AdvertisingActivity2 ad = Robolectric.buildActivity(AdvertisingActivity2.class).setup().get();
        ViewGroup container = ad.getBinding().layoutAdContainer;
        assertTrue(StandIn.idleUntil(() -> container.getChildCount() > 0, 20000));
        assertTrue(container.getChildAt(0) instanceof AdPromotionView);
        View skip = ad.getBinding().btSkip;
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(StandIn.idleUntil(() -> StandIn.server().state().events.size() > before, 10000));
        Map<String, String> report = StandIn.server().state().events.get(before);
        assertEquals("api/user/add_app_download", report.get("_path"));

        skip.performClick();
        Intent next = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }
}
