/*
 * Loads each item's introImg into the ImageView with id iv through the Glide-based loader; a null
 * holder or view skips loading, and a null model passes a null image to the loader.
 */
package com.velrevex.mod.course.ui.course.intro

import android.content.Context
import android.widget.ImageView
import app.image.glide.GlideImageLoader
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail
import com.velrevex.mod.course.R

class IntroImgAdapter(context: Context) :
    QuickTvAdapter<CourseDetail.IntroImg>(context, R.layout.course_item_intro_img) {

    override fun convert(holder: QuickViewHolder?, model: CourseDetail.IntroImg?, position: Int) {
        val imgView = holder?.getView(R.id.iv)?.getView<ImageView>()
        imgView?.let {
            GlideImageLoader.getLazyInstance().load2(it, model?.introImg)
        }
    }

}
