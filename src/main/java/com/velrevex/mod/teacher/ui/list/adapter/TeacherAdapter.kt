/*
 * Shows teachers in a TV-style list: each row's layout binding receives its Teacher item, and a
 * click on a row opens the teacher detail screen through Router with that teacher's id.
 */
package com.velrevex.mod.teacher.ui.list.adapter

import android.content.Context
import android.view.View
import app.route.Router
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.teacher.R
import com.velrevex.mod.teacher.databinding.TeacherItemTecherBinding

class TeacherAdapter(context: Context) :
    DataBindingTvAdapter<Teacher, TeacherItemTecherBinding>(context, R.layout.teacher_item_techer) {
    override fun convert(holder: DataBindingHolder<TeacherItemTecherBinding>?, item: Teacher?, pos: Int) {
        holder?.binding?.run {
            setTeacher(item)
            executePendingBindings() // 建议立即执行绑定
        }
    }

    override fun onItemClicked(v: View?, data: Teacher?, position: Int) {
        super.onItemClicked(v, data, position)
        // Runs after the base click handling; a null item passes a null id on to
        // openTeacherDetail.
        Router
            .create()
            .openTeacherDetail(data?.id)
    }
}
