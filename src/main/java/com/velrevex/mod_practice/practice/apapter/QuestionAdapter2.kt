/*
 * Binds a list of practice questions to rows and keeps each row's answer in a cache keyed by
 * adapter position, so a recycled row shows that answer again when it is rebound. Gap-fill
 * questions are handed to a WritePanelPresenter. Other questions get a nested judge or choice
 * option adapter. Both paths write the result back onto the Question object and into the cache
 * through callbacks. Both the Question objects and the cache are what later feed isAllAnswered and
 * toJson. The owner should set the feedback and answer-state callbacks, because rows read them
 * when they are bound or clicked.
 */
package com.velrevex.mod_practice.practice.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.widget.filltv.FillHtmlTextView
import com.velrevex.mod_practice.widget.writepanel.WritePanelView2
import app.channel.ChannelConfig
import app.util.JsonUtil as GsonUtil
import app.util.Logger
import app.image.AnswerText
import app.practice.fill.WritePanelPresenter
import app.practice.state.PracticeState
import app.html.text.HtmlText
import app.base.common.adapter.binding.callback.TypeDelegate as LayoutProvider

/**
 * QuestionAdapter2
 * 习题答题列表
 */
class QuestionAdapter2(context: Context) :
    QuickTvAdapter<Question>(context, LayoutSelector) {
    /**
     * The value type depends on the question kind: a fill-answer map, a judge title String, or a
     * list of choice ids. Reads use safe casts, so a value of the wrong type comes back as null
     * and nothing is restored.
     */
    private val answerMap by lazy { mutableMapOf<Int, Any?>() } //记录用户每道题答案

    override fun convert(holder: QuickViewHolder?, item: Question?, position: Int) {
        holder?.let {
            holder.getView(R.id.tv_tag)?.apply {
                setText(item?.questionContent?.type)
            }
            if (item?.questionContent?.isGapFillQuestion == true) {//填空题
                holder.getView(R.id.v_write_panel)?.getView<WritePanelView2>()?.apply {
                    val itemTitle = holder.getView(R.id.tv_title)?.getView<FillHtmlTextView>() as FillHtmlTextView
                    val p = WritePanelPresenter()
                    // A new presenter is created on every bind. It gets this position's cached
                    // fill answers so the panel can redraw what was already entered.
                    p.bindView(itemTitle, answerMap[position] as? MutableMap<Int, QuestionContent.FillAnswer?>, item, this)
                    p.setAnswerCallback { answerFlag, answerStr, answerList ->
                        item.resetFillTitle(answerStr)//答题后更新答案的缓存
                        item.setMyFillAnswerTitle(answerStr)//填空题答案
                        item.setMyAnswerStateFlag(answerFlag)
                        item.setMyAnswerStr(AnswerText.buildAnswerText(answerList))
                        item.setMyFillAnswerMap(answerList)
                        // Caching the list under this position lets the next bind of the same row
                        // pass it back into bindView.
                        answerMap[position] = answerList
                        Logger.logDebug("QuestionAdapter2", "do answer list=" + item.questionContent?.answerFlagList)
                        Logger.logDebug("QuestionAdapter2", "do answer=$answerStr")
                        Logger.logDebug("QuestionAdapter2", "do answerMap=$answerList")
                        Logger.logDebug("QuestionAdapter2", "do answerFlag=$answerFlag")
                    }
                    bindPresenter(p)
                }
            } else {//非填空题
                holder.getView(R.id.tv_title)?.getView<TextView>()?.apply {
                    HtmlText.setHtml(this, item?.questionContent?.getQuestionTitle())
                }
                holder.getView(R.id.sv_content)?.getView<NestedScrollView>()?.apply {
                    // Posting defers the scroll until after layout, so a reused row starts at the
                    // top instead of keeping the previous question's scroll offset.
                    this.post {
                        this.scrollTo(0, 0)
                    }
                }
                //选项列表
                bindOptionList(holder.getView(R.id.rv_answer_option)?.getView<RecyclerView>(), item, position)
            }

            // The feedback click is only wired outside the debug channel. Debug builds also
            // inflate the tv layout variant chosen in LayoutSelector.
            if (!ChannelConfig.isDebug()) {
                holder.getView(R.id.tv_feedback)?.apply {
                    setOnClickListener {
                        getFeedbackClick()?.invoke()
                    }
                }
            }
        }
    }

    private fun bindOptionList(view: RecyclerView?, item: Question?, position: Int) {
        view?.let {
            // A fresh layout manager and nested adapter are attached on every bind, replacing
            // whatever the recycled view held before.
            view.layoutManager = FocusLinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            (view.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
 
            item?.questionContent?.let { question ->
                val quickAdapter: QuickTvAdapter<*>
                val practiceState: PracticeState
                val isJudgeQ = question.isJudgeQuestion
                if (isJudgeQ) {//判断题
                    // For judge questions, the option rows are the entries of answerFlagList. The
                    // cached title for this position preselects the earlier choice.
                    val items = question.answerFlagList as MutableList<String>?
                    val adt = JudgeOptionAdapter(view.context, answerMap[position] as? String, question.answer, items)
                    quickAdapter = adt
                    adt.replaceData(items)
                    practiceState = adt
                } else {//选择题
                    val adt = ChooseOptionAdapter(view.context,
                        question.typeId,
                        answerIds = answerMap[position] as? MutableList<Int>)
                    adt.replaceData(question.options)
                    quickAdapter = adt
                    practiceState = adt
                }

                // This runs when the nested adapter reports its answer state. It copies the title
                // and ids onto the Question, and it caches either the title (judge) or the ids
                // (choice) under this position.
                practiceState.observeReady {
                    item.setMyAnswerStateFlag(it)
                    item.setMyAnswerStr(practiceState.title)
                    item.setMySelectedAnswerList(practiceState.ids as MutableList<Int>?)

                    val isSingle: Boolean
                    if (question.isJudgeQuestion) {
                        answerMap[position] = practiceState.title
                        // A judge question counts as single only when its option list has exactly
                        // one entry.
                        isSingle = quickAdapter.data?.size == 1
                    } else {
                        answerMap[position] = practiceState.ids as MutableList<Int>
                        // Every choice typeId except 9 and 30 is reported as single. For example,
                        // typeId 30 yields false.
                        isSingle = !(question.typeId == 9 || question.typeId == 30)
                    }
                    // The listener is looked up at callback time, so a listener set after binding
                    // still receives later answers.
                    getAnswerStateListener()?.invoke(isSingle)
                }
                view.adapter = quickAdapter
            }
        }
    }

    fun toJson(): String = GsonUtil.toJson(data)

    /**
     * 检测是否全部题已经作答
     */
    fun isAllAnswered(): Boolean {
        // This returns false at the first question whose isAnswerNone is true. Null entries are
        // skipped, and an empty list yields true.
        data.forEach {
            if (it?.isAnswerNone == true) {
                return false
            }
        }
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_option)?.apply {
            // Only the nested option list itself is made non-focusable. This is applied once per
            // created holder rather than on every bind.
            isFocusable = false
            isFocusableInTouchMode = false
        }
        return holder
    }

    /**
     * 获取指定位置题目的id
     */
    fun getQuestionIdAt(position: Int): String? {
        // A null entry gives null. A position outside data fails in the list access before any
        // null check.
        return if (data[position] != null) data[position]!!.questionId.toString() else null
    }


    //点击反馈
    private var feedbackClick: (() -> Unit)? = null

    //返回当前item 作答状态
    private var answerStateListener: ((Boolean) -> Unit)? = null

    fun setAnswerStateListener(v: ((Boolean) -> Unit)?) {
        answerStateListener = v
    }

    fun setFeedbackClick(v: (() -> Unit)?) {
        feedbackClick = v
    }

    fun getAnswerStateListener(): ((Boolean) -> Unit)? {
        return answerStateListener
    }

    fun getFeedbackClick(): (() -> Unit)? {
        return feedbackClick
    }

    /**
     * Gap-fill questions always get the fill layout whatever the channel. Other questions use the
     * tv layout in the debug channel and the standard layout otherwise.
     */
    object LayoutSelector : LayoutProvider<Question> {
        override fun resolveLayout(item: Question?, position: Int, isSection: Boolean): Int {
            if (item?.questionContent?.isGapFillQuestion == true) {
                return R.layout.practice_item_fill_question
            }
            return if (ChannelConfig.isDebug())
                R.layout.practice_item_question_tv
            else R.layout.practice_item_question
        }

    }

}
