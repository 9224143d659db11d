/*
 * Checks and requests Android runtime permissions: the lacks* methods report whether something is
 * still missing, while the request* methods build a permission list that requestPermissions
 * filters down to the ungranted ones before asking. Every request uses request code 1, so the
 * activity's result callback must recognise that code.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.channel.ChannelConfig;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    // true when the permission has not been granted
    public static boolean lacksPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    // true when any of the storage permissions has not been granted
    public static boolean lacksStoragePermission(Activity activity) {
        // Android 13 and later use the separate media-read permissions and older versions the
        // external-storage pair, so true means at least one permission of the pair for this
        // version is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return lacksPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)
                    || lacksPermission(activity, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            return lacksPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || lacksPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public static void requestPermissions(Activity activity, List<String> permissions) {
        // Created only when a permission is found missing, so an empty or fully granted input
        // leads to no request.
        List<String> deniedList = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (deniedList == null)
                    deniedList = new ArrayList<>();
                deniedList.add(permission);
            }
        }
        if (deniedList != null && deniedList.size() > 0) {
            String[] deniedPermissions = deniedList.toArray(new String[0]);
            // Only the ungranted entries are passed on; three permissions with one missing produce
            // a one-element request.
            ActivityCompat.requestPermissions(activity, deniedPermissions, 1);
        }
    }


    public static void requestAudioPermissions(Activity activity) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        requestPermissions(activity, permissions);
    }


    public static void requestStoragePermissions(Activity activity) {
        List<String> permissions = new ArrayList<>();
        // The DUER channel leaves the list empty, so the call below returns without showing
        // anything.
        if (ChannelConfig.matchesChannel(ChannelConfig.Channel.DUER)) {
            // DUER 渠道不申请存储权限
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        requestPermissions(activity, permissions);
    }
}
