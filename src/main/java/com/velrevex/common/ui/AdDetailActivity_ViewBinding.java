/*
 * Looks up the image, video and back-tip views of the ad layout in the source view and stores them
 * in the activity's public fields. unbind clears those fields again.
 */
package com.velrevex.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.common.R;
import com.bralerex.lib.playercore.widget.VideoView;

public class AdDetailActivity_ViewBinding implements Unbinder {
  public AdDetailActivity target;

  @UiThread
  public AdDetailActivity_ViewBinding(AdDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'videoView'", VideoView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_tips, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDetailActivity target = this.target;
    // unbind may run only once: target is null after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.videoView = null;
    target.tvBack = null;
  }
}
