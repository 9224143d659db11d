/*
 * Binds ShareActivity's poster and share image views from a layout, and releases them on unbind.
 */
package com.velrevex.common.ui.poster;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velrevex.common.R;

public final class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is missing from the layout, so ShareActivity
    // must allow null views.
    target.ivPoster = Utils.findOptionalViewAsType(source, R.id.iv_poster, "field 'ivPoster'", SubsamplingScaleImageView.class);
    target.ivShare = Utils.findOptionalViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.ivShare = null;
  }
}
