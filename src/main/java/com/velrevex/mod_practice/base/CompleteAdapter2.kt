/*
 * Binds practice questions into a list of result cards, one per question, each showing the
 * question's tag, title, the user's and correct answers and the analysis, plus an answer-state
 * icon. The layout selector picks a gap-fill or a regular card, and convert fills it. For gap-fill
 * titles, fillTitle marks each of the user's answers in the title. Other questions get a nested
 * option list built in convertAnswerOptionRv. When reportMode is true, cards get extra margins and
 * remove/feedback buttons that call the two listener fields.
 */
package com.velrevex.mod_practice.base

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.channel.ChannelConfig
import app.image.AnswerText
import app.util.Logger
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent
import com.velrevex.common.widget.HtmlTextView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.practice.apapter.ChooseOptionAdapter
import com.velrevex.mod_practice.practice.apapter.JudgeOptionAdapter
import com.velrevex.mod_practice.widget.filltv.FillHtmlTextView
import app.base.common.adapter.binding.callback.TypeDelegate

class CompleteAdapter2(context: Context, val reportMode: Boolean = false): QuickTvAdapter<Question>(context, LayoutTypeSelector) {

    /**
     * Called with the question id as a string. If the bound Question was null, the string is
     * "null".
     */
    var feedbackListener: ((String) -> Unit)? = null
    /**
     * Receives the bound Question, which may be null, when the remove button is clicked in report
     * mode.
     */
    var removeListener: ((Question?) -> Unit)? = null

    /**
     * A null Question, or one with no questionContent, falls back to the regular layout; only
     * isGapFillQuestion == true selects the fill layout.
     */
    object LayoutTypeSelector: TypeDelegate<Question> {

        override fun resolveLayout(info: Question?, position: Int, flag: Boolean): Int {
            with(info?.questionContent){
                return if (this?.isGapFillQuestion == true){
                    R.layout.practice_item_parctice_complete_fill_question
                }else{
                    R.layout.practice_item_parctice_complete_question
                }
            }
        }
    }


    /**
     * Every lookup is null-safe, so a null holder or info leaves the card's views untouched rather
     * than failing.
     */
    override fun convert(holder: QuickViewHolder?, info: Question?, position: Int) {
        val questionContent = info?.questionContent
        val gapFillQuestion = questionContent?.isGapFillQuestion ?: false
        // The scroll is posted rather than done directly, so it runs after this bind. A recycled
        // card then starts at the top instead of keeping the previous question's scroll offset.
        if (!ChannelConfig.isDebug()){
            holder?.getView(R.id.sv_content)?.getView<NestedScrollView>()?.let { it.post(ScrollToTopRunnable(it)) }
        }

        //答案图标
        val iconRes = if (reportMode) {
            //报告页只有未答和错误两种状态
            if (info?.isNoAnswer() == true) R.mipmap.practice_report_label_noanswer else R.mipmap.practice_report_label_wrong
        } else {
            // Maps the flag to an icon: 0 no answer, 1 correct, 2 wrong, 3 partially correct. Any
            // other value gives 0, and setImageResource(0) leaves the label with no image.
            when (info?.answerStateFlag) {
                0 -> R.mipmap.practice_report_label_noanswer
                1 -> R.mipmap.practice_report_label_correct
                2 -> R.mipmap.practice_report_label_wrong
                3 -> R.mipmap.practice_report_lable_partially_correct
                else -> 0
            }
        }
        holder?.getView(R.id.iv_answer_label)?.setImageResource(iconRes)

        //set question content
        info?.let {
            it.questionContent?.run {
                //标签
                holder?.getView(R.id.tv_tag)?.setText(type)
                //题目
                if (gapFillQuestion)
                    // The fill layout's title view is a FillHtmlTextView, and it gets the
                    // marked-up title from fillTitle instead of the plain question title.
                    holder?.getView(R.id.tv_title)?.getView<FillHtmlTextView>()?.setHtml(fillTitle(this))
                else
                    holder?.getView(R.id.tv_title)?.getView<HtmlTextView>()?.setHtml(getQuestionTitle())
                //答案
                holder?.getView(R.id.tv_my_answer)?.setText(formatAnswer(this.isJudgeQuestion, this.myAnswer))
                holder?.getView(R.id.tv_right_answer)?.setText(formatAnswer(this.isJudgeQuestion, this.answer))
                //解析
                holder?.getView(R.id.tv_analyzes)?.getView<HtmlTextView>()?.setHtml(analysisContent)
            }
        }



        // Outside report mode these buttons are never configured here, so their visibility comes
        // from the layout.
        if (reportMode) {
            //删除
            holder?.getView(R.id.tv_remove)?.apply {
                setVisible(!ChannelConfig.isDebug())
                this.setOnClickListener {
                    removeListener?.invoke(info)
                }
            }
            //反馈
            holder?.getView(R.id.tv_feedback)?.apply {
                setVisible(!ChannelConfig.isDebug())
                this.setOnClickListener {
                    feedbackListener?.invoke(info?.questionId.toString())
                }
            }
        }

        //选择答案
        if (!gapFillQuestion){
            // Gap-fill cards have no option list; their answers are shown inside the title
            // instead.
            val rvOption = holder?.getView(R.id.rv_answer_option)?.getView<RecyclerView>()

            convertAnswerOptionRv(rvOption,info)
        }
    }

    /**
     * Replaces the layout manager and adapter on every bind, so recycled cards never keep the
     * previous question's options.
     */
    private fun convertAnswerOptionRv(view: RecyclerView?,info: Question?) {
        view?.apply {
            // Vertical scrolling is disabled so the outer NestedScrollView scrolls the whole card.
            // Change animations are turned off so rebinding does not cross-fade the option rows.
            layoutManager = object : FocusLinearLayoutManager(this!!.context, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            info?.questionContent?.let {
                // For judge questions, answerFlagList is passed to the constructor and also set as
                // the data.
                if (it.isJudgeQuestion) {
                    val list = it.answerFlagList
                    adapter = JudgeOptionAdapter(
                        context,
                        it.myAnswer,
                        it.answer,
                        list,
                        true
                    ).apply {
                        replaceData(list)
                    }
                } else {
                    adapter = ChooseOptionAdapter(this.context,it.typeId, true, it.selectedOptions).apply {
                        replaceData(it.options)
                    }
                }
            }
        }
    }

    /**
     * Null or empty gives "未答". Judge answers are converted by AnswerText.changeToTrueOrFalse. Any other
     * answer only loses its backticks, so "A`C" becomes "AC".
     */
    private fun formatAnswer(judge: Boolean, answer: String?): String {
        return if (answer.isNullOrEmpty()) "未答" else if (judge) AnswerText.changeToTrueOrFalse(answer) else answer.replace("`", "")
    }

    /**
     * Starts from answerTitle and applies the answerMap entries one after another. Each
     * replacement works on the title as already changed by earlier entries.
     */
    private fun fillTitle(questionContent: QuestionContent?): String? {
        var answerTitle = questionContent?.answerTitle
        Logger.logDebug("CompleteAdapter2","answerTitle=$answerTitle")
        questionContent?.answerMap?.run {
            entries.forEach {
                val myFillAnswer = it.value
                val myAnswerWithTag: String? = myFillAnswer?.myAnswer
                Logger.logDebug("CompleteAdapter2","myAnswer=$answerTitle")
                //答案
                val finalAnswerWithTag = if (myAnswerWithTag != null)
                    AnswerText.markFillTag(myAnswerWithTag, myFillAnswer.answerFlag)
                else null
                Logger.logDebug("CompleteAdapter2","myFillAnswer.answerFlag=${myFillAnswer?.answerFlag}")
                Logger.logDebug("CompleteAdapter2","myAnswerWithTag=$myAnswerWithTag")
                Logger.logDebug("CompleteAdapter2","finalAnswerWithTag=$finalAnswerWithTag")
                // String.replace swaps every occurrence, so if the user's answer appears twice in
                // the title, both become the marked form. Entries with no answer are skipped.
                if (finalAnswerWithTag != null && myAnswerWithTag != null)
                    answerTitle = answerTitle?.replace(myAnswerWithTag, finalAnswerWithTag)
            }
        }
        Logger.logDebug("CompleteAdapter2","answerTitle2=$answerTitle")
        return answerTitle
    }

    /**
     * Margins and padding are set once when the holder is created, so they apply to every later
     * bind of that holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val itemView = viewHolder.itemView
        //报告页需要左右外边距和顶部内边距
        if (reportMode) {
            // The cast expects the item view's layout params to be RecyclerView.LayoutParams. The
            // 40-unit margins go left and right, and a 16-unit top padding is added.
            with(itemView.layoutParams as RecyclerView.LayoutParams) {
                this.leftMargin = getDimenPixelSize(R.dimen.qb_px_40)
                this.rightMargin = getDimenPixelSize(R.dimen.qb_px_40)
            }
            itemView.setPadding(0, getDimenPixelSize(R.dimen.qb_px_16), 0, 0)
        }
        //关闭焦点
        itemView.findViewById<RecyclerView>(R.id.rv_answer_option).run {
            // The nested option list is made unfocusable, so focus does not move into the option
            // rows.
            isFocusable = false
            isFocusableInTouchMode = false
        }
        // When ChannelConfig.isDebug() is true, the title text size is set from the qb_px_22
        // dimension.
        if (ChannelConfig.isDebug()){
            itemView.findViewById<TextView>(R.id.tv_title).run {
                textSize = getDimension2(R.dimen.qb_px_22)
            }
        }
        return viewHolder
    }

    /**
     * Holds the scroll view it resets and is posted once per bind from convert.
     */
    private class ScrollToTopRunnable(private val view: NestedScrollView) : Runnable {

        override fun run() {
            view.scrollTo(0, 0)
        }

    }
}
