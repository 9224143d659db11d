/*
 * Abstract binding for a layout that exposes one WebView, which the subclass locates and passes in
 * to be kept in a final field.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityPlayerWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public CourseActivityPlayerWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
