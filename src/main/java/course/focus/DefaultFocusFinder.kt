/*
 * Focus searcher that returns null for left and right moves and otherwise returns the given view;
 * findFocusFrom always returns the focused view.
 */
package course.focus

import android.view.View
import app.ui.focus.search.FocusSearcher

class DefaultFocusFinder: FocusSearcher {

    override fun findFocus(view: View?,direction: Int): View? {
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return null
        }
        return view
    }

    override fun findFocusFrom(focused: View, direction: Int): View {
        return focused
    }

}
