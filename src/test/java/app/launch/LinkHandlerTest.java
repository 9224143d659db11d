package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.R;
import com.velrevex.common.bean.geling.WytKey;
import com.velrevex.common.ui.WebMultifunctionActivity;
import com.velrevex.mod.download.DownloadDetailActivity;
import com.velrevex.mod.home.ui.page.PageFragment2Test;
import com.velrevex.mod.user.ui.mine.MineTest;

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

import java.io.File;
import java.util.Map;
import java.util.zip.ZipFile;

import app.channel.ChannelConfig;
import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;
import stub.server.State;

/** Partner app / H5 links from the home grid (parents tab) (not installed: the download screen downloads and installs it; H5 without a user: login, with a VIP user: the app's web screen) and the kids web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class LinkHandlerTest {

    /**
     * Runs once per class, so the server and its system properties exist before any activity reads
     * the channel settings.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // install also takes one started activity off the queue and clears any lost postcard, so a
        // test's first next() sees only routes asked for from here on.
        RouteProbe.install();
    }

    /**
     * Clicks an item, then runs the main looper for up to 10 s until RouteProbe reports a route,
     * failing the test otherwise. The one-element array lets the lambda hand the route out, since
     * a lambda can only capture effectively final locals.
     */
    private static RouteProbe.Routed click(View item) {
        item.performClick();
        RouteProbe.Routed[] routed = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (routed[0] = RouteProbe.next()) != null, 10000));
        return routed[0];
    }

    @Test
    public void partnerLinksDownloadOrAskForLoginAndTheKidsPageOpens() throws Exception {
        // Both preferences are written before HomeActivity2 is built, so they are already in place
        // when its setup reads them.
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        ActivityController<HomeActivity2> controller = Robolectric.buildActivity(HomeActivity2.class).setup();
        HomeActivity2 home = controller.get();
        View root = home.getWindow().getDecorView();
        Map<String, View>[] items = new Map[1];
        // Selects tab position 4 and waits up to 20 s for its grid. The presence of the kids
        // item's key shows the grid has loaded, and the map is reused for the later clicks.
        home.selectPosition(4);
        assertTrue(StandIn.idleUntil(() -> (items[0] = PageFragment2Test.items(root)).containsKey("4:喜马拉雅儿童"), 20000));

        RouteProbe.Routed download = click(items[0].get("4:古诗词游戏"));
        assertEquals("/mod_download/detail", download.path);
        assertEquals("wyt://glkt/gushici", download.get("scheme_url"));
        assertEquals(StandIn.server().baseUrl() + "static/apk/gushici.apk", download.get("file_url"));
        // The route's extras are copied into an explicit intent, so DownloadDetailActivity starts
        // with the same data the router passed.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DownloadDetailActivity.class).putExtras(download.extras);
        DownloadDetailActivity screen = Robolectric.buildActivity(DownloadDetailActivity.class, detail).setup().get();
        screen.findViewById(R.id.tv_confirm).performClick();
        Intent[] install = new Intent[1];
        // The install intent is started through the application, so the application shadow is
        // polled while the looper lets the download run.
        assertTrue(StandIn.idleUntil(() -> (install[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file is opened as a zip and must hold the entry the server's APK carries,
        // so a truncated or non-zip file fails here.
        try (ZipFile apk = new ZipFile(new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gushici.apk"))) {
            assertNotNull(apk.getEntry("assets/gushici.apk.txt"));
        }

        // No user is signed in yet, so this item must route to a path under /mod_user/login.
        assertTrue(click(items[0].get("4:算术闯关")).path.startsWith("/mod_user/login"));

        RouteProbe.Routed kids = click(items[0].get("4:喜马拉雅儿童"));
        assertEquals("/mod_base/web_multifunction", kids.path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebMultifunctionActivity.class).putExtras(kids.extras);
        WebMultifunctionActivity web = Robolectric.buildActivity(WebMultifunctionActivity.class, intent).setup().get();
        assertEquals("喜马拉雅儿童", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView shadow records the last URL given to loadUrl, and that URL is
        // compared with the page the item should open.
        assertEquals("https://m.ximalaya.com/kids",
                Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // a VIP user: the H5 game opens in the app's own web screen, with the partner key a custom module sets
        ChannelConfig.INSTANCE.setWytKey(new WytKey("p1", "ak-1", "", "", "", "d1", null));
        State state = StandIn.server().state();
        State.User vip = new State.User();
        vip.uid = "h5-vip";
        vip.id = state.nextId();
        // This holds the same twelve hex digits that silentLogin later gets with colons
        // (02:00:00:aa:bb:93), so the login matches this user.
        vip.mac = "020000aabb93";
        // The grant starts at the current time in epoch seconds, which is what makes this user
        // count as VIP when the page reloads.
        vip.grants.add(new State.Grant(System.currentTimeMillis() / 1000, 30, "test"));
        synchronized (state) {
            state.users.put(vip.uid, vip);
        }
        MineTest.silentLogin("02:00:00:aa:bb:93");
        controller.pause().resume(); // back on home, the page reloads for the new user
        // The grid is rebuilt after the reload, so the test waits for the item again and refreshes
        // the map before clicking, rather than clicking a view built for the signed-out user.
        assertTrue(StandIn.idleUntil(() -> (items[0] = PageFragment2Test.items(root)).containsKey("4:算术闯关"), 20000));
        RouteProbe.Routed game = click(items[0].get("4:算术闯关"));
        assertEquals("/mod_base/web", game.path);
        // The URL is parsed so its path and each query parameter can be checked on their own.
        // accessKey must equal ak-1, the key set on ChannelConfig above.
        Uri url = Uri.parse(game.get("url"));
        assertEquals("/h5/SuanShuChuangGuan_Web/", url.getPath());
        assertEquals("GLXX_PadSSCG", url.getQueryParameter("onlyCode"));
        assertEquals("ak-1", url.getQueryParameter("accessKey"));
    }
}
