/*
 * Binds Question items into result cards: a status label, question type, HTML title, the user's
 * answer and the correct answer, an HTML analysis, and a nested list of answer options. In report
 * mode the label only tells unanswered from wrong, and cards get side margins and top padding.
 * Remove and feedback buttons also forward clicks to removeListener and feedbackListener, which do
 * nothing until the host sets them. Judge questions use JudgeOptionAdapter for their options and
 * other questions use ChooseOptionAdapter, and the option list is rebuilt on every bind.
 */
package com.velrevex.mod_practice.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.image.AnswerText
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.widget.HtmlTextView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.practice.apapter.ChooseOptionAdapter
import com.velrevex.mod_practice.practice.apapter.JudgeOptionAdapter

class CompleteAdapter(
    context: Context,
    private val reportMode: Boolean = false
) : QuickTvAdapter<Question>(context, R.layout.practice_item_parctice_complete_question) {

    override fun convert(holder: QuickViewHolder?, item: Question?, position: Int) {
        holder ?: return
        // Recycled holders keep their old scroll offset, so the content is reset to the top. The
        // post defers the reset until the new content has been laid out.
        if (!ChannelConfig.isDebug) {
            holder.getView(R.id.sv_content)?.apply {
                (getView<View>() as NestedScrollView?)?.let { scrollView ->
                    scrollView.post {
                        scrollView.scrollTo(0, 0)
                    }
                }
            }
        }
        val answeredImg = if (reportMode) {
            if (item?.isNoAnswer() == true) {
                R.mipmap.practice_report_label_noanswer
            }else{
                R.mipmap.practice_report_label_wrong
            }
        } else {
            // Outside report mode the label follows answerStateFlag: 0 means unanswered, 1 correct
            // and 2 wrong. Any other value, including a null item, gives resource 0.
            when (item?.answerStateFlag) {
                0 -> {
                    R.mipmap.practice_report_label_noanswer
                }
                1 -> {
                    R.mipmap.practice_report_label_correct
                }
                2 -> {
                    R.mipmap.practice_report_label_wrong
                }
                else -> {
                    0
                }
            }
        }

        holder.getView(R.id.iv_answer_label)?.setImageResource(answeredImg)

        val questionContent = item?.questionContent
        if (questionContent != null) {
            //标签
            holder.getView(R.id.tv_tag)?.setText(questionContent.type)
            holder.getView(R.id.tv_title)?.apply{
                (getView<View>() as HtmlTextView?)?.setHtml(questionContent.getQuestionTitle())
            }
            //设置我的答案与正确答案
            holder.getView(R.id.tv_my_answer)?.setText(formatAnswer(questionContent.isJudgeQuestion, questionContent.myAnswer))
            holder.getView(R.id.tv_right_answer)?.setText(formatAnswer(questionContent.isJudgeQuestion, questionContent.answer))

            holder.getView(R.id.tv_analyzes)?.apply {
                (getView<View>() as HtmlTextView?)?.setHtml(questionContent.analysisContent)
            }
        }

        if (reportMode) {
            // Both buttons are hidden in debug builds, but their click listeners are still
            // attached.
            holder.getView(R.id.tv_remove)?.apply {
                setVisible(!ChannelConfig.isDebug)
                setOnClickListener {
                    removeListener?.invoke(item)
                }
            }
            holder.getView(R.id.tv_feedback)?.apply {
                setVisible(!ChannelConfig.isDebug)
                setOnClickListener {
                    feedbackListener?.invoke(item?.questionId.toString())
                }
            }
        }

        convertAnswerOptionRv(holder.getView(R.id.rv_answer_option)?.getView<View>() as RecyclerView?, item)

    }

    /**
     * Runs on every bind and replaces both the layout manager and the adapter.
     */
    private fun convertAnswerOptionRv(view: RecyclerView?, question: Question?) {
        if (view == null) return
        val context = view.context
        // 选项列表不单独纵向滚动
        view.layoutManager = object : FocusLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            // With vertical scrolling disabled, drags move the outer NestedScrollView instead of
            // the option list.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        (view.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        question ?: return
        val questionContent = question.questionContent
        if (questionContent == null) return
        // Judge questions bind the answer-flag list along with the user's answer and the correct
        // answer. Other types bind the option list and pass typeId and selectedOptions along.
        val adapter = if (questionContent.isJudgeQuestion) {
            //如果是判断题
            val answerFlagList = questionContent.answerFlagList as MutableList?
            JudgeOptionAdapter(
                context,
                questionContent.myAnswer,
                questionContent.answer,
                answerFlagList, true
            )
                .apply {
                    replaceData(answerFlagList)
                }
        } else {
            val typeId = questionContent.typeId
            val selectedOptions = questionContent.selectedOptions
            ChooseOptionAdapter(context, typeId, true, selectedOptions)
                .apply {
                    replaceData(questionContent.options)
                }
        }
        view.adapter = adapter
    }

    private fun formatAnswer(isJudge: Boolean, answer: String?): String? {
        // A null answer and an empty answer both count as unanswered and return the padded
        // placeholder.
        if (answer.isNullOrEmpty()) {
            return " 未答 "
        }
        //如果是判断题的话，答案换成标识
        return if (isJudge) AnswerText.changeToTrueOrFalse(answer) else answer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val itemView = holder.itemView
        // Report-mode spacing is applied once per holder, when it is created, rather than in
        // convert.
        if (reportMode) {
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                leftMargin = R.dimen.qb_px_40.getDimenPixelSize()
                rightMargin = R.dimen.qb_px_40.getDimenPixelSize()
            }
            itemView.setPadding(0, R.dimen.qb_px_16.getDimenPixelSize(), 0, 0)
        }
        // Makes the nested option list unable to take focus, so focus navigation does not land
        // inside it.
        itemView.findViewById<RecyclerView>(R.id.rv_answer_option).apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        return holder
    }

    /**
     * Called with the bound item, which may be null.
     */
    var removeListener:((Question?)->Unit)? = null

    var feedbackListener:((String)->Unit)? =  null

}
