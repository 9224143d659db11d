/*
 * Single-method callback that hands a text message to its receiver.
 */
package app.ui.mvp;

public interface MessageCallback {

    void onMessage(String message);
}
