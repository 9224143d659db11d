/*
 * Binds each CourseCollection to a course row and shows the row's delete group only while the
 * adapter is in edit mode.
 */
package com.velrevex.mod.user.ui.study.collection.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import app.ads.ifElse
import com.velrevex.common.bean.CourseCollection
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserItemCollectionCourseBinding

class CollectionCourseAdapter(context: Context) :
    DataBindingTvAdapter<CourseCollection, UserItemCollectionCourseBinding>(
        context, R.layout.user_item_collection_course
    ) {
    var editMode = false
        set(value) {
            field = value
            // Every row must be rebound because convert is the only place where the delete group's
            // visibility is set.
            notifyDataSetChanged()
        }
    override fun convert(
        holder: DataBindingHolder<UserItemCollectionCourseBinding>?,
        item: CourseCollection,
        position: Int
    ) {
        holder?.run {
            binding.setCourseCollection(item)
            val gDelete: Group = binding.gDelete
            // Rows are recycled, so the visibility is set on every bind for both states, not only
            // when the group is shown.
            gDelete.visibility = editMode.ifElse(View.VISIBLE, View.GONE)
        }
    }
}
