package com.velrevex.mod.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.test.StandIn;
import com.velrevex.mod.pay.R;

/** The VIP rights page lists the rights images the server gives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class VipRightsActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void showsTheRightsImagesFromTheServer() {
        VipRightsActivity page = Robolectric.buildActivity(VipRightsActivity.class).setup().get();
        RecyclerView rv = page.findViewById(R.id.rv);
        // Loading is asynchronous, so the test idles for up to 10000 ms until the adapter exists
        // and holds at least one item. Only after that does it check the exact count of 2.
        assertTrue(StandIn.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 10000));
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
