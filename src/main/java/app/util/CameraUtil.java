/*
 * Reports whether the camera may be used and, when it may not, asks an Activity for the CAMERA
 * permission.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CameraUtil {

    public interface PermissionCallback {

        /**
         * Called only with true, and only when access is already available.
         */
        void onResult(boolean hasPermission);
    }

    public static boolean checkCameraPermission(Context context, PermissionCallback callback) {
        boolean hasPermission = false;
        // isMeizu() devices and versions before Android 6 are probed by actually opening the
        // camera, with any exception counted as no access; the camera is released either way.
        if (!isMeizu() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            Camera mCamera = null;
            try {
                mCamera = Camera.open();
                Camera.Parameters mParameters = mCamera.getParameters();
                mCamera.setParameters(mParameters);
                hasPermission = true;
            } catch (Exception e) {
            }
            if (mCamera != null) {
                mCamera.release();
            }
        }
        if (hasPermission) {
            if (callback != null) {
                callback.onResult(hasPermission);
            }
        } else {
            // The grant arrives later in the activity's permission-result callback under request
            // code 999, not through callback; a non-Activity context gets no request.
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA},
                        999);
            }
        }

        return hasPermission;
    }


    public static boolean isMeizu() {
        if (Build.BRAND.contains("Meizu")) {
            return true;
        }
        return false;
    }

}
