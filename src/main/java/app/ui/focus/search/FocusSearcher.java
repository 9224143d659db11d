/*
 * Contract for locating a focus view by direction; only findFocus accepts a null root, and both
 * may return null.
 */
package app.ui.focus.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FocusSearcher {

    @Nullable
    View findFocus(@Nullable View root, int direction);

    @Nullable
    View findFocusFrom(@NonNull final View root, int direction);
}
