/*
 * Renders the wrong-question list, where date header rows and question rows share one data list
 * and are told apart by isDate. A layout selector picks a layout per row, and convert fills either
 * the date or the checkbox and title. Header rows are kept out of selection: excludedCount,
 * recomputed on every replaceData, lets toggleSelectAll2 compare the selected count against the
 * number of real questions. getSelectedIds turns the selected positions into the id string the
 * activity sends for deletion.
 */
package com.velrevex.mod_practice.wrong

import android.content.Context
import android.view.View
import app.base.common.adapter.binding.callback.TypeDelegate
import com.velrevex.common.adapter.quickadapter.BaseSelectAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.widget.filltv.FillHtmlTextView

class WrongListAdapter(context: Context) :
    BaseSelectAdapter<Question>(context, ItemLayoutSelector.INSTANCE) {
    /** 监听，全选切换事件 */
    var selectAllListener : ((Boolean) -> Unit)? = null
    /** 点击打开详情 */
    var itemClickListener2: ((Question, Int) -> Unit)? = null

    override fun convert(helper: QuickViewHolder?, item: Question?, position: Int) {
        // Null holders or items are left unbound.
        if (helper == null || item == null) {
            return
        }

        if (item.isDate) {
            helper.getView(R.id.tv_date)?.setText(item.date)
        } else {
            //设置选择框(是否显示，选中状态)，设置标题
            helper.getView(R.id.iv_select)?.run {
                // Checkboxes appear only in multiple mode, and their state is looked up by
                // position.
                setVisible(multipleMode)
                setSelected(isSelected(position))
            }
            (helper.getView(R.id.tv_title)?.getView<View>() as FillHtmlTextView?)?.run {
                // Gap-fill questions show answerTitle instead of the regular question title.
                setHtml(
                    if (item.questionContent?.isGapFillQuestion == true)
                        item.questionContent?.answerTitle
                    else
                        item.questionContent?.getQuestionTitle()
                )
            }
        }
    }

    /**
     * 向外提供选择列表
     */
    fun getSelectedIds() : String? {
        //仅选中一个，提供返回ID
        if (selectedItems.size == 1) {
            // A single selection returns its id directly, with no joining.
            return data[selectedItems[0]]?.id
        }
        //选择多个，否则提供返回ID列表
        return buildString {
            // Ids are joined in selection order with commas; for example, positions [2, 5] holding
            // ids a and b give "a,b", and date rows are skipped.
            selectedItems.forEachIndexed { index, i ->
                val question = data[i]
                //排除标签
                if (question?.isDate == true) return@forEachIndexed
                //拼接ID
                val id = question?.id
                when {
                    index < selectedItems.size - 1 -> {
                        append(id).append(',')
                    }

                    index == selectedItems.size - 1 -> {
                        append(id)
                    }
                }
            }
        }.trim()
    }

    override fun onItemClicked(view: View?, item: Question?, position: Int) {
        when {
            // In multiple mode a click toggles that position and reports whether everything is now
            // selected; otherwise only real question rows open details.
            multipleMode && item?.isDate != true -> {
                selectPosition(position)
                selectAllListener?.invoke(isAllSelected)
            }
            //排除标签
            item == null || item.isDate -> {}
            else -> {
                itemClickListener2?.invoke(item, position)
            }
        }
    }

    /**
     * 当已选数量小于数据列表长度(减去标签数量)，则全选，否则清空选择
     */
    fun toggleSelectAll2() : Boolean {
        // With 5 rows of which 2 are dates, excludedCount is 2: selecting fewer than 3 selects the
        // 3 question positions and returns true, while 3 selected clears everything and returns
        // false.
        return if (selectedItems.size < data.size - excludedCount) {
            //全选
            selectedItems.clear()
            for (i in data.indices) {
                data[i]?.run {
                    //排除标签
                    if (isDate) {
                        return@run
                    }
                    selectedItems.add(i)
                }
            }
            true
        } else {
            //重置所有选择
            selectedItems.clear()
            false
        }.also {
            //刷新视图
            notifyDataSetChanged()
        }
    }

    //数据刷新后存在标签数据，重新计算标签数
    override fun replaceData(newData: List<Question?>?) {
        super.replaceData(newData)
        // Recounted after the base replacement; a null list counts 0 headers.
        excludedCount = newData?.count { it?.isDate == true } ?: 0
    }

    /**
     *  布局选择器
     */
    object ItemLayoutSelector {
        val INSTANCE = TypeDelegate<Question> { data, _, _ ->
            if (data != null)
                // Null items resolve to layout 0.
                if (data.isDate) R.layout.practice_item_wrong_question_date else R.layout.practice_item_wrong_question
            else 0
        }
    }
}
