/*
 * Abstract binding for the study manager screen. It holds three text tabs with matching check
 * boxes, a fourth and a fifth text, and a view pager. It also exposes the bindable onClick, scale
 * and removable variables, which the subclass setters store before scheduling the rebind that
 * reads them.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.NoScrollViewPager;

public abstract class UserActivityStudyUnityManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCollections;

  @NonNull
  public final TextView btFollowTeacher;

  @NonNull
  public final TextView btWatchRecord;

  @NonNull
  public final CheckBox cbCollections;

  @NonNull
  public final CheckBox cbFollowTeacher;

  @NonNull
  public final CheckBox cbWatchRecord;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  public View.OnClickListener onClick;

  @Bindable
  public Integer scale;

  /**
   * The subclass treats null as false. When removable is true, it shows the check boxes and
   * tvDel and sets the three tab backgrounds to 0 instead of scale.
   */
  @Bindable
  public Boolean removable;

  public UserActivityStudyUnityManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btCollections, TextView btFollowTeacher, TextView btWatchRecord,
      CheckBox cbCollections, CheckBox cbFollowTeacher, CheckBox cbWatchRecord,
      TextView tvDel, TextView tvManager, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCollections = btCollections;
    this.btFollowTeacher = btFollowTeacher;
    this.btWatchRecord = btWatchRecord;
    this.cbCollections = cbCollections;
    this.cbFollowTeacher = cbFollowTeacher;
    this.cbWatchRecord = cbWatchRecord;
    this.tvDel = tvDel;
    this.tvManager = tvManager;
    this.viewPager = viewPager;
  }

  public abstract void setScale(@Nullable Integer scale);

  public abstract void setRemovable(@Nullable Boolean removable);

  /**
   * Returns the stored value without unboxing it, so the result can be null.
   */
  @Nullable
  public Boolean getRemovable() {
      return removable;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
