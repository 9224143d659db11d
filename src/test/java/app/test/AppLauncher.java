package app.test;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): starts the app from its manifest's launcher with the stand-in server,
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
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = new Intent(launcher).setClassName(app, found.get(0).activityInfo.name);

        Activity screen = start(intent);
        for (int i = 0; i < 5; i++) {
            Intent[] next = new Intent[1];
            Activity current = screen;
            StandIn.idleUntil(() -> (next[0] = Shadows.shadowOf(current.getApplication()).getNextStartedActivity()) != null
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

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
