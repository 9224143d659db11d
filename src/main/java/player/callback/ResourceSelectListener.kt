/*
 * Callback that reports a chosen course resource along with a group index and a position.
 */
package player.callback

import com.velrevex.common.bean.CourseDetail

interface ResourceSelectListener {
    fun onResourceSelected(resource: CourseDetail.Resource, groupIndex: Int, position: Int)
}
