/*
 * Fetches a page layout by code and flattens its lines into a list of display elements for the UI.
 * loadPage calls the service and, on a successful reply that has lines, publishes the raw area and
 * then the converted element list through LiveData. Sizes and scale ratios come from the optional
 * converter, which should be set before loading.
 */
package com.velrevex.mod.home.ui.page

import androidx.lifecycle.MutableLiveData
import app.network.ApiFactory
import app.home.element.PageElement
import pay.page.area.PageScaler
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.PageArea
import com.velrevex.common.ui.base.mvvm.BaseViewModel

class PageViewModel : BaseViewModel() {

    val pageAreaLiveData by lazy { MutableLiveData<PageArea>() }

    val areaItemsLiveData by lazy { MutableLiveData<List<PageElement>>() }

    val adLiveData by lazy { MutableLiveData<AD>() }

    /**
     * When this is null, every height and scale passed to PageElement falls back to 0.
     */
    var converter: PageScaler? = null

    /**
     * Returns an empty list for a null area or null lines, skips null lines and drops lines whose
     * type is not 1, 2 or 3.
     */
    private fun convertLines(area: PageArea?): List<PageElement> {
        val items = mutableListOf<PageElement>()
        area?.lines?.forEach { line ->
            if (line == null) return@forEach
            when (line.type) {
                // title line
                1 -> {
                    items.add(
                        PageElement
                            .createTitleLine(spanSize = converter?.ratioFor(line.num) ?: 0, line.content)
                    )
                }
                // spacer line
                2 -> {
                    items.add(
                        PageElement
                            .createSpacerLine(
                                heightPx = converter?.scale(line.height) ?: 0,
                                spanSize = converter?.ratioFor(line.num) ?: 0)
                    )
                }
                // line made of elements, one item per element
                3 -> {
                    // A type-3 line with three elements yields three items, each with that line's
                    // height and scale.
                    line.elements?.let {
                        it.forEach { element ->
                            items.add(
                                PageElement.createElementLine(
                                    heightPx = converter?.scale(line.height) ?: 0,
                                    spanSize = converter?.ratioFor(line.num) ?: 0,
                                    element = element
                                )
                            )
                        }
                    }
                }
            }
        }
        return items
    }

    fun loadPage(pageCode: String) {
        ApiFactory.getMainService().getPageList(pageCode = pageCode).subscribeEntity(
            showLoading = true,
            onSuccess = {
                val data = it?.data
                if (data?.lines.isNullOrEmpty()) return@subscribeEntity
                pageAreaLiveData.value = data
                areaItemsLiveData.value = convertLines(data)
            }
        )
    }
}
