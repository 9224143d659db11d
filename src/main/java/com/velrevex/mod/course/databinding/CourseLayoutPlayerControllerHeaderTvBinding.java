/*
 * Declares the text-only header binding: one title view and a nullable text variable. The setter
 * is left to the implementation, which pushes mText into titleView.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CourseLayoutPlayerControllerHeaderTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public String mText;

  public CourseLayoutPlayerControllerHeaderTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setText(@Nullable String Text);

  // The fullscreen layout hands the header its title under this name; it is the header's text.
  public void setTitle(@Nullable String Title) {
    setText(Title);
  }
}
