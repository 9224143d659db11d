/*
 * Base for speed dialog adapters: it is filled with PlaySpeed.newSpeedList() at construction, and
 * selectBySpeed maps a float speed to selectedPosition.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.speed

import android.content.Context
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter

abstract class BaseDialogSpeedAdapter(context: Context, layoutId: Int)
    : BaseDialogAdapter<PlaySpeed>(context, layoutId) {

    init {
        setDatas(PlaySpeed.newSpeedList())
    }

    fun selectBySpeed(speed: Float) {
        data?.forEachIndexed { index, item ->
            if (speed == item.speed) {
                selectedPosition = index
                return
            }
        }
    }

}
