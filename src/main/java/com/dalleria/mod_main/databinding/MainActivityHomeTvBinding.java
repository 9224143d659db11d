/*
 * Declares the home screen binding for the TV layout: fields holding its navigation buttons, logo,
 * list, text line and pager, plus the bindable values a subclass turns into view state. Callers
 * hold this type and change the screen only through the three abstract setters; the subclass
 * stores each value and schedules the view update.
 */
package com.dalleria.mod_main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.LogoView;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.FocusViewPager;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

/**
 * Subclasses supply the setters and the logic that moves the bindable fields into the views.
 */
public abstract class MainActivityHomeTvBinding extends ViewDataBinding {

  @NonNull
  public final DrawableTextView navFirst;

  @NonNull
  public final DrawableTextView navSecond;

  @NonNull
  public final DrawableTextView navThird;

  @NonNull
  public final DrawableTextView navExchange;

  @NonNull
  public final DrawableTextView navFourth;

  @NonNull
  public final LogoView logoView;

  @NonNull
  public final FocusCenterRecyclerView recyclerView;

  @NonNull
  public final TextView icpText;

  @NonNull
  public final FocusViewPager viewPager;

  /**
   * Holds the listener given to setOnClick; the subclass reads it each time a navigation button is
   * clicked.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Set through setGuidelinePosition; may be null, and null is passed on to the margin adapter as
   * it is.
   */
  @Bindable
  public Float mGuidelinePosition;

  /**
   * Set through setExchangeEnabled; null is treated as false when the label is chosen.
   */
  @Bindable
  public Boolean mExchangeEnabled;

  /**
   * glNav and the three mask views are accepted but not kept, so only the nine view fields above
   * can be reached through this type.
   */
  public MainActivityHomeTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView navFirst, DrawableTextView navSecond, DrawableTextView navThird,
      DrawableTextView navExchange, DrawableTextView navFourth, Guideline glNav, LogoView logoView,
      FocusCenterRecyclerView recyclerView, TextView icpText, View vMask1, View vMask2, View vMask3,
      FocusViewPager viewPager) {
    // The local field count is the number of observable objects this binding watches; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.navFirst = navFirst;
    this.navSecond = navSecond;
    this.navThird = navThird;
    this.navExchange = navExchange;
    this.navFourth = navFourth;
    this.logoView = logoView;
    this.recyclerView = recyclerView;
    this.icpText = icpText;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the listener for use at click time rather than attaching it to each
   * view.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  public abstract void setGuidelinePosition(@Nullable Float guidelinePosition);

  public abstract void setExchangeEnabled(@Nullable Boolean exchangeEnabled);

}
