/*
 * Formats answers for display and submission by stripping <fill> wrappers, re-tagging blanks by
 * result, joining answer lists and mapping choice indexes to letters. All functions are stateless,
 * so call order does not matter. markValuesMap joins with a backtick, which is the separator
 * changeToTrueOrFalse splits on.
 */
package app.image

import app.practice.fill.FillTags
import com.velrevex.common.bean.qeustion.QuestionContent

class AnswerText {

    companion object {

        /**
         * Values follow the map's iteration order. A null entry, an answer left empty after
         * stripping, or one equal to FillTags.emptyFillText becomes "未答". Every answer is
         * followed by two spaces, so values "<fill>3</fill>" and null give "3  未答  ".
         */
        fun buildAnswerText(fillAnswer: Map<Int, QuestionContent.FillAnswer?>?): String {
            val answerSb = StringBuilder()
            fillAnswer?.values?.forEach {
                var result = it?.myAnswer
                result = result?.replace(Regex("<fill>"), "")?.replace(Regex("</fill>"), "")?.trim()
                if (result.isNullOrEmpty() || result == FillTags.emptyFillText) {
                    result = "未答"
                }
                answerSb.append("${result}  ")
            }

            return answerSb.toString()
        }

        /** 将单个填空的 html 标签转换成未答、正确或者错误标签 */
        fun markFillTag(tagBefore: String, result: Int?): String {
            // Every "fill" substring is replaced, so "<fill>" with result 1 becomes "<fillright>".
            // A null or any other result keeps the tag unchanged.
            return when (result) {
                0 -> tagBefore.replace("fill", "fillempty")
                1 -> tagBefore.replace("fill", "fillright")
                2 -> tagBefore.replace("fill", "fillwrong")
                else -> tagBefore
            }
        }

        /** 拼接答案下标 */
        fun markValuesMap(flagList: MutableList<Int>): String {
            // The list [1, 0, 2] gives "1`0`2", and an empty list gives an empty string.
            return flagList.foldIndexed("") { index, total, item ->
                if (index < flagList.size - 1) {
                    total + item + "`"
                } else if (index == flagList.size - 1) {
                    total + item.toString()
                } else {
                    total
                }
            }.trim()
        }

        /** 拼接填空答案 */
        fun getAnswersMap(strArray: MutableList<String>): String {
            // A single answer is returned untrimmed, while ["a", "b"] gives "a,b".
            return if (strArray.size == 1) {
                strArray[0]
            } else {
                return strArray.foldIndexed("") { index, total, s ->
                    if (index < strArray.size - 1) {
                        "$total$s,"
                    } else if (index == strArray.size - 1) {
                        total + s
                    } else {
                        total
                    }
                }.trim()
            }
        }

        /** 移除标签 */
        fun removerFillMark(htmlStr: String?): String? {
            return htmlStr?.replace("<fill>", "")
                ?.replace("</fill>", "")
                ?.trim()
        }

        fun changeToTrueOrFalse(type: String?): String {
            var sb = ""
            // Null input gives an empty string. "1`0" gives " ✔  ✖ ", and any other token,
            // including an empty one, becomes " 未答 ".
            type?.split("`".toRegex())?.forEach {
                sb += when (it) {
                    "0" -> " ✖ "
                    "1" -> " ✔ "
                    else -> " 未答 "
                }
            }

            return sb
        }

        fun sortTheLetter(input: String): String {
            val chars = input.toCharArray()
            chars.sort()
            var s = ""
            for (char in chars) {
                s += char
            }
            return s
        }

        /**
         * Only indexes 0 to 6 map to the letters A to G; any other value gives an empty string.
         */
        fun addTheLetter(number: Int) = when (number) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            4 -> "E"
            5 -> "F"
            6 -> "G"
            else -> ""
        }
    }
}
