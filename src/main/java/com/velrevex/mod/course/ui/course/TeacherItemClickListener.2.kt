/*
 * Stateless singleton that opens the teacher detail page for the tapped teacher's id through
 * Router; the position is ignored.
 */
package com.velrevex.mod.course.ui.course

import app.core.common.adapter.quick.listener.ItemClickListener
import app.route.Router
import com.velrevex.common.bean.Teacher

object TeacherItemClickListener : ItemClickListener<Teacher> {

    override fun onItemClick(item: Teacher, position: Int) {
        val teacher: Teacher = item
        Router.get().openTeacherDetail(teacher.id)
    }
}
