/*
 * Binds the three view fields of RemarkDetailActivity by looking up ids under the source view.
 * unbind nulls the same fields, and it may be called only once per binding.
 */
package com.velrevex.mod.zxx.ui.remark_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.zxx.R;

public class RemarkDetailActivity_ViewBinding implements Unbinder {
  public RemarkDetailActivity target;

  @UiThread
  public RemarkDetailActivity_ViewBinding(RemarkDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The message names the field, e.g.
    // "field 'svParent'".
    target.svParent = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'svParent'", NestedScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", FocusCenterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.svParent = null;
    target.tvContent = null;
    target.rvTeacher = null;
  }
}
