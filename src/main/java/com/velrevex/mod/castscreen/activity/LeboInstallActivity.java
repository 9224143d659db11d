/*
 * Shows a titled web page inside BaseWebActivity, used for install guides. The two static starters
 * put "title" and "url" extras on an intent for this class and launch it. The base class takes the
 * bound WebView from createWebView and later calls onWebViewReady, which reads the extras back to
 * load the page and set the title. The layout is scaled against a 720 dp design height, and no
 * progress bar is supplied.
 */
package com.velrevex.mod.castscreen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.ui.base.BaseWebActivity;
import com.velrevex.mod.castscreen.R;
import com.velrevex.mod.castscreen.R2;

import app.channel.ChannelConfig;
import app.config.ApiService;
import app.util.ScreenUtils2;

public class LeboInstallActivity extends BaseWebActivity {
    @BindView(R2.id.web_view)
    public WebView webView;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;

    public LeboInstallActivity() {
        super(R.layout.screen_activity_install_lbtp);
    }

    public static void startLeboGuide(Context context) {
        Intent intent = new Intent(context, LeboInstallActivity.class);
        // The guide address is fixed; only the title comes from string resources.
        intent.putExtra("title", context.getString(R.string.screen_string_guide_lebo));
        intent.putExtra("url", "http://cdn.hpplay.com.cn/h5/app/InstallationTutorial.html");
        context.startActivity(intent);
    }

    public static void startTvGuide(Context context) {
        Intent intent = new Intent(context, LeboInstallActivity.class);
        String format = context.getString(R.string.screen_string_guide_tv);
        // The guide_tv string is a format pattern whose placeholder takes the app name.
        intent.putExtra("title", String.format(format, context.getString(R.string.app_name)));

        // The path ends with the channel's product code, so each product gets its own guide page.
        String url = ApiService.baseUrl + "h5/help/install/#/guide/" + ChannelConfig.getProductCode();
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @OnClick(R2.id.ib_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    public float getSizeInDp() {
        return 720;
    }

    @Override
    public boolean isBaseOnWidth() {
        // False makes the 720 dp in getSizeInDp refer to screen height, not width.
        return false;
    }

    @Override
    public WebView createWebView() {
        // Returns the field bound from R.id.web_view; it is null until the bindings have run.
        return webView;
    }

    @Override
    public ProgressBar createProgressBar() {
        return null;
    }

    @Override
    public int getCacheMode() {
        return 1;
    }

    @Override
    public String getUrl() {
        // Null here because the page address comes from the intent extra in onWebViewReady.
        return null;
    }

    @Override
    public void onWebViewReady(WebView webView) {
        ScreenUtils2.setStatusBarColor(this, Color.parseColor("#33000000"));
        Intent intent = getIntent();
        // Without an intent there is no url or title to show, so the screen closes.
        if (intent == null) {
            finish();
        } else {
            webView.loadUrl(intent.getStringExtra("url"));
            tvTitle.setText(intent.getStringExtra("title"));
        }
    }
}
