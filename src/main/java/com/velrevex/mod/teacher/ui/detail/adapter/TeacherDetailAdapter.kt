/*
 * Renders a teacher detail list from Item rows whose type field selects one of three layouts: a
 * title with an optional subtitle, a teacher header, or a course card. convert fills each row only
 * from the Item field that matches its type. The header builds its own TeacherLabelAdapter for the
 * labels and sends follow clicks to followCallback. Course cards read horizontal and itemPadding,
 * so set both before data is bound.
 */
package com.velrevex.mod.teacher.ui.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.GlideImageLoader
import app.ads.getDimension2
import app.base.common.adapter.binding.callback.TypeDelegate
import app.channel.ChannelConfig
import com.velrevex.common.adapter.quickadapter.QuickAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.TeacherDetail
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.mod.teacher.R

/**
 * 老师详情页适配器
 */
class TeacherDetailAdapter(context: Context) : QuickAdapter<TeacherDetailAdapter.Item>(context, ItemLayouts) {

    /**
     * Values for Item.type; convert binds nothing for a row whose type matches none of them, such
     * as the default 0.
     */
    companion object {
        // 标题
        const val TYPE_TITLE = 1

        // 老师基本信息
        const val TYPE_TEACHER = 2

        // 课程列表
        const val TYPE_COURSE = 3
    }

    /**
     * One list row; convert reads only the fields that belong to its type, so the others may stay
     * null.
     */
    class Item {
        // 标识类型
        var type = 0

        // 标题类型的数据
        var title: String? = null
        var subTitle: String? = null

        // 老师基本信息
        var teacherIntro: TeacherDetail? = null

        // 课程类型的数据
        var course: BaseCourse? = null

        /**
         * Two rows are equal only when type and all four data fields match, with null matching
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (type != other.type) return false
            if (title != other.title) return false
            if (subTitle != other.subTitle) return false
            if (teacherIntro != other.teacherIntro) return false
            if (course != other.course) return false

            return true
        }

        /**
         * Folds the same fields as equals with the multiplier 31 and counts a null as 0, so equal
         * rows hash alike.
         */
        override fun hashCode(): Int {
            var result = type
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subTitle?.hashCode() ?: 0)
            result = 31 * result + (teacherIntro?.hashCode() ?: 0)
            result = 31 * result + (course?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Item(type=$type, title=$title, subTitle=$subTitle, teacherIntro=$teacherIntro, course=$course)"
        }

    }

    // 课程是否是横排
    var horizontal = false

    var itemPadding = 0f

    /**
     * Called with no arguments when the teacher row's follow button is clicked, so the owner must
     * know which teacher is shown.
     */
    var followCallback: (() -> Unit)? = null

    override fun convert(holder: QuickViewHolder?, item: Item?, position: Int) {
        holder?.also {
            when (item?.type) {
                TYPE_TITLE -> {
                    val tvTitle = holder.getView(R.id.tv_title)
                    tvTitle?.setText(item.title)

                    val tvSubTitle = holder.getView(R.id.tv_sub_title)
                    // The subtitle view is hidden when subTitle is null or empty.
                    tvSubTitle?.setVisible(item.subTitle.isNullOrEmpty().not())
                    tvSubTitle?.setText(item.subTitle)
                }

                TYPE_TEACHER -> {
                    val ivCover = holder.getView(R.id.iv_cover)
                    val iv = ivCover?.getView<ImageView>()
                    iv?.let {
                        GlideImageLoader.getLazyInstance().load(iv, item.teacherIntro?.bigimg)
                    }

                    val tvName = holder.getView(R.id.tv_name)
                    tvName?.setText(item.teacherIntro?.name)

                    val tvJobTitle = holder.getView(R.id.tv_job_title)
                    tvJobTitle?.setText(item.teacherIntro?.zhicheng)

                    val tvFollow = holder.getView(R.id.tv_follow)
                    // A null teacher or a null isFollow counts as not followed.
                    tvFollow?.setText(if (item.teacherIntro?.isFollow() ?: false) "已关注" else "+ 关注")
                    tvFollow?.setOnClickListener {
                        followCallback?.invoke()
                    }

                    val tvRemark = holder.getView(R.id.tv_remark)
                    tvRemark?.setText(item.teacherIntro?.content)

                    val rvLabel = holder.getView(R.id.rv_label)
                    // The list is hidden when there are no labels; every bind attaches a new
                    // TeacherLabelAdapter and layout manager.
                    rvLabel?.setVisible(item.teacherIntro?.labels.isNullOrEmpty().not())
                    val recyclerView = rvLabel?.getView<RecyclerView>()
                    recyclerView?.isFocusable = false
                    recyclerView?.isFocusableInTouchMode = false
                    val adapter = TeacherLabelAdapter(context)
                    // A horizontal layout with scrolling turned off, so labels wider than the row
                    // cannot be scrolled into view.
                    val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                    }
                    recyclerView?.layoutManager = layoutManager
                    recyclerView?.adapter = adapter
                    adapter.replaceData(item.teacherIntro?.labels)
                }

                TYPE_COURSE -> {
                    // The row height is set to itemPadding, truncated to an int.
                    holder.setHeight(itemPadding.toInt())

                    val tvName = holder.getView(R.id.tv_name)
                    tvName?.setText(item.course?.formatName)

                    val ivCover = holder.getView(R.id.iv_cover)
                    val iv = ivCover?.getView<ImageView>()
                    if (iv != null) {
                        // Posted so that itemView has been laid out and its width is known,
                        // because the cover height follows the width. For example, a width of 394
                        // px gives 394 / 1.971 = 199 px when horizontal, and a width of 250 px
                        // gives 250 / 0.833 = 300 px otherwise.
                        holder.itemView.post {
                            val lp = iv.layoutParams
                            if (horizontal) {
                                lp.height = (holder.itemView.width / 1.971f).toInt()
                            } else {
                                lp.height = (holder.itemView.width / 0.833f).toInt()
                            }
                            iv.layoutParams = lp

                            // horImg is loaded for horizontal cards and verImg otherwise, to match
                            // the height ratio just applied.
                            val url = if (horizontal) item.course?.horImg else item.course?.verImg
                            GlideImageLoader.getLazyInstance().load(iv, url)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The focus listener is attached only when ChannelConfig.isDebug() is true. On focus it
        // shows v_focus_bg and pads tv_name by qb_px_6, and on focus loss it hides the background
        // and sets the padding to 0.
        if (ChannelConfig.isDebug()) {
            holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                holder.getView(R.id.v_focus_bg).getView<View>().visibility = if (hasFocus) View.VISIBLE else View.GONE

                val padding = (if (hasFocus) getDimension2(R.dimen.qb_px_6) else 0).toInt()
                holder.getView(R.id.tv_name).getView<View>()?.setPadding(padding, padding, padding, padding)
            }
        }
        return holder
    }

    /** The layout of each row type: title, teacher header, course card. */
    private object ItemLayouts : TypeDelegate<Item> {
        override fun resolveLayout(item: Item, position: Int, fixedType: Boolean): Int = when (item.type) {
            TYPE_TITLE -> R.layout.teacher_detail_item_title
            TYPE_TEACHER -> R.layout.teacher_detail_item_teacher
            else -> R.layout.teacher_detail_item_course
        }
    }
}
