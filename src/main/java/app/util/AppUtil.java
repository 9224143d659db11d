/*
 * Wraps package-manager and activity-manager queries (version code and name, install and
 * foreground checks) and starts system activities: the settings screen and an image chooser that
 * can also offer the camera. Lookups report failure by returning 0, null or false rather than
 * throwing.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class AppUtil {

    /**
     * 获取应用版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the app's own package is not found; a null context throws here, unlike
        // getVersionCodeOrZero below, which is otherwise the same.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }


    public static int getVersionCodeOrZero(Context context) {
        if (context == null)
            return 0;
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return null;
        }
        // Null is returned both for a null context and for a failed lookup.
        String versionName = null;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 判断程序是否处于前台打开状态
     *
     * @return true 表示打开， false 表示 后台运行或者已经被杀死
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = null;
        try {
            am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        Logger.logDebug("getRunningAppProcesses", "getRunningAppProcesses");

        // Only a process whose name equals the package name and whose importance is
        // IMPORTANCE_FOREGROUND counts, so other processes of the app are ignored; a missing
        // service or process list gives false.
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断指定包名的应用是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Installed means getPackageInfo found the package; NameNotFoundException leaves
        // packageInfo null, giving false.
        if (packageName == null || packageName.isEmpty())
            return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void openSettings(Context context) {
        // No NEW_TASK flag is added, so callers should pass an Activity context.
        final Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Returns the URI the camera should write to, so the caller can read the photo when
     * requestCode comes back, or null when the camera is not offered or setup fails.
     */
    public static Uri pickImage(Activity activity, int requestCode,
                                String imageSavePath, boolean isCamera) {
        try {
            Intent pictureIntent = new Intent(Intent.ACTION_PICK);
            pictureIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");

            Intent intent = new Intent(Intent.ACTION_CHOOSER);
            intent.putExtra(Intent.EXTRA_TITLE, "Photo Chooser");

            Uri imageUri = null;
            if (isCamera) {
                // The file goes in a subfolder named imageSavePath of the app's external files
                // directory and is named from System.currentTimeMillis(); a null
                // directory makes requireNonNull throw, which the catch turns into a toast and
                // null.
                String path = Objects.requireNonNull(activity.getExternalFilesDir(imageSavePath)).getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                File file = new File(path);
                imageUri = Uri.fromFile(file);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android 7 a file URI cannot be handed to another app, so a content URI
                    // is used; the authority must match a FileProvider declared as the package
                    // name plus ".fileProvider".
                    imageUri = FileProvider.getUriForFile(activity,activity.getPackageName() + ".fileProvider",file);
                }
                Intent captureIntent = new Intent();
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                Intent[] initIntents = {captureIntent};
                // The camera intent appears as an extra choice beside the gallery picker wrapped
                // in EXTRA_INTENT.
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initIntents);
            }
            intent.putExtra(Intent.EXTRA_INTENT, pictureIntent);
            activity.startActivityForResult(intent, requestCode);
            return imageUri;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, "打开相册失败");
            return null;
        }
    }


    public static void pickImageFromGallery(Activity activity, int requestCode) {
        // With isCamera false the empty save path is never used and only the gallery picker is
        // offered.
        pickImage(activity, requestCode, "", false);
    }

}
