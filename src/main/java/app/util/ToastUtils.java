/*
 * Shows short toasts. All variants take a Context (the application Context is used when it is
 * null) and a message; an empty message shows nothing.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, CharSequence message) {
        Context target = context != null ? context : AppContext.getContext();
        if (target == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(target.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showNormal(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showSuccess(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showError(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showErrorToast(Context context, CharSequence message) {
        show(context, message);
    }
}
