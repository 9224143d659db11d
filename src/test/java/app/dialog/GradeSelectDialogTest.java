/*
 * Opens HomeActivity2 on its first tab and clicks the grade row to open GradeSelectDialog. It then
 * picks one option and checks the stored gradeId and that the picker has closed.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.test.StandIn;
import app.util.PrefsUtil;

/** The mine tab's grade row opens the grade picker; a pick is stored as gradeId. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class GradeSelectDialogTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void pickingAGradeStoresIt() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        home.selectPosition(0);
        // A one-element array lets the lambda below store the row it finds, because Java lambdas
        // capture only effectively final locals.
        View[] row = new View[1];
        // The row may not exist right after setup, so the test waits up to the given limit for it
        // to be found.
        assertTrue(StandIn.idleUntil(() -> (row[0] = home.findViewById(R.id.tv_grade)) != null, 10000));
        row[0].performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If the dialog is not a GradeSelectDialog, the failure message prints the dialog that was
        // actually found.
        assertTrue(String.valueOf(dialog), dialog instanceof GradeSelectDialog);
        dialog.findViewById(R.id.tv3).performClick();
        // Picking the tv3 option stores 10 as gradeId.
        assertEquals("10", PrefsUtil.getByExample("gradeId", ""));
        assertFalse(dialog.isShowing());
    }
}
