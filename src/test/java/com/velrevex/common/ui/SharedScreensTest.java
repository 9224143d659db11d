/*
 * Opens the app's shared screens the way its code opens them, through Router calls,
 * PromotionRouter and the rest-reminder timer. Each test reads the started intent off the
 * application shadow and then builds that activity from the same intent, so any extras reach it,
 * before checking what it shows. The rest-reminder tests first go through the launcher and both
 * consent dialogs, because the viewing timer starts at consent, and then move the main looper's
 * clock forward. started() takes one intent per call, so tests either read screens in the order
 * they start or drain them all.
 */
package com.velrevex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.google.gson.Gson;
import com.velrevex.common.R;
import com.velrevex.common.bean.AdPromotionElement;
import com.velrevex.common.ui.adv.AdvertisingActivity2;
import com.velrevex.common.ui.poster.PosterActivity;
import com.velrevex.common.ui.poster.ShareActivity;
import com.velrevex.common.viewmodel.AppViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.route.Router;
import app.test.StandIn;
import app.util.DurationUtils;
import app.util.PromotionRouter;

/** Poster and ad detail (promotion routing by type), help, eye-rest reminder: the shared screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SharedScreensTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    private static Intent started() {
        // Takes the oldest started intent not read yet from the application shadow, or returns
        // null when none are left.
        return Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void posterShowsWithItsBackTip() {
        // The poster image is served by StandIn's server, so the screen can load it.
        Router.create().openPoster(StandIn.server().baseUrl() + "static/img/poster_winter.png");
        Intent intent = started();
        assertEquals(PosterActivity.class.getName(), intent.getComponent().getClassName());
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();
        assertTrue(StandIn.visibleTexts(poster).contains(poster.getString(R.string.common_poster_back_tips)));
    }

    @Test
    public void helpShowsTheServicePhone() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        // Help is opened only once home has filled the services data, so the help screen has data
        // to show.
        assertTrue(StandIn.idleUntil(() -> AppViewModel.getInstance().getServicesLiveData().getValue() != null, 20000));
        Router.create().openHelp();
        Intent intent = started();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals("400-000-0000", ((TextView) help.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** In the first-run process the timer starts at consent, after the launcher has started, and still counts the home screen. */
    @Test
    public void restReminderOpensWhenTheViewingTimeIsUp() {
        ActivityController<AdvertisingActivity2> launcher = Robolectric.buildActivity(AdvertisingActivity2.class, StandIn.launcher()).setup();
        for (int i = 0; i < 2; i++) { // the privacy and the child-privacy consent
            // Called before each click, as in the other consent sequences.
            StandIn.rearmClicks();
            // Confirming the privacy dialog brings up the child-privacy dialog, so the second pass
            // clicks the newer latest dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        }
        // toMillis takes minutes, as the next test's timings show, so the span here is one minute.
        DurationUtils.getInstance().setDuration(DurationUtils.toMillis(1));
        Robolectric.buildActivity(HomeActivity2.class).setup();
        // The launcher is paused and stopped so that home is the screen left in front.
        launcher.pause().stop();

        // 61 seconds is one second past the one-minute span.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        Intent intent;
        // Skips the screens started earlier until the rest reminder is reached, or stops at null
        // if it never started.
        while ((intent = started()) != null && !EyeProtectionActivity.class.getName().equals(intent.getComponent().getClassName())) {
            // the screens the launcher and home opened
        }
        assertNotNull(intent);
        EyeProtectionActivity rest = Robolectric.buildActivity(EyeProtectionActivity.class, intent).setup().get();
        // The reminder's text names the chosen span.
        assertTrue(((TextView) rest.findViewById(R.id.tv_time)).getText().toString().contains("1分钟"));
        StandIn.rearmClicks();
        rest.findViewById(R.id.tv_confirm).performClick();
        // Confirming the reminder closes it.
        assertTrue(rest.isFinishing());
    }

    /** A span set after some viewing counts from when it is set, not from when the viewing began. */
    @Test
    public void restReminderCountsANewSpanFromItsChoice() {
        ActivityController<AdvertisingActivity2> launcher = Robolectric.buildActivity(AdvertisingActivity2.class, StandIn.launcher()).setup();
        for (int i = 0; i < 2; i++) { // the privacy and the child-privacy consent
            StandIn.rearmClicks();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        }
        Robolectric.buildActivity(HomeActivity2.class).setup();
        launcher.pause().stop();
        // Five minutes of viewing pass before any span is chosen.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.MINUTES);

        // Worked timing: the span is set at minute 5. Six minutes later, at minute 11, eleven
        // minutes have passed since viewing began but only six since the choice, so no reminder
        // yet. Four more minutes make ten since the choice, and it opens.
        DurationUtils.getInstance().setDuration(DurationUtils.toMillis(10));
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.MINUTES);
        assertFalse(restOpened());
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.MINUTES);
        assertTrue(restOpened());
    }

    /** Whether the screens opened since the last call include the rest reminder. */
    private static boolean restOpened() {
        boolean opened = false;
        for (Intent intent; (intent = started()) != null; ) {
            // |= goes on draining after a match, so later intents do not spill into the next call.
            opened |= EyeProtectionActivity.class.getName().equals(intent.getComponent().getClassName());
        }
        return opened;
    }

    private static AdPromotionElement element(String json) {
        // Gson fills the element from the JSON field names, so each test gives only the fields its
        // type needs.
        return new Gson().fromJson(json, AdPromotionElement.class);
    }

    @Test
    public void promotionsRouteByTypeAndTheAdDetailPlaysItsVideo() {
        String video = StandIn.server().baseUrl() + "static/video/ad.mp4";
        // element_type 3 leads to the poster, 7 to the share screen and 5 to the ad detail.
        PromotionRouter.Companion.getInstance().route(element("{\"element_type\":3,\"img_url\":\"p.png\"}"));
        assertEquals(PosterActivity.class.getName(), started().getComponent().getClassName());
        PromotionRouter.Companion.getInstance().route(element("{\"element_type\":7,\"share_img\":\"s.png\",\"rule_img\":\"r.png\"}"));
        assertEquals(ShareActivity.class.getName(), started().getComponent().getClassName());
        PromotionRouter.Companion.getInstance().route(element("{\"element_type\":5,\"video_url\":\"" + video + "\"}"));
        Intent intent = started();
        assertEquals(AdDetailActivity.class.getName(), intent.getComponent().getClassName());
        AdDetailActivity ad = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        // The ad detail plays the given video URL unchanged.
        assertEquals(video, ad.videoView.getDataSource());

        // Type 5 with no video_url: the detail screen shows a toast and closes itself.
        PromotionRouter.Companion.getInstance().route(element("{\"element_type\":5}"));
        AdDetailActivity empty = Robolectric.buildActivity(AdDetailActivity.class, started()).setup().get();
        assertEquals("广告链接不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }
}
