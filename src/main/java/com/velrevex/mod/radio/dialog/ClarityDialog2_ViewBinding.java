/*
 * Binds ClarityDialog2's RecyclerView field from an inflated layout, and unbind clears that field
 * again.
 */
package com.velrevex.mod.radio.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.mod.radio.R;

public class ClarityDialog2_ViewBinding implements Unbinder {
  public ClarityDialog2 target;

  @UiThread
  public ClarityDialog2_ViewBinding(ClarityDialog2 target, View source) {
    this.target = target;

    // This throws when rv_clarity is absent or is not a RecyclerView.
    target.rvClarity = Utils.findRequiredViewAsType(source, R.id.rv_clarity, "field 'rvClarity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClarityDialog2 target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClarity = null;
  }
}
