package app.test;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.MultiInstanceInvalidationService;

import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stub.server.StubServer;

/**
 * Starts the stand-in API server once per test JVM on a free loopback port and points the app's
 * channel settings (hosts, channel, the operate host's RSA key) at it, as a channel package would.
 */
public final class StandIn {

    private static StubServer server;

    private StandIn() {
    }

    /** Call from @BeforeClass, before the app reads its channel settings. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = new StubServer().start(0);
            System.setProperty("walle.API_HOST_GELING", server.baseUrl());
            System.setProperty("walle.API_HOST_OPERATE", server.baseUrl());
            System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
            System.setProperty("walle.PAYMENT_TYPE", "1");
            System.setProperty("operate.rsa.public.key", server.publicKey());
        }
        return server;
    }

    /**
     * Call from @Before: binds Room's invalidation service as the system would from the merged
     * manifest (Robolectric hands bound connections a null binder otherwise), and re-arms
     * ButterKnife's click debounce, one static flag that a click in an earlier test may have left
     * off. The other per-process statics are dropped before each Application by {@link FreshProcess}.
     */
    public static void bindServices() {
        rearmClicks();
        Application app = RuntimeEnvironment.getApplication();
        Intent room = new Intent(app, MultiInstanceInvalidationService.class);
        IBinder binder = Robolectric.buildService(MultiInstanceInvalidationService.class, room).create().get().onBind(room);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(room, room.getComponent(), binder);
    }

    /** ButterKnife's click debounce is one static flag, re-armed by a post to the main looper of the test that clicked last. */
    public static void rearmClicks() {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent the home screen sends: MAIN/LAUNCHER, at the activity the manifest gives it. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        return new Intent(launcher).setClassName(app, name);
    }

    /** The text of the QR code in the image at imageUrl, as a phone's camera reads it (zxing), or the error. */
    public static String decodeQr(String imageUrl) {
        try {
            BufferedImage img = ImageIO.read(new URL(imageUrl));
            int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            RGBLuminanceSource source = new RGBLuminanceSource(img.getWidth(), img.getHeight(), px);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return String.valueOf(e);
        }
    }

    /** Runs the main looper until the condition holds, letting background requests finish. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The texts of the shown TextViews under an activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
