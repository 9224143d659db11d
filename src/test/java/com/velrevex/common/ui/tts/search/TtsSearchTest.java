/*
 * Checks the voice-search screens that a channel's voice assistant starts with a spoken keyword.
 * spoken sets the channel system property and brings up the home screen. It then starts the given
 * screen from outside the app, with an optional keyword extra. items counts the rows of the shared
 * result list. Each test pre-accepts both privacy flags so consent dialogs cannot block the home
 * screen. After each test the channel property is restored, so other tests see the default
 * channel.
 */
package com.velrevex.common.ui.tts.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.R;

import org.junit.After;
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
import org.robolectric.shadows.ShadowToast;

import app.test.StandIn;
import app.util.PrefsUtil;

/** The channel's voice assistant opens the voice-search results with the spoken keyword while the app runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TtsSearchTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // Both consent flags are stored as accepted, so home starts without the privacy dialogs.
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
    }

    @After
    public void defaultChannel() {
        // Restores the channel from the "channel" system property, falling back to "26" when it is
        // unset.
        System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
    }

    /** The app runs on the channel (home shown); the assistant starts the exported screen by class with the keyword. */
    private static <A extends Activity> ActivityController<A> spoken(String channel, Class<A> screen, String keyword) throws Exception {
        // The channel is set before home is built, and the later tests show that it decides
        // whether search is offered.
        System.setProperty("walle.CHANNEL_ID", channel);
        Robolectric.buildActivity(HomeActivity2.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // The assistant starts the screen from outside the app, so it must be exported in the
        // manifest.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0).exported);
        // NEW_TASK is the flag a start from outside an activity requires.
        Intent voice = new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null keyword leaves the extra out entirely, which is the no-keyword case tested below.
        if (keyword != null) voice.putExtra("keyword", keyword);
        return Robolectric.buildActivity(screen, voice).setup();
    }

    private static int items(Activity a) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(R.id.rv_result)).getAdapter();
        // A list with no adapter yet counts as 0 rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void spokenKeywordShowsCoursesThenSubjectsAndASubjectOpens() throws Exception {
        // On channel 178 the keyword yields exactly one course row.
        ActivityController<TtsSearchActivity> courses = spoken("178", TtsSearchActivity.class, "口算");
        TtsSearchActivity c = courses.get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(c).contains("趣味口算"), 10000));
        assertEquals(1, items(c));
        assertTrue(StandIn.visibleTexts(c).contains("口算"));

        // a second command reaches the open screen and replaces its results
        courses.newIntent(new Intent(c, TtsSearchActivity.class).putExtra("keyword", "成语"));
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(c).contains("成语故事"), 10000));
        assertFalse(StandIn.visibleTexts(c).contains("趣味口算"));

        // The subject screen lists two rows for the same keyword, and each row is checked by its
        // title.
        TtsSearchSubjectActivity s = spoken("178", TtsSearchSubjectActivity.class, "口算").get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(s).contains("寒假衔接专题"), 10000));
        assertTrue(StandIn.visibleTexts(s).contains("精品课程"));
        assertEquals(2, items(s));

        RecyclerView list = s.findViewById(R.id.rv_result);
        // Clicking row 0 must start SubjectActivity with subject_id "41".
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent subject = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrevex.mod.course.ui.subject.SubjectActivity", subject.getComponent().getClassName());
        assertEquals("41", subject.getStringExtra("subject_id"));
    }

    @Test
    public void noKeywordNoHitAndAChannelWithoutVoiceSearchShowNothing() throws Exception {
        TtsSearchActivity none = spoken("178", TtsSearchActivity.class, null).get();
        // With no keyword the empty group is visible at once, with no wait for a search.
        assertEquals(View.VISIBLE, none.findViewById(R.id.group_none).getVisibility());
        assertEquals(0, items(none));

        TtsSearchSubjectActivity miss = spoken("214", TtsSearchSubjectActivity.class, "恐龙").get();
        // A keyword with no match shows the empty group, but only after the search returns, hence
        // the polling.
        assertTrue(StandIn.idleUntil(() -> miss.findViewById(R.id.group_none).getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, items(miss));

        TtsSearchActivity other = spoken("26", TtsSearchActivity.class, "口算").get();
        // Channel 26 has no voice search configured; the screen shows a toast and lists nothing.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.showedToast("未配置当前渠道的搜索功能"), 10000));
        assertEquals(0, items(other));
    }
}
