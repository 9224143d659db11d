/*
 * Drives the account-migration flow through the UI against the StandIn server. Each test changes
 * the server's State directly, taps through the home screen and the activities it starts, and
 * waits on the main looper with StandIn.idleUntil until the UI or the server record shows the
 * result. Every started Intent is taken from the application's shadow and built into its activity
 * by Robolectric. The server is set up once for the class and services are bound before each test,
 * and every test relies on that order.
 */
package com.velrevex.mod.user.ui.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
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

import app.dialog.TipDialog;
import app.test.StandIn;
import stub.server.State;

/** An account the server marks for the new app shows the upgrade row; the notice screen moves it once agreed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class MigrationTest {

    /**
     * Runs once before any test, so the server exists before a screen sends a request;
     * MineTest.silentLogin and the State edits below both read it.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /**
     * Runs before each test, so the activities built in the test find their services bound.
     */
    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void upgradeRowMovesTheAccountAfterTheAgreement() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        State state = StandIn.server().state();
        State.User user = state.users.get(MineTest.silentLogin("02:00:00:aa:bb:24"));
        // Written under the state's monitor, as the other tests do for server records. The flag
        // has to be set before the mine tab loads the user, or the upgrade row stays hidden.
        synchronized (state) {
            user.upgradeNotice = true; // one of the old app's accounts
        }
        home.selectPosition(0); // the mine tab loads the user
        // Waits up to 10000 ms for the row. The boolean is asserted, so a timeout fails here
        // instead of at the click.
        assertTrue(StandIn.idleUntil(() -> home.findViewById(R.id.tv_upgrade).getVisibility() == View.VISIBLE, 10000));

        home.findViewById(R.id.tv_upgrade).performClick();
        // The click only records the start in the application's shadow. The test builds the
        // returned Intent itself, so the notice screen gets the same extras.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MigrationActivity.class.getName(), opened.getComponent().getClassName());
        MigrationActivity notice = Robolectric.buildActivity(MigrationActivity.class, opened).setup().get();
        TextView title = notice.findViewById(R.id.tv_title);
        // The title is filled in after loading, so the test waits for the agreement title before
        // tapping anything.
        assertTrue(StandIn.idleUntil(() -> "会员迁移协议".equals(title.getText().toString()), 10000));

        // Confirming before the box is ticked must only toast, and must leave the server's user
        // unmoved.
        notice.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertFalse(user.migrated);

        // With the box ticked, the second confirm goes through. The TipDialog is awaited and then
        // the user's migrated flag is checked.
        notice.findViewById(R.id.cb_agree).performClick();
        notice.findViewById(R.id.bt_confirm).performClick();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog, 10000));
        assertTrue(user.migrated);
        Dialog done = ShadowDialog.getLatestDialog();
        // On failure, the message lists the notice screen's visible texts.
        assertTrue(StandIn.visibleTexts(notice).toString(), done.isShowing());
        // Tapping the dialog's ensure button finishes the notice screen.
        done.findViewById(R.id.tv_ensure).performClick();
        assertTrue(notice.isFinishing());
    }

    /**
     * The migration's download page (/mod_user/app_migration_download_desc; the mine page's grade row opens it only for the
     * grade products 3-8, and this build is product 9): the copy button puts the new app's link from the upgrade
     * notice on the clipboard.
     */
    @Test
    public void downloadPageCopiesTheNewAppsLink() {
        ARouter.getInstance().build("/mod_user/app_migration_download_desc").navigation();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MigrationAppDownloadDescActivity page = Robolectric.buildActivity(MigrationAppDownloadDescActivity.class, opened).setup().get();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(StandIn.idleUntil(() -> {
            page.findViewById(R.id.tv_copy_url).performClick();
            return clipboard.hasPrimaryClip();
        }, 10000));
        assertEquals(StandIn.server().baseUrl() + "static/apk/getlearn_new.apk", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
