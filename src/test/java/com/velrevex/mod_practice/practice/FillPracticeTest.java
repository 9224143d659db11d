package com.velrevex.mod_practice.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.practice.complete.PracticeCompleteActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPath;

import java.time.Duration;

import app.practice.api.PracticeRepository;
import app.test.StandIn;

/**
 * Fill-in questions (PracticeActivity2 and its QuestionAdapter2, which hands them to the write panel): a
 * fill-in question of the wrong book is answered in its blank, typed or handwritten, and the redo is submitted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class FillPracticeTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /**
     * The wrong book's redo (redo_mode) of PracticeActivity2, holding the fill-in "4 + (|T|) = 9" (5) that a
     * practice answered wrong ("4"): the practice's answers go in through the app's own submit call.
     */
    static PracticeActivity2 redoWrongFillIn() {
        new PracticeRepository().submitSession("1002", "2102",
                "[{\"content\":{\"id\":9003,\"fill_answers\":{\"0\":{\"my_answer\":\"4\"}}}}]", 30).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity2.class)
                .putExtra("course_id", "1002").putExtra("catalog_id", "2102").putExtra("redo_mode", true);
        return Robolectric.buildActivity(PracticeActivity2.class, intent).setup().get();
    }

    static View page(PracticeActivity2 practice) {
        RecyclerView pager = practice.findViewById(R.id.rv_question);
        assertTrue(StandIn.idleUntil(() -> pager.findViewHolderForAdapterPosition(0) != null, 10000));
        assertEquals(1, pager.getAdapter().getItemCount());
        View page = pager.findViewHolderForAdapterPosition(0).itemView;
        TextView stem = page.findViewById(R.id.tv_title);
        assertEquals("4 + 点击作答 = 9", stem.getText().toString().replaceAll("\\s+", " ").trim());
        return page;
    }

    /** Submits the redo and checks the server took the question out of the wrong book. */
    static void submitRedo(PracticeActivity2 practice, String uid) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        practice.findViewById(R.id.tv_next).performClick();
        assertTrue(StandIn.idleUntil(practice::isFinishing, 10000));
        Intent result = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PracticeCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(StandIn.server().state().users.get(uid).wrong.isEmpty());
    }

    @Test
    public void typedAnswerFillsTheBlankAndClearsTheWrongBook() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:91");
        PracticeActivity2 practice = redoWrongFillIn();
        assertEquals(1, StandIn.server().state().users.get(uid).wrong.size());
        View page = page(practice);

        page.findViewById(R.id.rb_keyboard).performClick();
        EditText input = page.findViewById(R.id.edt_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("5");
        TextView stem = page.findViewById(R.id.tv_title);
        assertEquals("4 + 5 = 9", stem.getText().toString().replaceAll("\\s+", " ").trim());

        submitRedo(practice, uid);
    }

    /** The handwriting: five marks on the pad are read by the server's recognition and fill the blank. */
    @Test
    @Config(shadows = InkCanvas.class)
    public void handwritingIsRecognisedIntoTheBlank() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:92");
        PracticeActivity2 practice = redoWrongFillIn();
        View page = page(practice);
        View pad = page.findViewById(R.id.sv_write);
        assertEquals(View.VISIBLE, pad.getVisibility());
        for (int i = 0; i < 5; i++) {
            float x = 30 + 40 * i;
            long t = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 60, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 60, 0));
        }
        // The panel sends the writing once the pen has rested.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView stem = page.findViewById(R.id.tv_title);
        assertTrue(StandIn.idleUntil(() -> stem.getText().toString().replaceAll("\\s+", " ").trim().equals("4 + 5 = 9"), 10000));

        submitRedo(practice, uid);
    }

    /**
     * Robolectric's legacy canvas records drawing without painting pixels (its native graphics have no build
     * for every machine): this one also paints the points of the paths drawn on a bitmap, so the pad's image
     * carries the strokes.
     */
    @Implements(Canvas.class)
    public static class InkCanvas extends ShadowLegacyCanvas {
        private Bitmap target;

        @Implementation
        @Override
        protected void __constructor__(Bitmap bitmap) {
            super.__constructor__(bitmap);
            target = bitmap;
        }

        @Implementation
        @Override
        protected void drawPath(Path path, Paint paint) {
            super.drawPath(path, paint);
            ShadowPath.Point from = null;
            for (ShadowPath.Point to : ((ShadowPath) Shadow.extract(path)).getPoints()) {
                if (from != null && target != null && to.getType() == ShadowPath.Point.Type.LINE_TO) {
                    int steps = (int) Math.max(1, Math.hypot(to.getX() - from.getX(), to.getY() - from.getY()));
                    for (int i = 0; i <= steps; i++) {
                        int cx = Math.round(from.getX() + (to.getX() - from.getX()) * i / steps);
                        int cy = Math.round(from.getY() + (to.getY() - from.getY()) * i / steps);
                        for (int dx = -1; dx <= 1; dx++)
                            for (int dy = -1; dy <= 1; dy++)
                                if (cx + dx >= 0 && cy + dy >= 0 && cx + dx < target.getWidth() && cy + dy < target.getHeight())
                                    target.setPixel(cx + dx, cy + dy, paint.getColor());
                    }
                }
                from = to;
            }
        }
    }
}
