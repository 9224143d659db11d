/*
 * Binds BookChangeDialog's close icon and RecyclerView from a root view and clears both on unbind,
 * which throws if called twice.
 */
package com.velrevex.mod_practice.widget.changebook;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.mod_practice.R;

public class BookChangeDialog_ViewBinding implements Unbinder {
  public BookChangeDialog target;

  @UiThread
  public BookChangeDialog_ViewBinding(BookChangeDialog target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent or the view has another type, so the layout must
    // hold iv_close and rv even where ivClose is later hidden.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvBook = null;
  }
}
