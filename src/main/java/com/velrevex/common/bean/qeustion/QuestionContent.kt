/*
 * Holds one question as Gson parses it, under the JSON keys given by SerializedName, and flattens
 * it into a Parcel so it can be passed between Android components. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. The nested Stem, AnswerOption and
 * FillAnswer write their fields inline with no type marker, so the whole stream depends on that
 * matching order. The derived getters choose between fallback fields, and typeId, compared against
 * the companion constants, decides the judge and gap-fill handling and how placeholders in the
 * title are replaced.
 */
package com.velrevex.common.bean.qeustion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionContent(
    private val id: Int = 0,
    @SerializedName("question_id") private val qId: Int = 0,
    private val analysis: String?,
    private val parsing: String?,
    val options: List<AnswerOption>,
    val stem: Stem,
    val type: String,
    @SerializedName("type_id") val typeId: Int,
    val xueduan: String, //学段
    val xueke: String,   //学科
    val xueqi: Int,
    var answer: String?,
    @SerializedName("selected_options") var selectedOptions: MutableList<Int>? = mutableListOf(),
    @SerializedName("user_answer") var myAnswer: String? = null,
    @SerializedName("fill_answers") var answerMap: MutableMap<Int, FillAnswer?>?, //填空题答案数组
    @SerializedName("answer_title") var answerTitle: String?,
) : Parcelable {
    /**
     * Mirrors writeToParcel step by step. The strings behind non-null properties (type, xueduan,
     * xueke) are read with !! to satisfy their types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<AnswerOption>().apply {
            // The count written before the options sets how many AnswerOption reads follow, and
            // each read consumes exactly the three fields that option wrote.
            repeat(parcel.readInt()) {
                add(AnswerOption.CREATOR.createFromParcel(parcel))
            }
        },
        Stem.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        parcel.readString(),
        if (parcel.readInt() != 0) LinkedHashMap<Int, FillAnswer?>().apply {
            repeat(parcel.readInt()) {
                this[parcel.readInt()] =
                    if (parcel.readInt() != 0) FillAnswer.CREATOR.createFromParcel(parcel) else null
            }
        } else null,
        parcel.readString()
    ) {
    }

    //解析
    val analysisContent: String?
        get() {
            // An empty analysis counts as absent. For example, analysis "" with parsing "x" gives
            // "x", and when both are null the result is null.
            return if (analysis.orEmpty().isNotEmpty()) analysis else parsing
        }

    /**
     * This getter has a side effect: it rewrites answer, turning each "|||" into a backtick,
     * before splitting on backticks. For example, "A|||B" becomes "A`B" and yields ["A", "B"]. An
     * answer with no separator yields a one-element list, and a null answer yields null.
     */
    val answerFlagList: List<String>?
        get() {
            if (answer != null && answer.orEmpty().contains("|||")) {
                answer = answer.orEmpty().replace("|||", "`")
            }
            return answer?.split("`".toRegex())
        }

    val questionId: Int
        get() {
            // A positive id wins; otherwise qId is used. For example, id 0 with qId 57 gives 57.
            if (id <= 0) return qId else return id
        }

    /**
     * Covers both the old and the new judge type ids.
     */
    val isJudgeQuestion: Boolean
        //是否是判断题
        get() = typeId == JUDGE || typeId == JUDGE_V2

    val isGapFillQuestion: Boolean
        //是否是填空题
        get() = typeId == GAP_FILL

    /**
     * 题目标题：填空题和判断题替换题干中的占位符，其余取标题或名称
     */
    fun getQuestionTitle(replaceRegex: String = " "): String? {
        // Only stem content is changed, and every placeholder is replaced literally by
        // replaceRegex, which defaults to a single space. For other types the title is used unless
        // it is null or empty, in which case name is used, and name may itself be null.
        val title: String? = when (typeId) {
            GAP_FILL -> stem.content.replace("(|T|)", replaceRegex)
            JUDGE -> stem.content.replace("(|P|)", replaceRegex)
            JUDGE_V2 -> stem.content.replace("(|P|)", replaceRegex)
            else -> if (stem.title.isNullOrEmpty()) stem.name else stem.title
        }
        return title
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the Parcel constructor. Nested objects are always written with
     * flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(qId)
        parcel.writeString(analysis)
        parcel.writeString(parsing)
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, 0)
        }
        stem.writeToParcel(parcel, 0)
        parcel.writeString(type)
        parcel.writeInt(typeId)
        parcel.writeString(xueduan)
        parcel.writeString(xueke)
        parcel.writeInt(xueqi)
        parcel.writeString(answer)
        // The presence flag lets the reader tell a null list apart from an empty one.
        if (selectedOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedOptions!!.size)
            selectedOptions?.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(myAnswer)
        if (answerMap != null) {
            parcel.writeInt(1)
            parcel.writeInt(answerMap!!.size)
            answerMap?.forEach {
                parcel.writeInt(it.key)
                // A flag is written for each value so that null map values survive the round trip.
                if (it.value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.value?.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(answerTitle)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionContent> {
            override fun createFromParcel(parcel: Parcel): QuestionContent {
                return QuestionContent(parcel)
            }

            override fun newArray(size: Int): Array<QuestionContent?> {
                return arrayOfNulls(size)
            }
        }

        // 题目类型

        /**
         * 单选题
         */
        const val SINGLE_CHOICE = 1

        /**
         * 老版判断题
         */
        const val JUDGE = 4

        /**
         * 填空题 (|T|)
         */
        const val GAP_FILL = 23

        /**
         * 多选题
         */
        const val MULTIPLE_CHOICE = 9

        /**
         * 单选题
         */
        const val SINGLE_CHOICE_V2 = 22

        /**
         * 判断题
         */
        const val JUDGE_V2 = 25

        /**
         * 多选题
         */
        const val MULTIPLE_CHOICE_V2 = 30
    }

    /**
     * Stem has no count prefix: it is always exactly three strings, and content is read back with
     * !! because it is non-null.
     */
    @Keep
    data class Stem(
        val name: String?,
        val title: String?,
        var content: String
    ) : Parcelable {


        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(content)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Stem> {
                override fun createFromParcel(parcel: Parcel): Stem {
                    return Stem(parcel)
                }

                override fun newArray(size: Int): Array<Stem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class AnswerOption(
        val title: String?,
        val content: String?,
        @SerializedName("is_answer") val isAnswer: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        /**
         * Prefers content and falls back to title when content is null or empty.
         */
        val optionTitle: String?
            get() {
                return if (content.orEmpty().isEmpty()) title else content
            }

        /**
         * Only the value 1 marks a correct option; any other value counts as wrong.
         */
        val isRightAnswer: Boolean
            get() {
                return isAnswer == 1
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeInt(isAnswer)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AnswerOption> {
                override fun createFromParcel(parcel: Parcel): AnswerOption {
                    return AnswerOption(parcel)
                }

                override fun newArray(size: Int): Array<AnswerOption?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds one filled-in blank, written as three values in a fixed order: int, string, int.
     * myAnswer is non-null and is read back with !!.
     */
    @Keep
    data class FillAnswer(
        @SerializedName("tag_position") val tagPosition: Int,
        @SerializedName("my_answer") var myAnswer: String,
        @SerializedName("answer_flag") var answerFlag: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tagPosition)
            parcel.writeString(myAnswer)
            parcel.writeInt(answerFlag)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FillAnswer> {
                override fun createFromParcel(parcel: Parcel): FillAnswer {
                    return FillAnswer(parcel)
                }

                override fun newArray(size: Int): Array<FillAnswer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
