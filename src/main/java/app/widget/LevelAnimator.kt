/*
 * Cycles an ImageView through image levels on the main thread. Each advance call sets the next
 * level and schedules another advance after delayMillis, until stop removes the pending tick or
 * the view has no parent.
 */
package app.widget

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView

class LevelAnimator(
    private val imageView: ImageView,
    private val minLevel: Int,
    level: Int,
    private val maxLevel: Int,
    private val delayMillis: Long
) {

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val tickRunnable by lazy {
        Runnable { advance() }
    }

    /**
     * Starts at minLevel, so the first advance shows minLevel + 1.
     */
    var currentLevel: Int = this.minLevel

    fun stop() {
        handler.removeCallbacks(tickRunnable)
    }

    // steps to the next level, wrapping around, while the view is still attached
    fun advance() {
        if (imageView.parent is ViewGroup) {
            // Clearing any pending tick first keeps a single scheduled callback, even when advance
            // is called directly while the cycle is running.
            stop()
            // With min 0 and max 3, the levels shown run 1, 2, 3, 0, 1.
            currentLevel = if (currentLevel == maxLevel) minLevel else currentLevel + 1
            imageView.setImageLevel(currentLevel)
            handler.postDelayed(tickRunnable, delayMillis)
        }
    }
}
