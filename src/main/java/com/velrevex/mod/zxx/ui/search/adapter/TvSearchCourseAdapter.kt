/*
 * Binds course cards for the TV search screen. Each cover picks its image and scale type from the
 * course's resource flags, and a click opens the simple player with the courseId. Every row
 * created is flagged and tagged for focus handling before any binding. setPlaceholder(true) makes
 * the list report eight rows whatever its data holds, while false or null brings back the real
 * count.
 */
package com.velrevex.mod.zxx.ui.search.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.getStringRes
import app.route.Router
import app.ui.flags.ViewFlags
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.mod.zxx.R

class TvSearchCourseAdapter(context: Context) :
    QuickTvAdapter<BaseCourse>(context, R.layout.zxx_item_search_tv_course) {

    private var placeholder: Boolean? = false

    override fun convert(holder: QuickViewHolder?, course: BaseCourse?, i: Int) {
        course ?: return
        val cSrc = course.isZclResource || course.isYgResource
        // Non-audio Zcl or Yg resources use horImg and the rest use verImg; only Zcl or Yg
        // resources are center-cropped, and every other course is stretched with FIT_XY.
        val src = if (cSrc && !course.isAudioType) course.horImg else course.verImg
        (holder!!.bind(R.id.iv_cover).getView() as ImageView).run {
            scaleType = if (cSrc) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.FIT_XY
            }
            GlideImageLoader.getInstance().load2(this, src)
        }
        holder.bind(R.id.tv_name).setText(course.formatName)
    }

    override fun onItemClicked(view: View?, course: BaseCourse?, i: Int) {
        super.onItemClicked(view, course, i)
        course?.run {
            Router.create().openPlayerSimple(courseId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): QuickViewHolder {
        val vh = super.onCreateViewHolder(parent, i) as QuickViewHolder
        // Flagging and tagging happen once per created view, so they carry over to every later
        // bind of a recycled row.
        ViewFlags.setFlagged(vh.itemView)
        vh.itemView.tag = R.string.focus_scale.getStringRes()
        return vh
    }

    fun setPlaceholder(showPlaceholder:Boolean?){
        placeholder = showPlaceholder
    }

    override fun getItemCount(): Int {
        return if(placeholder == true) 8  else super.getItemCount()
    }


}
