/*
 * Holds one question record that Gson parses from JSON and that is passed between Android
 * components as a Parcelable, while the learner's answer lives inside its QuestionContent. The
 * answer setters and clearAnswerState write through questionContent, so on a question without
 * content they change nothing. writeToParcel and CREATOR must keep the same field order, because a
 * Parcel is read back strictly in sequence.
 */
package com.velrevex.common.bean.qeustion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Question(
    val id: String? = null,

    @SerializedName("tk_id")
    val questionId: Int? = null,

    @SerializedName("resources_id")
    val resourcesId: String? = null,

    /**
     * [ANSWER_STATE_RIGHT]
     * [ANSWER_STATE_WRONG]
     * [ANSWER_STATE_PART_RIGHT]
     */
    @SerializedName(value = "is_yes")
    var answerStateFlag: Int = 0,

    @SerializedName(value = "content")
    var questionContent: QuestionContent? = null,

    @SerializedName(value = "create_time")
    val date: String? = null,

    //标记该question 为日期说明item
    val isDate: Boolean = false

) : Parcelable {

    companion object {
        const val ANSWER_STATE_NONE = 0
        const val ANSWER_STATE_RIGHT = 1
        const val ANSWER_STATE_WRONG = 2
        const val ANSWER_STATE_PART_RIGHT = 3

        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                // Reads in the order writeToParcel wrote, where each nullable Int or object is
                // preceded by a 0/1 presence flag, so a null questionId takes a single 0 before
                // resourcesId is read.
                return Question(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0)
                        QuestionContent.CREATOR.createFromParcel(parcel)
                    else
                        null,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The content's questionId is copied up so the wrapper carries the same id, while id,
         * resourcesId and date stay null.
         */
        fun newDefault(question: QuestionContent?): Question {
            return Question(questionId = question?.questionId, questionContent = question)
        }
    }

    /**
     * True only for ANSWER_STATE_NONE, so any of the other three states counts as answered.
     */
    val isAnswerNone : Boolean
        get() = 0 == answerStateFlag

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        if (null != questionId) {
            writeInt(1)
            writeInt(questionId)
        } else {
            writeInt(0)
        }
        writeString(resourcesId)
        writeInt(answerStateFlag)
        // Reading this back depends on QuestionContent.CREATOR consuming exactly what its
        // writeToParcel writes here.
        if (null != questionContent) {
            writeInt(1)
            questionContent?.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        writeString(date)
        writeInt(if (isDate) 1 else 0)
    }

    /**
     * Clears selections and fill-in answers but leaves answerStateFlag as it was, so isAnswerNone
     * is unchanged by this call.
     */
    fun clearAnswerState() {
        questionContent?.let {
            it.myAnswer = null
            it.selectedOptions?.clear()
            it.selectedOptions = null
            it.answerMap?.clear()
            it.answerMap = null
        }
    }

    /**
     * Returns null only for a gap-fill question whose answerMap is null, while a missing
     * questionContent yields true.
     */
    fun isNoAnswer() : Boolean? {
        return if (questionContent?.isGapFillQuestion == true) {
            questionContent?.answerMap?.isEmpty()
        } else {
            questionContent?.myAnswer.isNullOrEmpty()
        }
    }

    fun resetFillTitle(newTitle: String) {
        questionContent?.let {
            it.stem?.content = newTitle
        }
    }

    /**
     * Only RIGHT or WRONG can result here, and ANSWER_STATE_PART_RIGHT needs the Int overload.
     */
    fun setMyAnswerStateFlag(isRight: Boolean) {
        answerStateFlag = if (isRight) ANSWER_STATE_RIGHT else ANSWER_STATE_WRONG
    }

    fun setMyAnswerStateFlag(answerStateFlag: Int) {
        this.answerStateFlag = answerStateFlag
    }

    fun setMyAnswerStr(answerStr: String?) {
        questionContent?.myAnswer = answerStr
    }

    fun setMyFillAnswerMap(answerMap: MutableMap<Int, QuestionContent.FillAnswer?>?) {
        questionContent?.answerMap = answerMap
    }

    fun setMyFillAnswerTitle(answerTitle: String?) {
        questionContent?.answerTitle = answerTitle
    }

    fun setMySelectedAnswerList(selectedOptions: MutableList<Int>?) {
        questionContent?.selectedOptions = selectedOptions
    }

}
