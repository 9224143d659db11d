/*
 * Loads a practice set, publishes it to observers and sends answers back, using LiveData fields
 * that a screen observes. A load call picks one of two endpoints by isReview. The normal path
 * rebuilds each item's answer string, marks the period through questionApi, and may start a
 * one-second timer. The review path publishes the fetched list as it is, after clearing each
 * item's answer state. The timer's count in useTime is sent with normal submissions, and
 * onCleared stops the timer.
 */
package com.velrevex.mod_practice.practice

import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import app.channel.ChannelConfig
import app.image.AnswerText
import app.util.DataUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PracticeViewModel : BaseViewModel() {
    /**
     * Seconds counted by the timer, not a question position; it stays 0 if the timer never starts.
     */
    var useTime = 0
    /**
     * When true, ticks still arrive but leave the count and text unchanged; only onCleared stops
     * the interval.
     */
    var finished = false
    /**
     * Each lazy field is built once, on first access, by its factory object.
     */
    val practiceApi by lazy(PracticeApiFactory)
    val questionApi by lazy(QuestionApiFactory)
    val timerText by lazy(StringLiveDataFactory)
    val questions by lazy(QuestionListLiveDataFactory)
    val questionCount by lazy(CountLiveDataFactory)
    val errorState by lazy(BooleanLiveDataFactory)
    val practiceInfo by lazy(PracticeInfoLiveDataFactory)
    private var timerDisposable: Disposable? = null

    private fun startTimer() {
        // Ticks are moved to the main thread before LiveData.value is set; after 65 ticks,
        // formatDuration receives 65.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!finished) {
                    useTime++
                    timerText.value = (DataUtils.formatDuration(useTime))
                }
            }
    }

    fun submitAnswer(
        periodId: String? = null,
        resourceId: String? = null,
        answerJson: String,
        isWrong: Boolean = false
    ) {
        // The redo branch sends only answerJson, without the ids or elapsed seconds; both branches
        // publish the response data, possibly null, to practiceInfo.
        if (!isWrong) {
            practiceApi.submitCourseAnswers(periodId, resourceId, answerJson, useTime)
                .subscribeEntity(showLoading = true, onSuccess = { practiceInfo.value = it?.data })
        } else {
            practiceApi.submitRedo(answerJson)
                .subscribeEntity(showLoading = true, onSuccess = { practiceInfo.value = it?.data })
        }
    }

    /**
     * Same shape as submitAnswer, but calls submitSession and submitPractice instead.
     */
    fun submitAnswerVariant(
        periodId: String? = null,
        resourceId: String? = null,
        answerJson: String,
        isWrong: Boolean = false
    ) {
        if (!isWrong) {
            practiceApi.submitSession(periodId, resourceId, answerJson, useTime)
                .subscribeEntity(showLoading = true, onSuccess = { practiceInfo.value = it?.data })
        } else {
            practiceApi.submitPractice(answerJson)
                .subscribeEntity(showLoading = true, onSuccess = { practiceInfo.value = it?.data })
        }
    }

    private fun addToCollection(periodId: String?) {
        // The result is dropped by NoopEntityCallback, and every error goes to AcceptAllErrors,
        // which returns true.
        questionApi.addToCollection(periodId)
            .subscribeEntity(onSuccess = NoopEntityCallback, onError = AcceptAllErrors)
    }

    private fun buildQuestions(raw: List<QuestionContent>?): List<Question>? {
        // Null or empty input gives null, not an empty list, so observers of questions receive
        // null.
        if (raw.isNullOrEmpty()) return null
        val result = ArrayList<Question>()
        raw.forEach { item ->
            val options = item?.options
            // Only non-judge items with options get a rebuilt answer; if options 0 and 2 are
            // right, the answer is addTheLetter(0) followed by addTheLetter(2), in option order.
            if (!options.isNullOrEmpty() && item?.isJudgeQuestion == false) {
                val builder = StringBuilder()
                options.forEachIndexed { index, option ->
                    if (option.isRightAnswer) {
                        builder.append(AnswerText.addTheLetter(index))
                    }
                }
                // Overwrites answer on the raw item itself, so the source list is changed as well.
                item.answer = builder.toString()
            }
            // Every item, judge items included, is wrapped, so the result keeps the input's size
            // and order.
            result.add(Question.newDefault(item))
        }
        return result
    }

    fun loadQuestions(
        periodId: String? = null,
        resourceId: String? = null,
        practiceNow: Boolean = false,
        isReview: Boolean = false,
        nianjiId: String? = null,
        xuekeId: String? = null
    ) {
        // The normal path publishes the count from the raw list, then the built list, then calls
        // addToCollection with periodId; only error code 8 sets errorState, and the handler returns
        // true for every error.
        if (!isReview) {
            practiceApi.getRandomQuestions(resourceId)
                .subscribeEntity(
                    showLoading = true,
                    onSuccess = { resp ->
                        val source = resp?.data
                        questionCount.value = source?.size
                        val mapped = buildQuestions(source)
                        questions.value = mapped
                        addToCollection(periodId)
                        if (!practiceNow) {
                            // With practiceNow set, no timer runs, so useTime is submitted as
                            // 0.
                            startTimer()
                        }
                    },
                    onError = { err ->
                        if (err?.code == 8) errorState.value = true
                        true
                    }
                )
        } else {
            // The review path skips buildQuestions, addToCollection and the timer, and gives no onError
            // handler.
            practiceApi.getWrongQuestions(nianjiId, xuekeId)
                .subscribeEntity(
                    showLoading = true,
                    onSuccess = { resp ->
                        val source = resp?.data?.list
                        source?.forEach { it?.clearAnswerState() }
                        questionCount.value = source?.size
                        questions.value = source
                    }
                )
        }
    }

    fun loadQuestionsWithDefaults(
        periodId: String? = null,
        resourceId: String? = null,
        practiceNow: Boolean = false,
        isReview: Boolean = false,
        nianjiId: String? = null,
        xuekeId: String? = null
    ) {
        if (!isReview) {
            // Unlike loadQuestions, this fetches by period and passes the channel's debug flag.
            practiceApi.getQuestionsByPeriod(resourceId, hasExercises = ChannelConfig.isDebug())
                .subscribeEntity(
                    showLoading = true,
                    onSuccess = { resp ->
                        val source = resp?.data
                        if (source.isNullOrEmpty()) {
                            // A null or empty result counts as an error: count, questions,
                            // addToCollection and the timer are all skipped.
                            errorState.value = true
                            return@subscribeEntity
                        }
                        questionCount.value = source.size
                        val mapped = buildQuestions(source)
                        questions.value = mapped
                        addToCollection(periodId)
                        if (!practiceNow) {
                            startTimer()
                        }
                    },
                    onError = { err ->
                        if (err?.code == 8) errorState.value = true
                        true
                    }
                )
        } else {
            // Same review handling as in loadQuestions, but from getQuestionList.
            practiceApi.getQuestionList(nianjiId, xuekeId)
                .subscribeEntity(
                    showLoading = true,
                    onSuccess = { resp ->
                        val source = resp?.data?.list
                        source?.forEach { it?.clearAnswerState() }
                        questionCount.value = source?.size
                        questions.value = source
                    }
                )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // A null disposable means no timer was started, so this does nothing.
        timerDisposable?.dispose()
    }

    fun isLastIndex(index: Int): Boolean {
        // With 5 questions, last is 4; with a null list it is 0; with an empty list it is -1.
        val last = questions.value?.let { it.size - 1 } ?: 0
        return index == last
    }
}
