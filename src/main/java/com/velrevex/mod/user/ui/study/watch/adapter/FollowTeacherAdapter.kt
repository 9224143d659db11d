/*
 * Binds Teacher items to follow-teacher rows and shows or hides a mask and an unfollow icon on
 * every row according to showMask.
 */
package com.velrevex.mod.user.ui.study.watch.adapter

import android.content.Context
import app.ads.ifElse
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserItemFollowTeacherBinding

class FollowTeacherAdapter(context: Context) : DataBindingTvAdapter<Teacher, UserItemFollowTeacherBinding>
    (context, R.layout.user_item_follow_teacher) {

    /**
     * The setter calls notifyDataSetChanged, so all rows rebind with the new flag.
     */
    var showMask = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(
        holder: DataBindingHolder<UserItemFollowTeacherBinding>?,
        item: Teacher?,
        position: Int
    ) {
        holder?.let {
            it.binding.setTeacher(item)
            // 0 and 8 are View.VISIBLE and View.GONE, so the mask and the unfollow icon always
            // toggle together.
            it.binding.vMask.visibility = showMask.ifElse(0, 8)
            it.binding.ivUnFollow.visibility = showMask.ifElse(0, 8)
        }
    }

}
