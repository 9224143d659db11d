/*
 * Callback telling a subscribed view whether the new focus lies inside it.
 */
package focus.manager;

import android.view.View;

import focus.info.FocusInfo;

public interface AnimListener {

    void onFocusChanged(View oldFocus, View newFocus, FocusInfo focusInfo, boolean hasFocus);
}
