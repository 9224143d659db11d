/*
 * Tells subscribed views whether the newly focused view lies inside them. Subscriptions map a view
 * to its listener, and recorded focus holders form a history list. On a focus change, the
 * dispatcher finds the first recorded view that is the new focus or one of its ancestors. Every
 * listener is called with true only if its own view is that match.
 */
package focus.manager;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import focus.info.FocusInfo;

public class ListenerDispatcher {
    public FocusInfo focusInfo;
    public Map<View, AnimListener> listeners;
    public List<View> listenerHistory;

    public ListenerDispatcher(FocusInfo focusInfo) {
        this.focusInfo = focusInfo;
    }

    /**
     * 将指定 View 以及子代 View 订阅
     */
    public void putListener(View view, AnimListener listener) {
        if (listeners == null) {
            listeners = new HashMap<>();
        }
        listeners.remove(view);
        listeners.put(view, listener);
    }

    /**
     * 记录拥有 Focus View 的 View 的焦点状态，现阶段只要获取焦点父级面积就行了，
     * 不需要子级。而切做了全 View 监听处理，所以要将该 View 以外的 View 过滤掉。
     */
    public void recordFocus(View view) {
        if (view != null) {
            if (listenerHistory == null) {
                listenerHistory = new ArrayList<>();
            }
            // Removing first moves a repeated view to the end, so the list holds no duplicates and
            // is ordered by last record.
            listenerHistory.remove(view);
            listenerHistory.add(view);
        }
    }

    public final View findFocusedChild(View view) {
        if (listenerHistory == null || view == null) {
            return null;
        }
        // Searches from the oldest record, so the earliest recorded matching ancestor wins.
        for (View target : listenerHistory) {
            View findMatch = findAncestorMatch(target, view);
            if (findMatch != null) {
                return findMatch;
            }
        }
        return null;
    }

    /**
     * 获取指定 View 其代 UI 中是否有拥有焦点的，如图拥有焦点则一定是 start 的子代 View，
     * 若不存在则返回 null
     */
    public final View findAncestorMatch(View start, View view) {
        // Compares by identity and climbs only through ViewGroup parents.
        if (start == view) {
            return start;
        }
        if (view.getParent() instanceof ViewGroup) {
            return findAncestorMatch(start, (View) view.getParent());
        }
        return null;
    }

    public void dispatchFocus(View oldFocus, View newFocus) {
        if (listeners == null) {
            return;
        }
        for (Map.Entry<View, AnimListener> entry : listeners.entrySet()) {
            // Gives the same result for every entry, since it depends only on newFocus.
            View findView = findFocusedChild(newFocus);
            boolean hasFocused = findView == entry.getKey();
            AnimListener listener = entry.getValue();
            listener.onFocusChanged(oldFocus, newFocus, focusInfo, hasFocused);
        }
    }
}
