/*
 * Connects AlarmDialog to an inflated layout. The constructor finds each required view by id,
 * fills the dialog's view fields and attaches listeners that forward to its handler methods. Every
 * view that gets a listener is also kept in a field of this class. That lets unbind detach the
 * listeners after it has nulled the dialog's fields. Binding runs on the UI thread, and unbind may
 * run only once.
 */
package com.velrevex.mod.radio.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.radio.R;

public class AlarmDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public AlarmDialog target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  public View viewSwTime;

  public View viewSwCollection;

  public View viewBtMin1;

  public View viewBtMin2;

  public View viewBtMin3;

  public View viewBtP1;

  public View viewBtP2;

  public View viewBtP3;

  @UiThread
  public AlarmDialog_ViewBinding(AlarmDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sw_time, "field 'swTime' and method 'onTimeCheckedChanged'");
    target.swTime = Utils.castView(view, R.id.sw_time, "field 'swTime'", Switch.class);
    viewSwTime = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Only the new checked state is forwarded, and programmatic setChecked calls in
          // resetState and updateUi arrive here too.
          target.onTimeCheckedChanged(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.sw_collection, "field 'swCollection' and method 'onCollectionCheckedChanged'");
    target.swCollection = Utils.castView(view, R.id.sw_collection, "field 'swCollection'", Switch.class);
    viewSwCollection = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCollectionCheckedChanged(p1);
        }
      });
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_min1, "method 'onClickMin'");
    viewBtMin1 = view;
    // The debouncing listener ignores further clicks on bound views until the main thread
    // re-enables them, so a fast double tap gives one onClickMin call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Button for onClickMin, and a view of another type fails with
        // a message naming both methods.
        target.onClickMin(Utils.castParam(p0, "doClick", 0, "onClickMin", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_min2, "method 'onClickMin'");
    viewBtMin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMin(Utils.castParam(p0, "doClick", 0, "onClickMin", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_min3, "method 'onClickMin'");
    viewBtMin3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMin(Utils.castParam(p0, "doClick", 0, "onClickMin", 0, Button.class));
      }
    });
    // The three count buttons are wired the same way, all to onClickCollection.
    view = Utils.findRequiredView(source, R.id.bt_p1, "method 'onClickCollection'");
    viewBtP1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection(Utils.castParam(p0, "doClick", 0, "onClickCollection", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_p2, "method 'onClickCollection'");
    viewBtP2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection(Utils.castParam(p0, "doClick", 0, "onClickCollection", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_p3, "method 'onClickCollection'");
    viewBtP3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection(Utils.castParam(p0, "doClick", 0, "onClickCollection", 0, Button.class));
      }
    });
    // The buttons already found above are looked up again by type to build the list. Every lookup
    // is required, so no null is filtered and the list always holds bt_min1, bt_min2 and bt_min3
    // in that order.
    target.btMins = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bt_min1, "field 'btMins'", Button.class), Utils.findRequiredViewAsType(source, R.id.bt_min2, "field 'btMins'", Button.class), Utils.findRequiredViewAsType(source, R.id.bt_min3, "field 'btMins'", Button.class));
    // Same for the count buttons, giving bt_p1, bt_p2 and bt_p3.
    target.btCollections = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bt_p1, "field 'btCollections'", Button.class), Utils.findRequiredViewAsType(source, R.id.bt_p2, "field 'btCollections'", Button.class), Utils.findRequiredViewAsType(source, R.id.bt_p3, "field 'btCollections'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDialog target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swTime = null;
    target.swCollection = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.btMins = null;
    target.btCollections = null;

    ((CompoundButton) viewSwTime).setOnCheckedChangeListener(null);
    // Removing the switch listeners stops later checked-state changes from calling back into the
    // dialog.
    viewSwTime = null;
    ((CompoundButton) viewSwCollection).setOnCheckedChangeListener(null);
    viewSwCollection = null;
    // Each click listener is removed before its reference is dropped.
    viewBtMin1.setOnClickListener(null);
    viewBtMin1 = null;
    viewBtMin2.setOnClickListener(null);
    viewBtMin2 = null;
    viewBtMin3.setOnClickListener(null);
    viewBtMin3 = null;
    viewBtP1.setOnClickListener(null);
    viewBtP1 = null;
    viewBtP2.setOnClickListener(null);
    viewBtP2 = null;
    viewBtP3.setOnClickListener(null);
    viewBtP3 = null;
  }
}
