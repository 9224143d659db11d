package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.R;
import com.velrevex.common.ui.WebMultifunctionActivity;
import com.velrevex.mod.home.ui.page.PageFragment2Test;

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

import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;

/** AP3 partner app / H5 links from the home grid (parents tab) (not installed: download; H5 without a user: login) and CM4's kids web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class LinkHandlerTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        RouteProbe.install();
    }

    private static RouteProbe.Routed click(View item) {
        item.performClick();
        RouteProbe.Routed[] routed = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (routed[0] = RouteProbe.next()) != null, 10000));
        return routed[0];
    }

    @Test
    public void partnerLinksDownloadOrAskForLoginAndTheKidsPageOpens() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View root = home.getWindow().getDecorView();
        Map<String, View>[] items = new Map[1];
        home.selectPosition(4);
        assertTrue(StandIn.idleUntil(() -> (items[0] = PageFragment2Test.items(root)).containsKey("4:喜马拉雅儿童"), 20000));

        RouteProbe.Routed download = click(items[0].get("4:古诗词游戏"));
        assertEquals("/mod_download/detail", download.path);
        assertEquals("wyt://glkt/gushici", download.get("scheme_url"));
        assertEquals(StandIn.server().baseUrl() + "static/apk/gushici.apk", download.get("file_url"));

        assertTrue(click(items[0].get("4:算术闯关")).path.startsWith("/mod_user/login"));

        RouteProbe.Routed kids = click(items[0].get("4:喜马拉雅儿童"));
        assertEquals("/mod_base/web_multifunction", kids.path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebMultifunctionActivity.class).putExtras(kids.extras);
        WebMultifunctionActivity web = Robolectric.buildActivity(WebMultifunctionActivity.class, intent).setup().get();
        assertEquals("喜马拉雅儿童", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://m.ximalaya.com/kids",
                Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
