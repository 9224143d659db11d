/*
 * Contract for a question view: read the fill-in answer, show a tip, submit an answer to a
 * listener, and reset.
 */
package app.exam.callback

import com.velrevex.common.bean.qeustion.QuestionContent

interface QuestionView {

    fun getFillAnswer(): QuestionContent.FillAnswer?
    fun showTip(content: String?)
    fun submitAnswer(answer: String?, callback: AnswerListener?)
    fun reset()


    fun interface Callback {
        fun onDone()
    }

}
