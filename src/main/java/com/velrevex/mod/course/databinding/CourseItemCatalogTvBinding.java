/*
 * Abstract binding for a catalog item that stores the cover image, play icon and title text passed
 * in by the subclass. It also holds public @Bindable fields for a resource, progress, speed and
 * ratio. No setters are declared here, so those fields are written by a subclass or directly, and
 * each boxed Float may be null.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.CourseDetail;

public abstract class CourseItemCatalogTvBinding extends ViewDataBinding {
  @Bindable public CourseDetail.Resource mResource;
  @Bindable public Float mProgress;
  @Bindable public Float mSpeed;
  @Bindable public Float mRatio;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView titleText;

  public CourseItemCatalogTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView coverImage, ImageView playIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.titleText = titleText;
  }
}
