/*
 * Remaps child drawing order so one remembered child is drawn last; nextIndex has the shape of a
 * ViewGroup's getChildDrawingOrder(childCount, i).
 */
package app.ui.selection;

import android.view.View;
import android.view.ViewGroup;

/**
 * 记住被选中的子 View, 使其最后绘制
 */
public class SelectedChildTracker {

  /**
   * -1 when the child was not found. Before any updateSelection it is 0, so child 0 counts as
   * selected.
   */
  public int selectedIndex;

  public void updateSelection(ViewGroup parent, View child) {
    selectedIndex = parent.indexOfChild(child);
    if (selectedIndex != -1) {
      parent.postInvalidate();
    }
  }

  /**
   * With 4 children and selectedIndex 1, i = 0, 1, 2, 3 map to 0, 3, 2, 1, swapping the selected
   * child with the last slot.
   */
  public int nextIndex(int childCount, int i) {
    if (selectedIndex != -1 && i == childCount - 1) {
      // 最后的绘制位置交给被选中的子 View
      if (selectedIndex > childCount - 1) {
        // A stale index is clamped, so selectedIndex 5 with 3 children becomes 2.
        selectedIndex = childCount - 1;
      }
      return selectedIndex;
    }
    if (selectedIndex != -1 && i == selectedIndex) {
      // Draw the selected child last
      return childCount - 1;
    } else if (childCount <= i) {
      return childCount - 1;
    } else {
      return i;
    }
  }
}
