/*
 * Opens the teacher detail page for the clicked teacher's id through Router; the position is
 * ignored. Since the object holds no state, one shared instance serves every list.
 */
package com.velrevex.mod.course.ui.course

import app.base.common.adapter.binding.callback.ItemClickListener
import app.route.Router
import com.velrevex.common.bean.Teacher

object TeacherItemClickListener : ItemClickListener<Teacher> {
    override fun onItemClick(item: Teacher?, position: Int) {
        // A null item throws NullPointerException.
        Router.create().openTeacherDetail(item!!.id)
    }
}
