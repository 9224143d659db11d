/*
 * Binds a list of Question beans, each row holding its own nested option list, and chooses a TV or
 * standard row layout once, at construction, from ChannelConfig.isDebug. convert fills the row and
 * hands the option RecyclerView to setOptionAdapter, which builds a fresh judge or choice adapter
 * for that row. Answers are kept in two maps keyed by row position, so a recycled row gets its
 * earlier selection back. When an option adapter reports a change, the answer is written into the
 * Question bean and onAnswerChanged is fired.
 */
package com.velrevex.mod_practice.practice.apapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.util.JsonUtil as GsonUtil
import app.html.text.HtmlText
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R

class QuestionAdapter(context: Context) :
    QuickTvAdapter<Question>(context, if (ChannelConfig.isDebug()) R.layout.practice_item_question_tv else R.layout.practice_item_question) {

    /** 反馈按钮点击回调 */
    var onFeedbackClick: (() -> Unit)? = null

    /** 作答变化回调 */
    var onAnswerChanged: ((isSingleChoice: Boolean) -> Unit)? = null

    /** 判断题：题目index -> 选择的答案文本 */
    private val answerMap: MutableMap<Int, String> by lazy { mutableMapOf() }

    /** 选择题：题目index -> 选中的选项列表 */
    private val selectedOptionsMap: MutableMap<Int, MutableList<Int>> by lazy { mutableMapOf() }

    /**
     * 转换成json字符串
     */
    fun toJsonString(): String = GsonUtil.toJson(data)

    /**
     * An index outside data throws; an in-range null entry returns null.
     */
    fun getQuestionIdAt(index: Int):String?{
        if (data[index] != null) {
            return data[index]!!.questionId.toString()
        }
        return null
    }

    /**
     * A null holder does nothing. Only the debug layout resets its scroll and only the other
     * layout wires the feedback button.
     */
    override fun convert(holder: QuickViewHolder?, bean: Question?, position: Int) {
        holder?.let {
            if (ChannelConfig.isDebug()) {
                // 内容区滚动回顶部
                (it.getView(R.id.sv_content)?.getView<View>() as NestedScrollView?)?.let { scrollView ->
                    scrollView.post { scrollView.scrollTo(0, 0) }
                }
            } else {
                // 绑定反馈按钮点击事件
                it.getView(R.id.tv_feedback)?.setOnClickListener { onFeedbackClick?.invoke() }
            }
            // A null bean or content passes null to setText.
            it.getView(R.id.tv_tag)?.setText(bean?.questionContent?.type)

            (it.getView(R.id.tv_title)?.getView<View>() as TextView?)?.let { title ->
                HtmlText.setHtml(title, bean?.questionContent?.getQuestionTitle())
            }

            // 非填空题才绑定选项列表
            if (bean?.questionContent?.isGapFillQuestion == false) {
                // Options bind only when isGapFillQuestion is exactly false, so a null bean or
                // null content skips this too.
                val optionRecycler = it.getView(R.id.rv_answer_option)?.getView<View>() as RecyclerView?
                setOptionAdapter(optionRecycler, bean, position)
            }
        }
    }

    /**
     * 绑定选项适配器
     * 判断题和选择题都使用相同的状态管理方式
     */
    fun setOptionAdapter(recycler: RecyclerView?, bean: Question?, position: Int) {
        // Every bind replaces the layout manager and the adapter, and the new option adapter is
        // seeded from the saved maps.
        recycler?.let {
            val mContext = it.context
            it.layoutManager = FocusLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // 关闭条目变化动画
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            bean?.questionContent?.let { content ->
                // 根据题型创建对应的选项适配器
                val optionAdapter = when {
                    content.isJudgeQuestion -> {
                        // 判断题：选项取自answerFlagList
                        val options = content.answerFlagList as MutableList<String>?
                        val previousAnswer = answerMap[position]
                        val trueAnswer = content.answer // 获取正确答案
                        JudgeOptionAdapter(mContext, previousAnswer, trueAnswer, options).apply {
                            replaceData(options)
                        }
                    }
                    else -> {
                        // 选择题
                        val questionTypeId = content.typeId
                        val previousSelectedOptions = selectedOptionsMap[position]
                        ChooseOptionAdapter(mContext, questionTypeId, answerIds = previousSelectedOptions).apply {
                            replaceData(content.options)
                        }
                    }
                }

                // 统一的状态监听逻辑
                optionAdapter.observeReady { flag ->
                    bean.setMyAnswerStateFlag(flag) // 用户答案状态
                    bean.setMyAnswerStr(optionAdapter.title) //用户选择的答案
                    bean.setMySelectedAnswerList(optionAdapter.ids as MutableList<Int>?) //用户选中的选项

                    // 更新答案映射并判断是否单选
                    val isSingleChoice = if (content.isJudgeQuestion) {
                        // 判断题：更新answerMap，选项只有一项时为true
                        answerMap[position] = optionAdapter.title ?: ""
                        // Single choice only when the judge list has exactly one option: two
                        // options give false, and a null list gives false because null == 1 is
                        // false.
                        optionAdapter.data?.size == 1
                    } else {
                        // 选择题：更新selectedOptionsMap，题型9、30以外为单选
                        selectedOptionsMap[position] = optionAdapter.ids as MutableList<Int>
                        // Any typeId except 9 and 30 counts as single choice. For example, typeId
                        // 4 gives true and typeId 30 gives false.
                        content.typeId != 9 && content.typeId != 30
                    }
                    onAnswerChanged?.invoke(isSingleChoice)
                }
                // The adapter is assigned after the listener is registered, so changes it reports
                // after attachment reach the callback.
                it.adapter = optionAdapter
            }
        }
    }


    // 选项列表不可获取焦点
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // This runs once per created holder, not on every bind, so the nested list stays
        // non-focusable through recycling.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_option)
            ?.apply {
                isFocusable = false
                isFocusableInTouchMode = false
            }
        return holder
    }

    /**
     * 没有任何一题为answerNone时返回true
     */
    fun isAllAnswerNone(): Boolean {
        // Returns true when no entry has isAnswerNone == true, which includes an empty list.
        // Entries that are null or have it false are ignored.
        return data.firstOrNull { it?.isAnswerNone == true } == null
    }
}
