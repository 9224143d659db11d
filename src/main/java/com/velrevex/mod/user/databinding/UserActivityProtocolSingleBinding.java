/*
 * Declares the typed handle for the single protocol screen: the scroll view and the text it
 * shows, fixed at construction. The layout has no variables.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityProtocolSingleBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  public UserActivityProtocolSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.tvContent = tvContent;
  }
}
