/*
 * Finds the date dialog's radio group, confirm button and two date pickers in the inflated view
 * and assigns them to the dialog's fields, and clears them again on unbind.
 */
package com.velrevex.mod_practice.widget;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.mod_practice.R;

public class DateFilterDialog_ViewBinding implements Unbinder {
  public DateFilterDialog target;

  @UiThread
  public DateFilterDialog_ViewBinding(DateFilterDialog target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, so
    // a layout lacking any of these ids fails here rather than later.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.startDateView = Utils.findRequiredViewAsType(source, R.id.dsv_start, "field 'startDateView'", DateSelectView.class);
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.dsv_end, "field 'endDateView'", DateSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateFilterDialog target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.tvConfirm = null;
    target.startDateView = null;
    target.endDateView = null;
  }
}
