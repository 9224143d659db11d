/*
 * The course module's data-binding click callback (generated code the first commit lacks): a click
 * listener that hands its source id and the clicked view to the binding that created it.
 */
package app.core.mod.course.generated.callback;

public final class ClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnItemClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0);
    }
}
