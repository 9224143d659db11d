/*
 * Collects screen, build, app-version and OnlyValueUtil identifiers and serializes them as JSON.
 * toDeviceInfoJson drives the work: it calls createDeviceId, reads the screen size from the given
 * Context, and reads density from AppManager's top activity when there is one. Both methods fall
 * back to an empty string, createDeviceId on any exception and toDeviceInfoJson on a null context.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import app.util.AppManager
import app.util.AppUtil
import com.google.gson.Gson
import java.util.UUID

object DeviceInfo {
    /**
     * The UUID takes a fixed high half and the hashCode of "BRAND MODEL" as its low half, so every
     * device with the same brand and model gets the same id. Any exception is printed and yields
     * an empty string.
     */
    fun createDeviceId(): String {
        var result: String
        try {
            val s = Build.BOARD.length % 10 +
                    Build.BRAND.length % 10 +
                    Build.DEVICE.length % 10 +
                    Build.HARDWARE.length % 10 +
                    Build.ID.length % 10 +
                    Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 +
                    (Build.BRAND + " " + Build.MODEL).length % 10
            result = UUID(-325429000L, "${Build.BRAND} ${Build.MODEL}".hashCode().toLong()).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            result = ""
        }
        return result
    }

    fun toDeviceInfoJson(context: Context?): String {
        var result = ""
        if (context != null) {
            val ratio: String
            if (context is Activity) {
                val display = (context as Activity).windowManager.defaultDisplay
                val s = Point()
                display.getRealSize(s)
                val width = s.x
                val height = s.y
                // The larger side comes first, so a 1080x2400 screen reports "2400*1080" in either
                // orientation. Contexts that are not activities get the size through the
                // WINDOW_SERVICE manager below.
                ratio = (width.coerceAtLeast(height)).toString() + "*" + (width.coerceAtMost(height))
            } else {
                val s = Point()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(s)
                val width = s.x
                val height = s.y
                ratio = (width.coerceAtLeast(height)).toString() + "*" + (width.coerceAtMost(height))
            }

            val androidId = OnlyValueUtil.getAndroidId(context)

            // Removing the dashes leaves 32 hex digits, and then every "ffffffff" run is dropped,
            // such as the sign-extended upper half of a negative hashCode. An empty id from a
            // failed createDeviceId stays empty.
            val deviceId = createDeviceId().replace("-", "").replace("ffffffff", "")
            val brand = Build.BRAND
            val model = Build.MODEL
            var density = 0f
            var densityDPI = 0
            val hardware = Build.HARDWARE

            val mAppManager = AppManager.getInstance()
            val activity = mAppManager.topActivity
            // Metrics come from the top activity's display when AppManager has one, and otherwise
            // from the context's resources.
            if (activity != null) {
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                density = displayMetrics.density
                densityDPI = displayMetrics.densityDpi
            } else {
                val resources = context.resources
                val dm = resources.displayMetrics
                density = dm.density
                densityDPI = dm.densityDpi
            }

            Log.e(" 像素密度和屏幕密度", "density=$density; densityDPI=$densityDPI")

            val versionName = AppUtil.getVersionName(context)
            val versionCode = AppUtil.getVersionCodeOrZero(context)
            val rawString = androidId + deviceId + ratio + brand + model + hardware
            val deviceSign = HashUtil.digest(HashUtil.encode(rawString))
            var imei = OnlyValueUtil.getIMEI(context)
            // A missing IMEI, serial or MAC becomes an empty string, so every map value below is a
            // non-null string.
            if (imei == null) {
                imei = ""
            }
            var sn = OnlyValueUtil.processSerial(OnlyValueUtil.getRawSerial())
            if (sn == null) {
                sn = ""
            }
            var mac = OnlyValueUtil.getMAC(context)
            if (mac == null) {
                mac = ""
            }

            // toSortedMap orders the keys alphabetically, so the JSON key order is the same on
            // every call. The version name gets a "v" prefix, so "1.2.3" becomes "v1.2.3".
            val devInfo = mapOf(
                "android_id" to androidId,
                "device_brand" to brand,
                "device_model" to model,
                "yingjian" to hardware,
                "fenbianlv" to ratio,
                "screen_density" to density.toString(),
                "screen_dpi" to densityDPI.toString(),
                "app_version_name" to "v$versionName",
                "app_version_code" to versionCode.toString(),
                "imei" to imei,
                "sn" to sn,
                "mac" to mac,
            ).toSortedMap()
            result = Gson().toJson(devInfo)
        }
        return result
    }
}
