package radio.floating

import android.app.Activity
import com.velrevex.mod.radio.floating.FloatingView

/**
 * 延迟建立Activity与悬浮窗的映射
 */
internal val ActivityViewMapFactory = { mutableMapOf<Activity, FloatingView>() }
