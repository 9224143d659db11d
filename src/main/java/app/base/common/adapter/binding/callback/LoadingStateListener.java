/*
 * Told when a quick adapter's loading state turns on and off.
 */
package app.base.common.adapter.binding.callback;

public interface LoadingStateListener {
    void onLoading();

    void onFinish();
}
