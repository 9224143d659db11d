/*
 * Exercises the feedback screen opened from the mine tab. Its join link opens a
 * WechatServiceTipsDialog whose text must end with the service number, and the dialog is closed
 * before the form is tried. Submit is then tapped three times: with nothing entered, with only the
 * suggestion, and with suggestion and contact. The first two are refused by toast, and the third
 * is checked against the newest entry in the server's feedback list, uid included.
 */
package com.velrevex.mod.user.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.dialog.WechatServiceTipsDialog;
import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.test.StandIn;

/** Feedback from the mine tab; the service WeChat tip; empty fields are refused, a filled form reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class FeedBackTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void mineFeedbackSendsTheSuggestion() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:bb:16");
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_feedback) != null, 10000);
        home.findViewById(R.id.tv_feedback).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, opened).setup().get();

        // The condition never holds, so this only lets 300 ms of the screen's start-up work run
        // before the link is tapped.
        StandIn.idleUntil(() -> false, 300);
        feedback.findViewById(R.id.tv_join).performClick(); // 加微信: the service id, coloured, in the tip
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatServiceTipsDialog);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The tip's text is passed as the failure message, so a mismatch shows what it said.
        assertTrue(tip.getText().toString(), tip.getText().toString().endsWith("400-000-0000"));
        ShadowDialog.getLatestDialog().dismiss();

        feedback.findViewById(R.id.tv_submit).performClick();
        // The suggestion is checked before the contact, so an empty form names the suggestion
        // first.
        assertTrue(StandIn.idleUntil(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ((EditText) feedback.findViewById(R.id.edt_suggestion)).setText("希望增加更多课程");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(() -> "请输入联系方式".equals(ShadowToast.getTextOfLatestToast()), 10000));

        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("13800000116");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The newest entry sits at the end of the list, so this is the submission just made even
        // if earlier feedback is left in the state.
        java.util.Map<String, String> sent = StandIn.server().state().feedback.get(StandIn.server().state().feedback.size() - 1);
        assertEquals("希望增加更多课程", sent.get("remark"));
        // The uid comes from the logged-in session, not from any field of the form.
        assertEquals(uid, sent.get("uid"));
    }
}
