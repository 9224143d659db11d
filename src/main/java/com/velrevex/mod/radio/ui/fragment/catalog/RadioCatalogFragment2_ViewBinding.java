/*
 * Links RadioCatalogFragment2's two RecyclerView fields to the views with ids rv_nav and
 * rv_catalog inside the given root view, and nulls them on unbind. The constructor fails if either
 * view is missing or has another type.
 */
package com.velrevex.mod.radio.ui.fragment.catalog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.mod.radio.R;

public class RadioCatalogFragment2_ViewBinding implements Unbinder {
  public RadioCatalogFragment2 target;

  @UiThread
  public RadioCatalogFragment2_ViewBinding(RadioCatalogFragment2 target, View source) {
    this.target = target;

    target.rvNav = Utils.findRequiredViewAsType(source, R.id.rv_nav, "field 'rvNav'", RecyclerView.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioCatalogFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind throws.
    this.target = null;

    target.rvNav = null;
    target.rvCatalog = null;
  }
}
