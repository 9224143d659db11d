/*
 * Opens an app's store page by trying up to three intents in order: the generic market scheme
 * aimed at the manufacturer's store package, then the store's own URI scheme, then a web page in
 * the browser. getMarketInfo supplies the package, scheme prefix and web prefix for the
 * lower-cased manufacturer name, and canResolve decides whether each app attempt is started.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.util.Locale;

/**
 * 应用商店跳转工具类
 */
public class MarketUtil {

    // 应用商店信息封装类
    public static class MarketInfo {
        /**
         * Package the generic market intent is restricted to.
         */
        public final String packageName;
        /**
         * Joined with the target package name to form the store's own deep link.
         */
        public final String schemePrefix;
        /**
         * Prefix for the browser fallback; the package name is appended directly.
         */
        public final String webPrefix;

        public MarketInfo(String packageName, String schemePrefix, String webPrefix) {
            this.packageName = packageName;
            this.schemePrefix = schemePrefix;
            this.webPrefix = webPrefix;
        }
    }

    // 获取应用商店信息（根据厂商）
    public static MarketInfo getMarketInfo(String manufacturer) {
        // Names are compared exactly, so callers must lower-case first; any unlisted name gets the
        // default entry.
        switch (manufacturer) {
            case "huawei":
                return new MarketInfo(
                        "com.huawei.appmarket",
                        "appmarket://appdetail?id=",
                        "https://appgallery.huawei.com/app/"
                );
            case "xiaomi":
                return new MarketInfo(
                        "com.xiaomi.market",
                        "mimarket://details?id=",
                        "https://app.mi.com/details?id="
                );
            case "oppo":
                return new MarketInfo(
                        "com.heytap.market",
                        "oppomarket://details?id=",
                        "https://store.oppo.com/app/detail?id="
                );
            case "vivo":
                return new MarketInfo(
                        "com.bbk.appstore",
                        "vivomarket://details?id=",
                        "https://api.appstore.vivo.com.cn/app/detail?packageName="
                );
            case "honor":
                return new MarketInfo(
                        "com.hihonor.appmarket",
                        "honor://app/detail?id=",
                        "https://appstore.hihonor.com/app/"
                );
            case "samsung":
                return new MarketInfo(
                        "com.sec.android.app.samsungapps",
                        "samsungapps://ProductDetail/",
                        "https://www.samsung.com/apps/"
                );
            default:
                return new MarketInfo(
                        "com.tencent.android.qqdownloader",
                        "androidmarket://details?id=",
                        "https://a.app.qq.com/o/simple.jsp?pkgname="
                );
        }
    }

    // 检查Intent是否可被系统处理
    public static boolean canResolve(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches, which keeps
        // startActivity from being called on an intent that would throw.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    // 跳转到应用商店（核心方法）
    public static void openAppMarket(Context context, String packageName) {
        // With a null context no toast can be shown, so the method just returns.
        if (context == null || packageName == null || packageName.isEmpty()) {
            if (context != null) {
                Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Lower-casing with a fixed English locale keeps the switch keys matching regardless of
        // the device language.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        MarketInfo marketInfo = getMarketInfo(manufacturer);

        try {
            // 尝试跳转到系统应用商店（除小米外优先使用）
            if (!manufacturer.equals("xiaomi")) {
                // This and the scheme attempt are skipped for the one manufacturer excluded by the
                // check above, which goes straight to the web page.
                Uri marketUri = Uri.parse("market://details?id=" + packageName);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                marketIntent.setPackage(marketInfo.packageName);
                // NEW_TASK is needed because the context may not be an Activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (canResolve(context, marketIntent)) {
                    context.startActivity(marketIntent);
                    return;
                }

                // 尝试跳转到厂商应用商店
                Uri schemeUri = Uri.parse(marketInfo.schemePrefix + packageName);
                Intent schemeIntent = new Intent(Intent.ACTION_VIEW, schemeUri);
                schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (canResolve(context, schemeIntent)) {
                    context.startActivity(schemeIntent);
                    return;
                }
            }

            // 最后用网页版应用商店跳转
            openUrl(context, marketInfo.webPrefix + packageName);

        } catch (Exception e) {
            // Catches failures from the two app attempts and anything openUrl does not handle
            // itself.
            Toast.makeText(context, "无法打开应用商店", Toast.LENGTH_SHORT).show();
        }
    }

    // 辅助方法：使用浏览器打开URL
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only ActivityNotFoundException is handled here; other exceptions reach the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法打开应用商店", Toast.LENGTH_SHORT).show();
        }
    }

}
