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
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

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
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.viewPager = viewPager;
  }

  public abstract void setScale(@Nullable Integer scale);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
