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
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  public View.OnClickListener onClick;

  @Bindable
  public Integer scale;

  /**
   * The subclass treats null as false. When removable is true, it shows the check boxes and
   * fourthText and sets the three tab backgrounds to 0 instead of scale.
   */
  @Bindable
  public Boolean removable;

  public UserActivityStudyUnityManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText,
      CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox,
      TextView fourthText, TextView fifthText, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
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
