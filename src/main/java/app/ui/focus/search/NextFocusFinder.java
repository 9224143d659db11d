/*
 * Strategy contract for choosing the next focus view under a root; the focused view may be null,
 * and so may the result.
 */
package app.ui.focus.search;

import android.view.View;

import androidx.annotation.Nullable;

public interface NextFocusFinder {
  /**
   * 寻找给定的视图的下一个焦点。
   * @param root 根视图
   * @param focused 当前有焦点的视图
   * @param direction 焦点方向
   * @return 下一个待选择的焦点视图
   */
  @Nullable
  View findNextFocus(View root, @Nullable View focused, int direction);
}
