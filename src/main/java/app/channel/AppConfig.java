/*
 * Supplies channel settings such as API hosts, channel id and payment type from a single lazily
 * created instance. Each getter calls readConfig with its key and a built-in default, so values
 * are read again on every call.
 */
package app.channel;

import android.annotation.SuppressLint;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import app.util.AppContext;

public class AppConfig {
    @SuppressLint("StaticFieldLeak")
    public static AppConfig instance;

    public AppConfig() {
    }

    /**
     * The null check is repeated inside the class lock so that two threads racing on the first
     * call still create only one instance.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public String getApiHost() {
        return readConfig("API_HOST_GELING", "https://www.content-host.example/");
    }

    public String getOperateHost() {
        return readConfig("API_HOST_OPERATE", "https://app.operate-host.example/api/");
    }

    // The restricted product (XXTB1_6) is shown a warning in place of VIP purchase, as Router.openVipPage does.
    public static boolean isRestricted() {
        return ChannelConfig.getProduct() == ChannelConfig.Product.XXTB1_6;
    }

    // Channel switches, "1" in the channel info turns one on; without channel info they are off.
    public static boolean isStudyTimeReport() {
        return "1".equals(getInstance().readConfig("STUDY_TIME_REPORT", "0"));
    }

    public static boolean keepScrollOnResource() {
        return "1".equals(getInstance().readConfig("KEEP_SCROLL_ON_RESOURCE", "0"));
    }

    public String getChannelId() {
        return readConfig("CHANNEL_ID", "26");
    }

    // Reads a value from the channel info; the default is used when no channel info or no value for the key is present.
    public final String readConfig(String key, String defaultValue) {
        ChannelInfo configMap = WalleChannelReader.getChannelInfo(AppContext.getContext());
        String value = configMap != null ? (String) configMap.getExtraInfo().get(key) : null;
        return value != null ? value : defaultValue;
    }

    public String getPaymentType() {
        return readConfig("PAYMENT_TYPE", "1");
    }
}
