/*
 * Decides from the lower-cased Build fields whether the device counts as a OnePlus phone; callers
 * reach it as RomDetector.isOnePlus().
 */
package app.device

import android.os.Build
import java.util.Locale

/**
 * Checks whether the device is a OnePlus phone by manufacturer, brand and model.
 */
class RomDetector {

    companion object OnePlusChecker {
        fun isOnePlus(): Boolean {
            return try {
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.US)
                val brand = Build.BRAND.lowercase(Locale.US)
                val model = Build.MODEL.lowercase(Locale.US)

                // Checks run in order and the first match wins. An Oppo manufacturer counts only
                // when the model contains "oneplus", and any model containing " op" also matches.
                // Any exception reads as false.
                when {
                    manufacturer.contains("oneplus") -> true
                    brand.contains("oneplus") -> true
                    manufacturer.contains("oppo") && model.contains("oneplus") -> true
                    model.startsWith("oneplus") -> true
                    model.contains(" op") -> true
                    else -> false
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
