/*
 * Sets the StandIn server's app release to a newer version and walks the update flow. Starting
 * HomeActivity2 starts an update screen; then the mine tab's settings entry opens
 * SettingsActivity, whose version row opens AppUpdateActivity showing the release's version and
 * note. Confirming downloads the apk and starts a VIEW intent for the package-archive type through
 * the app's file provider. The release is cleared in finally, so later tests see no update.
 */
package com.velrevex.mod.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod.user.ui.setting.SettingsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.zip.ZipFile;

import app.test.StandIn;

/** A newer release on the server; home offers it, and the settings version row opens the update screen, which downloads the apk and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AppUpdateTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** Waits for the app to start an activity the filter accepts, skipping the others. */
    private static Intent started(java.util.function.Predicate<Intent> filter) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        // Each poll drains every queued start and keeps the last one that matches, so unrelated
        // starts ahead of it are consumed and dropped; if none matches before the limit,
        // assertNotNull fails.
        StandIn.idleUntil(() -> {
            for (Intent i; (i = Shadows.shadowOf(app).getNextStartedActivity()) != null; )
                if (filter.test(i)) found[0] = i;
            return found[0] != null;
        }, 10000);
        assertNotNull(found[0]);
        return found[0];
    }

    private static boolean isUpdateScreen(Intent i) {
        return i.getComponent() != null && AppUpdateActivity.class.getName().equals(i.getComponent().getClassName());
    }

    @Test
    public void versionRowDownloadsTheNewerReleaseAndInstallsIt() throws Exception {
        // 9.9.9 and the note are checked on the update screen, and 999 reappears in the asset name
        // looked for inside the downloaded apk.
        StandIn.server().state().appRelease = new String[]{"9.9.9", "999", "新增听写练习"};
        try {
            // reaching home, the update check finds the newer release, keeps it and opens the update screen itself
            HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
            // This only asserts that home started the update screen; that activity is never built.
            started(AppUpdateTest::isUpdateScreen);
            MineTest.silentLogin("02:00:00:aa:bb:40"); // the mine tab's settings entry wants a user

            // The settings entry appears only once the mine tab's view exists, so it is awaited
            // before the click.
            StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 10000);
            home.findViewById(R.id.tv_setting).performClick();
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                    started(i -> i.getComponent() != null && SettingsActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
            settings.findViewById(R.id.ll_version).performClick();
            AppUpdateActivity update = Robolectric.buildActivity(AppUpdateActivity.class, started(AppUpdateTest::isUpdateScreen)).setup().get();
            assertTrue(StandIn.visibleTexts(update).toString(), StandIn.visibleTexts(update).contains("9.9.9"));
            assertTrue(StandIn.visibleTexts(update).contains("新增听写练习"));

            // Clicking the root stands for the remote's confirm key and starts the download; the
            // install is the next VIEW start found after it.
            update.getBinding().getRoot().performClick(); // the confirm key
            Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(update.getPackageName() + ".fileProvider", install.getData().getAuthority());
            // Opening the file as a zip shows the download completed as an archive, and the entry
            // name ties it to release code 999.
            try (ZipFile apk = new ZipFile(update.getApkFile())) {
                assertNotNull(apk.getEntry("assets/update_999.apk.txt"));
            }
        } finally {
            StandIn.server().state().appRelease = null;
        }
    }
}
