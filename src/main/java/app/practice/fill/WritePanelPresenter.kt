/*
 * Shows a fill-in-the-blank question in a FillWidget and fills the selected blank with handwriting
 * recognition results. bindView must run first: it sets the widget, the answerMap keyed by blank
 * index and the question, and installs a click listener that moves currentIndex. submitAnswer
 * sends a base64 image for OCR and passes the first detected text to showTip. showTip rewrites
 * that blank's HTML and answer, then reports the result state and the new HTML through
 * answerCallback. getResultState and isAllAnswered grade answerMap against the question's
 * answerFlagList.
 */
package app.practice.fill

import android.text.TextUtils

import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent
import com.velrevex.common.bean.third.OcrText
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver

import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.util.Logger.logDebug
import app.exam.callback.AnswerListener
import app.exam.callback.QuestionView
import app.question.fill.FillClickListener
import app.question.fill.FillWidget
import app.image.AnswerText

import io.reactivex.disposables.Disposable

class WritePanelPresenter : QuestionView {
    private var textView: FillWidget? = null
    private var currentIndex = 0
    /**
     * lateinit, so any method that reads it before bindView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var answerMap: MutableMap<Int, QuestionContent.FillAnswer?>
    private var question: Question? = null
    /**
     * Receives the result state from getResultState, the rewritten HTML and the answer map.
     */
    private var answerCallback: ((Int, String, MutableMap<Int, QuestionContent.FillAnswer?>) -> Unit)? =
        null
    /**
     * Holds the in-flight OCR subscription so that a new submission or reset can cancel it.
     */
    private var disposable: Disposable? = null

    override fun submitAnswer(base64Img: String, ocrCallback: AnswerListener) {
        logDebug("WritePanelView", "result=" + base64Img)
        // An empty image sends no request and calls no ocrCallback method.
        if (TextUtils.isEmpty(base64Img)) {
            return
        }
        // Cancels any earlier recognition so that only the latest result reaches showTip.
        disposable?.dispose()
        ApiFactory.getMainService().ocrImage(base64Img).compose(RxSchedulers.ioToMainTransformer())
            .subscribe(object : EntityObserver<BaseEntity<OcrText>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                    ocrCallback.onStart()
                }

                override fun onSuccess(entity: BaseEntity<OcrText>?) {
                    val data = entity?.data
                    if (data != null) {
                        // Only the first detected text fills the blank; the other entries are only
                        // logged.
                        if (data.detectedTextList?.isNotEmpty() == true) {
                            val datas = data.detectedTextList
                            datas?.forEach {
                                logDebug("WritePanelView", "OCR result=" + it.detectedText)
                            }
                            data.detectedTextList?.get(0)?.detectedText
                                ?.let { showTip(it) }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ocrCallback.onError()
                }

                override fun onServerError(exception: ApiException2?) {
                    super.onServerError(exception)
                    ocrCallback.onStop()
                    ocrCallback.onError()
                }

                // Completion calls ocrCallback.onStop.
                override fun onComplete() {
                    super.onComplete()
                    ocrCallback.onStop()
                }
            })
    }

    override fun reset() {
        // Cancels only the pending OCR request; answerMap and the widget HTML stay as they are.
        disposable?.dispose()
    }

    /**
     * 将识别结果填入当前空位
     * <p>
     * 标记文案+识别到的内容+标记文案
     */
    override fun showTip(answer: String) {
        // Example: for answer "cat", the result is <fill>, then the hint, then cat, then the hint,
        // then </fill>, where the hint is FillTags.emptyFillHint.
        val emptyFillHint =
            "<fill>" + FillTags.emptyFillHint + answer + FillTags.emptyFillHint + "</fill>"
        val str = textView?.getHtmlStr()
        // Example: "a<fill>x</fill>b<fill>y</fill>c" splits into "a<fill>x", "b<fill>y" and "c",
        // so item i holds blank i's opening part.
        val titleArray = str?.split("</fill>")
        val answerTitle1 = StringBuilder()
        var answer1: QuestionContent.FillAnswer? = null
        titleArray?.forEachIndexed { index, item ->
            var value: String = item
            var itemAnswer = answerMap[index]
            if (itemAnswer == null) {
                // A blank with no stored answer falls back to the placeholder markup, which
                // replace then searches for.
                itemAnswer = QuestionContent.FillAnswer(index, FillTags.fillPlaceholder)
            }
            // Restores the closing tag that split removed on every item except the last, so the
            // joined HTML keeps its structure.
            if (index < titleArray.size - 1) {
                value += "</fill>"
            }
            if (index == currentIndex) {
                // Only the current blank's piece has its stored answer text swapped for the tagged
                // answer. myAnswer must be non-null here, or !! throws.
                answer1 = itemAnswer
                answerTitle1.append(value.replace(itemAnswer?.myAnswer!!, emptyFillHint))
            } else {
                answerTitle1.append(value)
            }
        }

        logDebug("WritePanelView", "titleArray=$titleArray")
        logDebug("WritePanelView", "answerTitle1=$answerTitle1")
        answer1?.myAnswer = emptyFillHint
        // When bindView received a map, answerMap is that same object, so this write is visible to
        // the caller.
        answerMap[currentIndex] = answer1
        textView?.setHtml(answerTitle1.toString())
        // The result state is computed from the updated map, after the widget already shows the
        // new HTML.
        answerCallback?.invoke(getResultState(), answerTitle1.toString(), answerMap)
    }

    override fun getFillAnswer(): QuestionContent.FillAnswer? {
        // Returns null when the current blank has no entry.
        return answerMap[currentIndex]
    }

    inner class OnFillClickListener(private val textView: FillWidget,
                                    private val presenter:WritePanelPresenter,
                                    private val answerMap: MutableMap<Int, QuestionContent.FillAnswer?>?,
                                    question:Question?, private val callback: QuestionView.Callback?) :
        FillClickListener {
        /**
         * A click selects that blank: it becomes currentIndex for the next showTip, the widget's
         * currentFillTagPosition follows it, and callback.onDone runs.
         */
        override fun onFillClick(index: Int) {
            logDebug("WritePanelView", "点击了第" + (index + 1) + "个空")
            currentIndex = index
            textView.setCurrentFillTagPosition(currentIndex)
            callback?.onDone()
        }

    }

    override fun bindView(textView: FillWidget,
                          answers: MutableMap<Int, QuestionContent.FillAnswer?>?,
                          question: Question?, callback: QuestionView.Callback?) {
        this.textView = textView
        if (textView != null) {

            // A passed map is used directly, so the caller shares every later answer change.
            // Otherwise a fresh map is created.
            answerMap = if (answers != null) {
                answers as MutableMap<Int, QuestionContent.FillAnswer?>;
            } else mutableMapOf()
            this.question = question
            // Only for a fresh map, one placeholder answer is added per answerFlagList entry;
            // three flags give keys 0, 1 and 2.
            if (answers == null && question != null) {
                question?.questionContent?.answerFlagList?.forEachIndexed { index, flag ->
                    val answer = QuestionContent.FillAnswer(
                        index,
                        "${FillTags.fillPlaceholder}"
                    )
                    answerMap[index] = answer
                }
            }
            // Every blank in the title shows the default empty text inside fill tags.
            val questionTitle = this.question?.questionContent?.getQuestionTitle(
                "<fill>${FillTags.emptyFillText}</fill>"
            )

            val answerTitle = this.question?.questionContent?.answerTitle
            // myFillAnswerTitle is seeded with this blank title only when the question has no
            // answer title yet.
            if (answerTitle.isNullOrEmpty()) {
                this.question?.setMyFillAnswerTitle(questionTitle)
            }
            textView.setHtml(questionTitle)
            textView.setCurrentFillTagPosition(0)
            textView.setFillClickListener(
                OnFillClickListener(textView, this,answers, question, callback))
        }
    }

    /**
     * Each blank is graded by comparing its tag-stripped, trimmed answer with the trimmed flag at
     * the same index. answerFlag is set to 1 if they match, 0 if the answer still shows the
     * default text and 2 otherwise.
     */
    override fun getResultState(): Int {
        val answerFlagList = this.question?.questionContent?.answerFlagList
        var rightCount = 0
        answerFlagList?.forEachIndexed { index, flag ->
            val answer = answerMap[index]
            val myAnswer = answer?.myAnswer?.let { AnswerText.removerFillMark(it) }?.trim()
            val state = flag?.trim() == myAnswer

            if (state) {
                rightCount += 1
                answer?.answerFlag = 1
            } else {
                answer?.answerFlag = when (myAnswer) {
                    FillTags.emptyFillText -> 0
                    else -> 2
                }
            }
        }
        logDebug("QuestionAdapter2", "rightCount=$rightCount")
        // 0 未作答，1 全部正确，2 全部错误，3 其他
        return if (isAllAnswered()) 0 else answerFlagList?.let {
            if (rightCount == it.size) 1
            else if (rightCount == 0 && answerMap.size == it.size) 2
            else 3
        }?:3
    }

    override fun isAllAnswered(): Boolean {
        // 没有答案或全部空位仍为默认文案时返回 true
        if (answerMap.isEmpty()) {
            return true
        }
        var emptyCount = 0;
        answerMap.forEach {
            val answer = answerMap[it.key]
            val myAnswer = answer?.myAnswer?.let {
                AnswerText.removerFillMark(it)?.trim()
            }
            if (myAnswer == FillTags.emptyFillText.trim()) {
                emptyCount += 1
            }
        }
        // Example: a map of three with two default blanks gives false; all three default gives
        // true.
        return emptyCount == answerMap.size
    }

    fun setAnswerCallback(callback: ((Int, String, MutableMap<Int, QuestionContent.FillAnswer?>) -> Unit)?) {
        // Must be set before showTip runs for results to be reported; null turns reporting off.
        answerCallback = callback
    }

}
