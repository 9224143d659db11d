/*
 * Takes the Intent's data URI, opens a page chosen by its path, then closes itself. In onCreate it
 * routes at once when ChannelConfig.isPrivacyAgreed() is true. Otherwise it first calls
 * PermissionGate: the first callback routes and the second exits the app. Three fixed paths read
 * query parameters and go through Router. Any other path goes to h.a.a.a.e.a.e().a(data).C, and
 * that call's b and d overrides finish this activity.
 */
package com.velrevex.common.arouter.scheme;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import app.route.Router;
import app.channel.ChannelConfig;
import app.util.AppManager;
import app.util.Logger;
import app.util.PermissionGate;

import kotlin.Unit;

public class SchemeRouterActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the flag is false, nothing is routed until PermissionGate invokes one of the two
        // callbacks, so any page opens only from inside that callback.
        if (!ChannelConfig.isPrivacyAgreed()) {
            PermissionGate.INSTANCE.requestPermission(this, this::routeAfterConsent, () -> {
                AppManager.getInstance().exitApp();
                return null;
            });
        } else {
            routeByPath();
        }
    }

    /**
     * Method-reference target for the first PermissionGate callback; it returns null only because
     * the callback's declared result type is t.
     */
    private Unit routeAfterConsent() {
        routeByPath();
        return null;
    }

    /**
     * If the Intent, its data or the data path is null, it returns without routing, and finish()
     * is never reached, because every finish() sits inside the switch.
     */
    public final void routeByPath() {
        if (getIntent() != null) {
            Uri data = getIntent().getData();
            if (data != null && data.getPath() != null) {
                Logger.logDebug("SchemeRouterActivity", "打开页面=" + data.getPath());
                // The path must match one of the case strings character for character; any
                // variation, such as a trailing slash, falls through to default.
                switch (data.getPath()) {
                    case "/mod_course/list":
                        // getQueryParameter returns null for a missing key, so either id can reach
                        // openSync as null.
                        String nianji_id = data.getQueryParameter("nianji_id");
                        String xueke_id = data.getQueryParameter("xueke_id");
                        Router.create().openSync(nianji_id, xueke_id);
                        finish();
                        break;
                    case "/mod_home/main":
                        String index = data.getQueryParameter("index");
                        // A missing, empty or non-numeric index opens tab 1, and ?index=3 opens
                        // tab 3.
                        int tab = 1;
                        if (!TextUtils.isEmpty(index)) {
                            try {
                                tab = Integer.parseInt(index);
                            } catch (NumberFormatException e) {
                                tab = 1;
                            }
                        }
                        Router.create().openHomeTab(tab);
                        finish();
                        break;
                    case "/mod_zxx/subject":
                        String subjectId = data.getQueryParameter("subject_id");
                        Router.create().openSubject(subjectId);
                        finish();
                        break;
                    default:
                        // Unlike the cases above, finish() is not called right after this chain;
                        // the activity closes only when the b or d override runs.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(data)
                                .navigation(this, new NavCallback() {
                                    @Override
                                    public void onLost(Postcard postcard) {
                                        super.onLost(postcard);
                                        SchemeRouterActivity.this.finish();
                                    }

                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        SchemeRouterActivity.this.finish();
                                    }
                                });
                        break;
                }
            }
        }
    }
}
