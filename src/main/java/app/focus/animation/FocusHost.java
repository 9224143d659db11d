/*
 * Contract for a focus host: it creates the FocusInfo used as the focus view and supplies an
 * AnimatorProvider for focus animations.
 */
package app.focus.animation;

import android.content.Context;

import focus.anim.AnimatorProvider;
import focus.info.FocusInfo;

/**
 * <p>焦点主机接口定义<br/>
 * 该接口定义一个焦点主机必须提供的内容。也就是说，提供焦点焦点的对象必须要实现该接口，并实现相应的功能。</p>
 */
public interface FocusHost extends AnimatorProvider {

    FocusInfo createFocusState(Context context);

    AnimatorProvider asFocusAnimatable();

}
