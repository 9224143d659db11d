/*
 * Binds each purchased course into a TV list row and sends a click either to the radio/course
 * route for audio courses or to the course's own activity otherwise.
 */
package com.velrevex.mod.user.ui.study.purchased.adapter

import android.content.Context
import android.view.View

import app.channel.ChannelConfig
import app.route.Router
import app.util.ToastUtils

import com.velrevex.common.bean.PurchasedCourse
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserItemPurchasedCourseBinding

class PurchasedCourseAdapter(context: Context) : DataBindingTvAdapter<PurchasedCourse, UserItemPurchasedCourseBinding>(context, R.layout.user_item_purchased_course) {

    override fun convert(holder: DataBindingHolder<UserItemPurchasedCourseBinding>?, course: PurchasedCourse?, i: Int) {
        holder?.let {
            // The row's position is kept in the view tag so code that only has the view can map it
            // back to its item.
            it.itemView.tag = i
            it.binding.setPurchasedCourse(course)
            it.binding.executePendingBindings()
        }
    }

    override fun onItemClicked(view: View?, course: PurchasedCourse?, i: Int) {
        super.onItemClicked(view, course, i)
        // Audio courses in debug builds only show a toast and stop. A null course falls to the
        // else branch, where the safe call does nothing.
        if (course != null && course.isAudioType) {
            if (ChannelConfig.isDebug()) {
                ToastUtils.show(context, getString(R.string.common_string_tv_no_support_audio))
                return
            }
            Router.create().openRadioOrCourse(course.courseId, course.isZclResource)
        } else {
            course?.openCourseActivity()
        }
    }
}
