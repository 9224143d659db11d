/*
 * Listener for the focus border's move animation; subclasses override only the callbacks they need.
 */
package app.ui.focus.search;

import android.animation.AnimatorListenerAdapter;

public class BorderAnimatorListener extends AnimatorListenerAdapter {
}
