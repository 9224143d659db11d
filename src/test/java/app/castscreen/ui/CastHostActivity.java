/*
 * A bare BaseActivity that opens casting for one fixed video. It records the cast listener's start
 * and stop calls in events for the casting tests to assert on.
 */
package app.castscreen.ui;

import android.content.Intent;
import android.os.Bundle;

import com.velrevex.common.arouter.service.CastScreenService;
import com.velrevex.common.ui.base.BaseActivity;
import com.velrevex.mod.castscreen.R;

import java.util.ArrayList;
import java.util.List;

import app.service.ServiceLocator;

/** Opens casting the way the course player's cast button does, for one video. */
public class CastHostActivity extends BaseActivity {
    public static final String VIDEO = "http://media.example/course/1/lesson-1.m3u8";
    public final List<String> events = new ArrayList<>();
    /**
     * Fetched on the first cast() call. onActivityResult dereferences it, so a result that arrives
     * before cast() throws NullPointerException.
     */
    CastScreenService castScreenService;

    public CastHostActivity() {
        super(R.layout.screen_item_device_empty);
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public boolean shouldBindButterKnife() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    /** The cast button. */
    public void cast() {
        if (castScreenService == null) castScreenService = ServiceLocator.getCastScreenService();
        // Set before attach, which opens the device list, so the media and callbacks are in place
        // before any device is chosen.
        castScreenService.setCastListener(media);
        castScreenService.attach(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        castScreenService.handleActivityResult(requestCode, resultCode, data);
    }

    final CastScreenService.CastMedia media = new CastScreenService.CastMedia() {
        @Override
        public void onStart() {
            events.add("cast started");
        }

        @Override
        public void onStop() {
            events.add("cast stopped");
        }

        @Override
        public String getVideoUrl() {
            return VIDEO;
        }

        @Override
        public long getDuration() {
            // 600_000 ms is 600 s, the value that CastScreenDialogTest expects in its seek
            // command.
            return 600_000L;
        }
    };
}
