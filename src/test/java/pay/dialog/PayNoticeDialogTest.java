/*
 * Robolectric test that opens PayNoticeDialog over a VipRightsActivity in a landscape
 * configuration, waits until the dialog's content view holds an expected phrase from the server,
 * then sends Enter and checks that the dialog has closed. StandIn.server() runs once for the whole
 * class, and StandIn.bindServices() runs again before each test.
 */
package pay.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.test.StandIn;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.ui.VipRightsActivity;

/** The purchase notice shows the server's "purchase" protocol and closes on OK. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PayNoticeDialogTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void showsThePurchaseNoticeFromTheServerAndClosesOnEnter() {
        Activity host = Robolectric.buildActivity(VipRightsActivity.class).setup().get();
        PayNoticeDialog dialog = new PayNoticeDialog(host);
        dialog.show();
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(StandIn.idleUntil(() -> content.getText().toString().contains("不支持退款"), 10000));
        // Only a key-down event is dispatched, with no key-up, so the assertion below expects that
        // single event to dismiss the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(dialog.isShowing());
    }
}
