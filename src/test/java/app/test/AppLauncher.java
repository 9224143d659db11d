package app.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the app from its manifest's launcher with the stand-in server, agrees to the consent dialogs,
 * follows the activities it opens, prints the visible texts of the screen it reaches and writes a
 * PNG of it to target/screenshots/start.png. Run with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AppLauncher {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void start() throws Exception {
        StandIn.bindServices();
        Activity screen = start(StandIn.launcher());
        for (int i = 0; i < 5; i++) {
            Intent[] next = new Intent[1];
            Activity current = screen;
            StandIn.idleUntil(() -> agreeAndWait() && (next[0] = Shadows.shadowOf(current.getApplication()).getNextStartedActivity()) != null
                    || (next[0] = Shadows.shadowOf(current).getNextStartedActivity()) != null, 8000);
            if (next[0] == null) break;
            screen = start(next[0]);
        }
        StandIn.idleUntil(() -> false, 4000);

        System.out.println("screen: " + screen.getClass().getName());
        for (String text : StandIn.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Agrees to a consent dialog that the screen shows, as the user does at the first start, and lets
     * the app's clock run on (the launch ad counts down); always true.
     */
    private static boolean agreeAndWait() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ensure = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(com.velrevex.common.R.id.tv_ensure);
        if (ensure != null) {
            StandIn.rearmClicks();
            ensure.performClick();
        }
        return true;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
