/*
 * Reports a mistake in a question, starting from the H5 practice page's JavaScript bridge. The
 * bridge call opens the feedback screen, the test picks an option and types a remark, and the
 * shadow application answers the image picker with three photos. Two of the photos are then
 * removed. Submitting must upload the one photo left and store a feedback entry that carries the
 * question id, type, remark and image. The server's upload count is taken just before the submit,
 * so only this submission's uploads are counted.
 */
package com.velrevex.mod_practice.practice.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.practice.web.WebPracticeActivity;
import com.velrevex.mod_practice.textbook.TextbookShelfTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import app.test.StandIn;
import stub.server.State;

/** Reporting a mistake in a question from the H5 practice page, with photos from the picker, two taken back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WrongFeedbackTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void pageFeedbackSendsTheRemarkTypeAndPhoto() throws Exception {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        MineTest.silentLogin("02:00:00:aa:b8:0b");
        Intent practice = new Intent(RuntimeEnvironment.getApplication(), WebPracticeActivity.class)
                .putExtra("course_id", "1002").putExtra("catalog_id", "2101");
        WebPracticeActivity page = Robolectric.buildActivity(WebPracticeActivity.class, practice).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The page's script reaches the app through the interface registered as android. Calling
        // its feedback method by reflection with 9001 does what the page would do, and that id
        // must come back as tk_id in the stored feedback.
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("feedback", String.class).invoke(bridge, "9001");
        // The condition is never true, so the call waits out its whole 200 ms and lets the queued
        // start of the feedback screen run; its result is deliberately not asserted.
        StandIn.idleUntil(() -> false, 200);

        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WrongFeedbackActivity.class.getName(), opened.getComponent().getClassName());
        WrongFeedbackActivity feedback = Robolectric.buildActivity(WrongFeedbackActivity.class, opened).setup().get();
        // Granted before the add-image tap, which is then expected to start the picker directly,
        // as the ACTION_GET_CONTENT check below requires.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The option is chosen by its visible text, so a change to that label breaks the lookup in
        // clickItem.
        TextbookShelfTest.clickItem(feedback.getWindow().getDecorView(), "答案错误");
        ((EditText) feedback.findViewById(R.id.edt_remark)).setText("选项 B 才是 7");
        TextbookShelfTest.clickItem(feedback.getWindow().getDecorView(), "+ 添加图片");
        Intent pick = Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The system picker answers three photos as content URIs.
        ClipData clip = null;
        // Each of the three URIs gets its own 400 by 300 JPEG, compressed at quality 90 and
        // registered with the shadow content resolver, so the screen can open and read every
        // picked photo. The first URI creates the ClipData and the other two are appended to it.
        for (int i = 1; i <= 3; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            Shadows.shadowOf(feedback.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo.toByteArray()));
            if (clip == null) clip = ClipData.newRawUri("photos", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // Delivering RESULT_OK with the clip, matched to the pick request, hands all three photos
        // to the screen at once.
        Shadows.shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, answer);
        // The first photo is deleted, then the photo shown second: the photo shown first stays.
        RecyclerView images = feedback.findViewById(R.id.rv_image);
        ImageAdapter adapter = (ImageAdapter) images.getAdapter();
        StandIn.idleUntil(() -> false, 100);
        images.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        StandIn.idleUntil(() -> false, 100);
        // Before the first delete the data is photo 1, photo 2, photo 3, item_add. Deleting row 0
        // leaves photo 2, photo 3, item_add, so first holds photo 2's entry. Deleting row 1 then
        // removes photo 3, which leaves photo 2 and item_add.
        String first = adapter.getData().get(0);
        images.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        StandIn.idleUntil(() -> false, 100);
        assertEquals(List.of(first, "item_add"), adapter.getData());
        assertEquals(2, images.getChildCount());
        State state = StandIn.server().state();
        // Taken right before the submit, so the check below counts only this submission's uploads:
        // one for the single photo left.
        int uploads = state.uploads.size();

        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(feedback::isFinishing, 10000));
        // Read under the state's lock, as the test helpers that write it do; the newest feedback
        // is the last entry of the list.
        synchronized (state) {
            Map<String, String> sent = state.feedback.get(state.feedback.size() - 1);
            assertEquals("9001", sent.get("tk_id"));
            // The option clicked above is expected to arrive as type 4.
            assertEquals("4", sent.get("type"));
            assertEquals("选项 B 才是 7", sent.get("content"));
            assertEquals(uploads + 1, state.uploads.size());
            assertTrue(sent.toString(), sent.get("image") != null && !sent.get("image").isEmpty());
        }
    }
}
