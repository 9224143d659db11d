/*
 * Renders a home page's rows in a TV RecyclerView, choosing one layout per row from its lineType
 * and binding each kind differently: text, spacers, a single element view, a nested course grid,
 * multi-element modules whose child views are looked up by generated id names, and a horizontally
 * scrolling block backed by ScrollBlockAdapter. Clicks from whole rows, from child views and from
 * scroll items all end in handleElementClick, which runs the element's action only once privacy
 * consent exists. In debug builds one shared focus listener forwards focus changes to the item
 * views.
 */
package com.velrevex.mod.home.ui.page.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.adapter.quickadapter.BaseQuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.adapter.quickadapter.itemdecoration.HorizontalItemDecoration
import app.base.common.adapter.binding.callback.TypeDelegate as LayoutResolver
import com.velrevex.common.bean.Course
import com.velrevex.common.bean.PageArea2
import com.velrevex.common.bean.PageElement2
import app.channel.ChannelConfig
import app.ads.getDimension2
import app.route.Router
import app.util.Logger
import app.util.PrefsUtil
import app.util.PrivacyFlow
import app.util.ScreenUtils2
import app.launch.LinkHandler
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.widget.focus.FocusBannerView
import com.velrevex.common.widget.focus.FocusElementView
import app.widget.listener.PageAreaListener
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.home.R

/**
 * columns is the page's design width (PageFragment2 passes config.width). It is only read with !!
 * when sizing scroll blocks and banner children, so it must be non-null before such rows are bound
 * or the bind throws.
 */
class PageElementAdapter2(
    context: Context,
    private var columns: Int?,
) : QuickTvAdapter<PageElement2>(
    context,
    LayoutTypeResolver
) {

    /**
     * Maps lineType 1 to 9 to item layouts; for 5 to 8, debug builds get the _tv variants. A null
     * element or any other lineType yields 0.
     */
    private object LayoutTypeResolver : LayoutResolver<PageElement2> {
        override fun resolveLayout(
            element: PageElement2?,
            position: Int,
            hasObservers: Boolean
        ) = when (element?.lineType) {
            // 文本
            1 -> R.layout.home_item_page_area_title
            // 空白间隔
            2 -> R.layout.home_item_page_area_padding
            // 单模块
            3 -> R.layout.home_item_page_area_element_v2
            // 课表模块
            4 -> R.layout.home_item_page_area_course_list
            // 多模块样式1
            5 -> if (ChannelConfig.isDebug()) R.layout.home_item_page_area_module_style1_tv else R.layout.home_item_page_area_module_style1
            // 多模块样式2
            6 -> if (ChannelConfig.isDebug()) R.layout.home_item_page_area_module_style2_tv else R.layout.home_item_page_area_module_style2
            // 多模块样式3
            7 -> if (ChannelConfig.isDebug()) R.layout.home_item_page_area_module_style3_tv else R.layout.home_item_page_area_module_style3
            // 多模块样式4
            8 -> if (ChannelConfig.isDebug()) R.layout.home_item_page_area_module_style4_tv else R.layout.home_item_page_area_module_style4
            // 滑块容器
            9 -> R.layout.home_item_page_area_scroll_block
            else -> 0
        }
    }

    override fun convert(
        vh: QuickViewHolder?,
        element: PageElement2?,
        position: Int
    ) {
        if (vh == null) {
            return
        }
        // Branches on the same lineType the resolver used, so the view ids looked up in each
        // branch come from that branch's layout.
        when (element?.lineType) {
            // 文本
            1 -> {
                vh.getView(R.id.tv)?.setText(element.title)
            }
            // 空白间隔
            2 -> {
                vh.setHeight(element.heightPx)
            }
            // 单模块
            3 -> {
                vh.setHeight(element.heightPx)
                // The element is handed over in a posted task, so onElementSelected runs after the
                // current bind has returned; the item view must implement PageAreaListener or the
                // cast throws.
                vh.itemView.post {
                    (vh.itemView as PageAreaListener).onElementSelected(element.element)
                }
            }
            // 课表模块
            4 -> {
                vh.getView(R.id.tv_title).setText(element.title)
                vh.getView(R.id.v_click).setClickListener {
                    // An empty stored gradeId is passed on as null, and arg is passed only when it
                    // is a String, otherwise null.
                    val gradeId = PrefsUtil.getByExample("gradeId", "") as String
                    Router.create().openSync(if (gradeId.isEmpty()) null else gradeId, element.arg as? String)
                }

                vh.getView(R.id.rv_course)?.targetView<RecyclerView>()?.let {
                    // The nested grid is built once per view: a recycled holder that already has a
                    // PageCourseAdapter skips setup, so height, layout manager and the spacing
                    // decoration are not applied twice; only the data is replaced on every bind.
                    if (it.adapter !is PageCourseAdapter) {
                        it.layoutParams.height = element.heightPx
                        val adapter: BaseQuickTvAdapter<Course, QuickViewHolder> = PageCourseAdapter(context)
                        // Six courses per grid row.
                        val lm = FocusGridLayoutManager(context, 6)
                        adapter.bindRecyclerView(it, lm)
                        val space = getDimension2(R.dimen.qb_px_16)
                        it.addItemDecoration(GridItemDecoration(space, 0f))
                    }
                    (it.adapter as PageCourseAdapter).replaceData(element.courseList)
                }
            }
            // 多模块样式1
            5 -> {
                // Styles 5 to 8 share the same binding; only the layout picked by the resolver
                // differs.
                vh.setHeight(element.heightPx)
                bindModuleElements(vh, element)
            }
            // 多模块样式2
            6 -> {
                vh.setHeight(element.heightPx)
                bindModuleElements(vh, element)
            }
            // 多模块样式3
            7 -> {
                vh.setHeight(element.heightPx)
                bindModuleElements(vh, element)
            }
            // 多模块4
            8 -> {
                vh.setHeight(element.heightPx)
                bindModuleElements(vh, element)
            }
            // 滑块容器
            9 -> {
                val holder = vh.getView(R.id.rv_block)?.targetView<RecyclerView>()
                if (holder != null) {
                    // Set up once per view, like the course grid, so the decoration is not stacked
                    // on rebinds.
                    if (holder.adapter !is ScrollBlockAdapter) {
                        holder.layoutParams.height = element.heightPx
                        // Item width is 278 design units of the page's design width, scaled to the
                        // screen width.
                        val percent = 278f / columns!!
                        val itemWidth = ScreenUtils2.getScreenWidth(context) * percent
                        Logger.logDebug(
                            "flflafa",
                            "screenWidth=${ScreenUtils2.getScreenWidth(context)}" + "itemWidth=$itemWidth"
                        )
                        val adapter = ScrollBlockAdapter(context, itemWidth.toInt())
                        val lm = FocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        adapter.bindRecyclerView(holder, lm)
                        // Scroll items use the same consent-gated handler as child views; the cast
                        // expects every item to be a PageArea2.Line.Element.
                        adapter.setOnItemClickListener { t, position ->
                            handleElementClick(t as PageArea2.Line.Element)
                        }
                        val space = 16
                        holder.addItemDecoration(HorizontalItemDecoration(context, space))
                    }
                    (holder.adapter as ScrollBlockAdapter).replaceData(element.elementList)
                }
            }
            else -> {
                // Any other non-null lineType falls back to the module binding.
                if (element != null) {
                    vh.setHeight(element.heightPx)
                    bindModuleElements(vh, element)
                }
            }
        }
    }

    /**
     * 根据区域，设定滑块内容样式
     */
    private fun bindModuleElements(
        vh: QuickViewHolder?,
        element: PageElement2?
    ) {
        if (vh == null) {
            return
        }
        val dataList = element?.module?.elements
        // Nothing is bound when the module has no elements; this check is what lets the !! below
        // hold.
        if (dataList.isNullOrEmpty()) {
            return
        }
        // Null children are skipped but still use up their index, so the following child keeps its
        // own slot number.
        element?.module?.elements?.withIndex()!!.forEach { (index, child) ->
            if (child == null) {
                return@forEach
            }
            // The first child is special: style 5 binds it as a normal element view, every other
            // style treats child_view1 as a FocusBannerView sized from the screen width.
            if (index == 0) {
                when (element?.lineType) {
                    5 -> {
                        bindChildView(vh, index, child)
                    }
                    7 -> {
                        val holder = vh.getView(R.id.child_view1).targetView<FocusBannerView>()
                        // Inside this branch lineType is 7, so the factor is always 278 / columns,
                        // 278 design units scaled to the screen width.
                        val percent = info@{
                            when (element?.lineType) {
                                7 -> 278
                                else -> 572
                            }.toFloat() / columns!!
                        }
                        val itemWidth = ScreenUtils2.getScreenWidth(context) * percent.invoke()
                        holder.layoutParams.width = itemWidth.toInt()
                        holder.onElementSelected(child)
                    }
                    else -> {
                        val holder = vh.getView(R.id.child_view1).targetView<FocusBannerView>()
                        // Here lineType is never 7, so the factor is always 572 / columns, 572
                        // design units scaled to the screen width.
                        val percent = info@{
                            when (element?.lineType) {
                                7 -> 278
                                else -> 572
                            }.toFloat() / columns!!
                        }
                        val itemWidth = ScreenUtils2.getScreenWidth(context) * percent.invoke()
                        holder.layoutParams.width = itemWidth.toInt()
                        holder.onElementSelected(child)
                    }
                }
            } else {
                // Later children go to child_view2, child_view3 and so on.
                bindChildView(vh, index, child)
            }
        }
    }

    /**
     * 判断点击，处理隐私协议回调
     */
    private fun handleElementClick(element: PageArea2.Line.Element?) {
        // With consent already given the action runs at once; types 10 and 11 also need checkLogin
        // to succeed, and any other type goes to onClick, which a null element skips.
        if (ChannelConfig.isPrivacyAgreed()) {
            when (element?.type) {
                4 ->
                    LinkHandler.handleContent(context, element.content)
                10 -> {
                    if (AppViewModel.getInstance().checkLoginState()) {
                        Router.create().openActivation()
                    }
                }
                11 -> {
                    if (AppViewModel.getInstance().checkLoginState()) {
                        Router.create().openClickReadList()
                    }
                }
                else -> element?.onClick()
            }
        } else {
            // Without consent a PrivacyFlow is started and the same dispatch runs in its callback
            // only when the user agrees; declining does nothing.
            val privacyFlow = PrivacyFlow(context, true) { agreed ->
                if (agreed) {
                    when (element?.type) {
                        4 ->
                            LinkHandler.handleContent(context, element.content)
                        10 -> {
                            if (AppViewModel.getInstance().checkLoginState()) {
                                Router.create().openActivation()
                            }
                        }
                        11 -> {
                            if (AppViewModel.getInstance().checkLoginState()) {
                                Router.create().openClickReadList()
                            }
                        }
                        else -> element?.onClick()
                    }
                }
            }
            // An exception while starting the flow is printed and swallowed, so the click then has
            // no effect.
            try {
                privacyFlow.checkUserPrivacy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemClicked(
        view: View?,
        element: PageElement2?,
        position: Int
    ) {
        super.onItemClicked(view, element, position)
        // Only single-element rows act on a row click; other rows react through their child views
        // or nested lists.
        if (element?.lineType != 3) {
            return
        }
        handleElementClick(element.element)
    }

    /**
     * One listener instance, created on first use, is shared by every view it is attached to; it
     * casts the view to PageAreaListener, so only views implementing it may receive it.
     */
    private val focusListenerLazy: Lazy<View.OnFocusChangeListener> = lazy {
        View.OnFocusChangeListener { v, hasFocus ->
            (v as PageAreaListener).onStateChanged(hasFocus)
        }
    }
    val focusListener by focusListenerLazy

    /**
     * 绑定左右元素
     */
    private fun bindChildView(
        vh: QuickViewHolder?,
        index: Int,
        element: PageArea2.Line.Element?
    ) {
        if (vh == null) {
            return
        }
        // The id is resolved by name at run time, so index 0 looks up child_view1;
        // Resources.getIdentifier returns 0 when the package has no such id.
        val childViewId = findChildViewId("child_view${index + 1}")
        val holder = vh.getView(childViewId).targetView<FocusElementView>()
        holder.onElementSelected(element)
        if (ChannelConfig.isDebug()) {
            // Debug builds also forward this child's focus changes.
            holder.onFocusChangeListener = focusListener
        }
        // Each bind sets a fresh listener capturing this child, so a recycled view acts on the
        // element it currently shows.
        vh.getView(childViewId).setClickListener {
            handleElementClick(element)
        }
    }

    /**
     * 动态查找左右元素
     */
    private fun findChildViewId(name: String): Int {
        val packageName = context.packageName
        val resAdmin = context.resources
        return resAdmin.getIdentifier(name, "id", packageName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Attached once per created holder rather than on every bind.
        if (ChannelConfig.isDebug()) {
            holder.itemView.onFocusChangeListener = focusListener
        }
        return holder
    }
}
