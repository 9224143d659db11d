/*
 * Binds ClarityDialog's RecyclerView field from an inflated layout, and unbind clears that field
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

public class ClarityDialog_ViewBinding implements Unbinder {
  public ClarityDialog target;

  @UiThread
  public ClarityDialog_ViewBinding(ClarityDialog target, View source) {
    this.target = target;

    // This throws when rv_clarity is absent or is not a RecyclerView.
    target.rvClarity = Utils.findRequiredViewAsType(source, R.id.rv_clarity, "field 'rvClarity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClarityDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClarity = null;
  }
}
