/*
 * Contract for a question view: read the fill-in answer, show a tip, submit an answer to a
 * listener, and reset.
 */
package app.exam.callback

import app.question.fill.FillWidget
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent

interface QuestionView {

    fun getFillAnswer(): QuestionContent.FillAnswer?
    fun showTip(content: String)
    fun submitAnswer(answer: String, callback: AnswerListener)
    fun reset()
    fun bindView(textView: FillWidget, answers: MutableMap<Int, QuestionContent.FillAnswer?>?,
                 question: Question?, callback: Callback?)
    fun getResultState(): Int
    fun isAllAnswered(): Boolean


    fun interface Callback {
        fun onDone()
    }

}
