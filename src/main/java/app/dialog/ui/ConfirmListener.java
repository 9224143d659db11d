/*
 * Two-method callback with one hook for confirm and one for cancel.
 */
package app.dialog.ui;

public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
