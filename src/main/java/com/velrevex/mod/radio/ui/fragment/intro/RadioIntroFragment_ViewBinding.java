/*
 * Links RadioIntroFragment's tvIntro to the TextView with id tv_intro inside the given root view
 * and nulls it on unbind. The lookup fails if that view is missing. Because the target is cleared
 * first, a second unbind throws.
 */
package com.velrevex.mod.radio.ui.fragment.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.mod.radio.R;

public class RadioIntroFragment_ViewBinding implements Unbinder {
  public RadioIntroFragment target;

  @UiThread
  public RadioIntroFragment_ViewBinding(RadioIntroFragment target, View source) {
    this.target = target;

    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;
  }
}
