/*
 * Checks that a successful WeChat share is rewarded by the server only once per user. The test
 * adds a user to the server State and makes it the app's current user. It then starts the share
 * screen through Router and builds the activity from the intent that was started. wechatAnswers
 * delivers a share response the way WeChat would, through the manifest entry at the package's
 * wxapi path. The first ERR_OK response must show PromotionDialog and set user.shareRewarded; a
 * second one must produce the already-claimed toast instead.
 */
package com.velrevex.common.ui.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.lib.wechat.wxapi.WXEntryActivity;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.dialog.PromotionDialog;
import app.route.Router;
import app.test.StandIn;
import stub.server.State;

/** WeChat's share result, relayed by WXEntryActivity, claims the share reward once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ShareTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** WeChat answers at {@code <package>.wxapi.WXEntryActivity}, which the manifest leads to the app's WXEntryActivity. */
    private static void wechatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // The class name is built from the package name, because that is the address WeChat
        // answers at, not the app's own class.
        Intent answer = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
        // targetActivity is filled in only when the resolved entry is an activity-alias, so this
        // proves the manifest forwards that address to WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), answer.resolveActivityInfo(app.getPackageManager(), 0).targetActivity);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // onResp is called directly, in place of the WeChat SDK dispatching the response from the
        // intent.
        entry.onResp(resp);
        // The entry activity must finish itself after relaying the result, or it would stay on top
        // of the share screen.
        assertTrue(entry.isFinishing());
        StandIn.idleUntil(() -> false, 200);
        // The main looper clock is advanced 1100 ms so that work posted with a delay of up to that
        // long, such as the reward dialog, gets to run.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void sharedPosterClaimsTheRewardOnce() {
        State state = StandIn.server().state();
        State.User user = new State.User();
        user.uid = "share-test";
        user.id = state.nextId();
        // The user map is changed under the state's lock, the same lock the tests take when they
        // read from it.
        synchronized (state) {
            state.users.put(user.uid, user);
        }
        UserInfo info = new UserInfo();
        info.setUid(user.uid);
        // Makes the new uid the current user, so the reward claim is made for this server-side
        // user.
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);

        String base = StandIn.server().baseUrl();
        Router.create().openShare(base + "static/img/share.png", base + "static/img/share_rule.png");
        // openShare only starts an intent; the test reads that intent and builds ShareActivity
        // from it.
        Intent intent = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // getUrl must return the second argument, the rule image, not the poster image.
        assertEquals(base + "static/img/share_rule.png", share.getUrl());

        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PromotionDialog, 10000));
        assertTrue(user.shareRewarded);

        // The same success arrives again for the same user: the server refuses the claim, and the
        // app shows the already-claimed toast instead of a dialog.
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(StandIn.idleUntil(() -> "您已领取过分享奖励".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
