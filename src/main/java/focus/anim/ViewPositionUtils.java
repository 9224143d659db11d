/*
 * Computes a view's left/top position relative to the android.R.id.content container. It walks up
 * the parent chain, sums each level's layout position and subtracts the scroll applied by scroll
 * containers.
 */
package focus.anim;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

public final class ViewPositionUtils {

    public static int[] getViewOffsets(View view) {
        if (view == null) {
            return null;
        }
        return accumulateOffsets(view, null);
    }

    /**
     * Mutates and returns the given array, allocating it when null. Example: a child at top 10
     * inside a ScrollView at top 50, scrolled by 30, yields 10 + 50 - 30 = 30.
     */
    public static int[] accumulateOffsets(View child, int[] offsets) {
        if (offsets == null) {
            offsets = new int[2];
        }

        // A direct child of a ViewPager adds no horizontal position; its top still counts.
        offsets[0] += child.getParent() instanceof ViewPager ? 0 : child.getLeft();
        offsets[1] += child.getTop();
        String top = child.getClass().getSimpleName() + " 获取Top：" + offsets[1];

        // 判断所属 View 是否为 ScrollView，Scroll 本身有 X&Y 方向的偏移量，所以要将 View 自行滚动了的部分退回
        if (child instanceof HorizontalScrollView || child instanceof ScrollView || child instanceof NestedScrollView) {
            offsets[0] -= child.getScrollX();
            offsets[1] -= child.getScrollY();
            String topScroll = child.getClass().getSimpleName() + " 适配ScrollView：" + offsets[1];
        }

        // 递归上级 parent，直到父级为 content 或为 null
        if (child.getParent() instanceof View && ((View) child.getParent()).getId() != android.R.id.content) {
            return accumulateOffsets((View) child.getParent(), offsets);
        } else {
            return offsets;
        }
    }
}
