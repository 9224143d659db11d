/*
 * Bound service whose binder is created in onCreate and returned to every client from onBind. The
 * binder adds no methods of its own.
 */
package com.velrevex.common.network.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public final class DownloadService extends Service {

  public DownloadBinder binder;

  @Override
  public void onCreate() {
    super.onCreate();
    this.binder = new DownloadBinder();
  }

  @Nullable @Override
  public IBinder onBind(Intent intent) {
    return this.binder;
  }

  public final class DownloadBinder extends Binder {

  }
}
