/*
 * Creates DownloadService through Robolectric and calls onBind directly twice; the first call must
 * return a DownloadBinder, and the second the very same instance, so every client gets the
 * service's one binder.
 */
package com.velrevex.common.network.download;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.test.StandIn;

/** Every client binding the download service gets its one binder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void bindingHandsOutTheServiceBinder() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        IBinder first = service.onBind(new Intent());
        assertTrue(first instanceof DownloadService.DownloadBinder);
        // assertSame checks identity, not equality: a new binder on each bind would fail here.
        assertSame(first, service.onBind(new Intent()));
    }
}
