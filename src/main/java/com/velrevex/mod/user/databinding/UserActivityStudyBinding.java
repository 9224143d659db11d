/*
 * Abstract binding for a screen with four text tabs above a view pager. It holds the non-null view
 * references that its subclass constructor passes in. It also exposes two bindable variables,
 * scale and onClick, which the subclass setters store and then turn into view updates.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.NoScrollViewPager;

public abstract class UserActivityStudyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCollections;

  @NonNull
  public final TextView btFollowTeacher;

  @NonNull
  public final TextView btPurchasedCourse;

  @NonNull
  public final TextView btWatchRecord;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The subclass applies this as the background resource id of all four texts, and a null value
   * unboxes to 0.
   */
  @Bindable
  public Integer scale;

  @Bindable
  public View.OnClickListener onClick;

  public UserActivityStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCollections, TextView btFollowTeacher, TextView btPurchasedCourse, TextView btWatchRecord,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCollections = btCollections;
    this.btFollowTeacher = btFollowTeacher;
    this.btPurchasedCourse = btPurchasedCourse;
    this.btWatchRecord = btWatchRecord;
    this.viewPager = viewPager;
  }

  public abstract void setScale(@Nullable Integer scale);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
