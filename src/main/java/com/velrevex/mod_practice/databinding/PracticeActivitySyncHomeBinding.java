/*
 * Declares the typed view fields and the bindable variables of the sync home layout. The concrete
 * PracticeActivitySyncHomeBindingImpl finds the views, hands them to this constructor, and writes
 * the variables through its setters. Each setter also marks its variable dirty, so the next
 * executeBindings pass updates the views that depend on it.
 */
package com.velrevex.mod_practice.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PracticeActivitySyncHomeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
  @NonNull
  public final com.yarolegovich.discretescrollview.DiscreteScrollView carousel;
  @NonNull
  public final android.view.View cardBackground;
  @NonNull
  public final android.widget.TextView optionOneText;
  @NonNull
  public final android.widget.TextView optionTwoText;
  @NonNull
  public final android.widget.TextView optionThreeText;
  @NonNull
  public final android.widget.TextView optionFourText;
    /**
     * Shared tap listener for all option texts. It is read when a tap happens, so it may be null
     * or replaced at any time.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    @NonNull
    public final android.widget.TextView optionFiveText;
  @NonNull
  public final android.widget.TextView optionSixText;
    /**
     * A null value is treated as false by the concrete binding, which hides the group this flag
     * controls.
     */
    @Bindable
    public java.lang.Boolean mSyncVisible;
  @NonNull
  public final android.view.View leftPanel;
  @NonNull
  public final android.view.View rightPanel;
    /**
     * A null value counts as false, leaving the loading group GONE.
     */
    @Bindable
    public java.lang.Boolean mLoadingState;
    public PracticeActivitySyncHomeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.ImageView iconImage, androidx.recyclerview.widget.RecyclerView listView, com.yarolegovich.discretescrollview.DiscreteScrollView carousel, android.view.View cardBackground, android.widget.TextView optionOneText, android.widget.TextView optionTwoText, android.widget.TextView optionThreeText, android.widget.TextView optionFourText, android.widget.TextView noneText, android.widget.TextView optionFiveText, android.widget.TextView titleText, android.widget.TextView optionSixText, android.view.View leftPanel, android.view.View rightPanel, android.view.View lineView, android.view.View secondLineView
  ) {
    // _localFieldCount is how many observable fields the subclass tracks; the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
      this.iconImage = iconImage;
        this.listView = listView;
    this.carousel = carousel;
    this.cardBackground = cardBackground;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
    this.optionFiveText = optionFiveText;
    this.optionSixText = optionSixText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }


    /**
     * Only the listener setter is declared here. The loading and sync setters exist on the
     * concrete class alone.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
}
