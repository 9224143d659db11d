/*
 * Data binding's click callback: one View.OnClickListener per bound view, created with the view's
 * source id, that hands each click to the binding's ClickCallback together with that id.
 */
package app.base.binding.generated.callback;

public final class ClickListenerHost implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListenerHost(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
