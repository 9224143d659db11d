/*
 * Renders home page rows whose lineType picks the layout: 1 is a title, 2 a spacer, 3 an image
 * element and 4 a titled course list with a nested grid. The first entry of selectedTypes hides
 * the image of a type-4 element, clears its tag and disables its click when that element's linkUrl
 * is AppTarget.GLKT_LAUNCH_APK's key and its link_url arg equals that entry. Clicks on image rows
 * pass through the same PrivacyFlow gate as courses before being dispatched by element type.
 */
package com.velrevex.mod.home.ui.page.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gcssloop.widget.RCImageView
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.PageElement2
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.widget.CourseTagView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.home.R
import app.channel.ChannelConfig
import app.ads.getDimension2
import app.route.Router
import app.util.PrefsUtil
import app.util.PrivacyFlow
import app.util.ToastUtils
import app.launch.AppTarget
import app.launch.LinkHandler
import app.image.glide.GlideImageLoader

class PageElementAdapter(context: Context,private var selectedTypes: Array<String>? = null  ) :
    QuickTvAdapter<PageElement2>(context, ItemLayoutResolver) {

    /**
     * For example, selectedTypes ["a"] and a type-4 element with that linkUrl and args {link_url:
     * "a"} gives true. Only the first selected type is compared, and if args repeat a key, the
     * last one wins in associate.
     */
    private fun matchesLinkUrl(item: PageElement2?): Boolean {
        if (selectedTypes.isNullOrEmpty()) return false // 没有选中的类型，不匹配
        val el = item?.element
        if (el == null || el.type != 4) return false // 只处理 type 为 4 的元素，其他类型不隐藏

        // 使用选中的第一个类型
        val targetType = selectedTypes!![0]
        // Because of the &&, args are read only after linkUrl has matched.
        return el.content?.linkUrl == AppTarget.GLKT_LAUNCH_APK.key &&
                (el.content!!.args?.associate { it?.key to it?.value } ?: emptyMap())
                    .get("link_url") == targetType
    }

    override fun convert(holder: QuickViewHolder?, item: PageElement2?, position: Int) {
        // A null item leaves the recycled holder as it was.
        if (item == null) return
        holder?.apply {
            when (item.lineType) {
                1 -> bind(R.id.tv)?.setText(item.title)
                2 -> this.setHeight(item.heightPx)
                3 -> {
                    setHeight(item.heightPx)
                    val rcv = bind(R.id.iv).getView<View>() as RCImageView
                    // INVISIBLE rather than GONE keeps the cell's space, so the rows around it do
                    // not shift.
                    rcv.visibility = if (matchesLinkUrl(item)) View.INVISIBLE else View.VISIBLE
                    // Loading is posted to the item view's queue instead of running inside
                    // convert.
                    itemView.post {
                        GlideImageLoader.getLazyInstance().load2(rcv, item.element?.coverImg1)
                    }
                    bind(R.id.tv).apply {
                        setText(item.element?.imgRemark)
                        setVisible(!item.element?.imgRemark.isNullOrBlank())
                    }
                    bind(R.id.view_tag).getView<CourseTagView>().run {
                        // An explicit rightIco takes priority. Otherwise the tag comes from
                        // payability, and matching elements pass null instead of the element.
                        if (item.element?.rightIco != null && item.element?.rightIco!!.length > 0) {
                            setCourseTag(item.element?.rightIco)
                        } else {
                            setCourseTagByPayable(if (matchesLinkUrl(item)) null else item.element)
                        }

                    }
                }

                4 -> {
                    bind(R.id.tv_title).setText(item.title)
                    bind(R.id.v_click).setOnClickListener {
                        // An empty stored gradeId becomes null, and arg is passed only when it is
                        // a String.
                        Router.create()
                            .openSync((PrefsUtil.getByExample("gradeId", "") as String).ifEmpty { null }, item.arg as? String?)
                    }
                    bind(R.id.rv_course)?.getView<RecyclerView>()?.apply {
                        // The nested adapter is created once per RecyclerView. Height, layout
                        // manager and decoration are set only at that point, so a reused view
                        // keeps the first item's height.
                        if (adapter !is PageCourseAdapter) {
                            //初始化adapter
                            layoutParams.height = item.heightPx
                            // This builds a six-column focus grid whose decoration is built from
                            // qb_px_16 and 0.
                            PageCourseAdapter(this@PageElementAdapter.context).bindRecyclerView(
                                this,
                                FocusGridLayoutManager(this@PageElementAdapter.context, 6)
                            )
                                .apply {
                                    //添加间距
                                    val itemDecoration = GridItemDecoration(
                                        getDimension2(R.dimen.qb_px_16),
                                        0f
                                    )
                                    addItemDecoration(itemDecoration)
                                }
                        }
                        (adapter as PageCourseAdapter).replaceData(item.courseList)
                    }

                }
            }

        }
    }

    override fun onItemClicked(v: View?, item: PageElement2?, position: Int) {
        super.onItemClicked(v, item, position)
        // Only image rows (lineType 3) do anything after the base handling.
        if (item?.lineType == 3) {
            val init: () -> Unit = {
                item?.element?.run {
                    // Type 4 goes to LinkHandler unless the element matches selectedTypes. Type 10
                    // opens activation only when checkLoginState returns true, and the onUnLogin
                    // callback shows a login toast. Every other type runs the element's own
                    // onClick.
                    when (type) {
                        4 -> if (!matchesLinkUrl(item)) LinkHandler.handleContent(context, content)

                        10 -> if (AppViewModel.getInstance().checkLoginState(onLoginStateError = {
                            ToastUtils.showToast(context,"请先登录")
                        })) {
                            Router.create().openActivation()
                        }
                        else -> onClick()
                    }
                }
            }
            // 未通过时先经 PrivacyFlow 确认，确认后再执行点击
            if (ChannelConfig.isPrivacyAgreed()) {
                init()
            } else {
                // Without agreement, init runs only from the callback with agreed true, and an
                // exception thrown by start is printed and dropped.
                val privacyFlow = PrivacyFlow(context, true) { agreed ->
                    if (agreed) init()
                }
                try {
                    privacyFlow.checkUserPrivacy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * This only stores the array and notifies nothing, so rows already shown change only when they
     * are bound again.
     */
    fun updateSelectedTypes(types: Array<String>?) {
        selectedTypes = types
    }


}
