/*
 * Shortens text to fit a budget of maxLines lines of lineLength characters, keeping append
 * characters free for an ellipsis, and reports whether anything was cut. Line breaks become spaces
 * first, and text that fits the budget is returned unchanged. Longer text is rebuilt line by line,
 * then cut and ended with "...". Null or empty input, or any exception, gives null to false.
 */
package course.text

import android.annotation.SuppressLint

object TextEllipsizer {
    @SuppressLint("SetTextI18n")
    fun ellipsize(
        text: String?,
        maxLines: Int,
        lineLength: Int,
        append: Int,
    ): Pair<String?, Boolean> {
        if (text.isNullOrEmpty()) {
            return null to false
        }
        try {
            val replaceText = text.replace("\n", " ")
            //处理正常文本
            if (replaceText.length <= lineLength * maxLines - append) {
                return replaceText to false
            }
            //行数
            var lines = 0
            val builder = StringBuilder()
            var complete: Boolean? = null
            for (i in 0 until maxLines) {
                lines++
                builder.append(
                    //如果索引超过上限,则取到文本末尾
                    replaceText.substring(
                        i * lineLength,
                        (i * lineLength + lineLength).takeIf { it < replaceText.length }
                            ?: run {
                                complete = true
                                replaceText.length
                            }
                    )
                )
                //如果已经解析完成，跳出循环
                if (complete == true) {
                    break
                }
            }
            val originalText = builder.toString()
            //截取长度不超过已拼接文本的长度
            val limit = (lineLength * lines - append).takeIf { it <= originalText.length }
                ?: originalText.length
            // Example: lineLength 10, maxLines 2, append 3 and 18 characters. Since 18 exceeds 17,
            // the loop copies characters 0 to 10 and 10 to 18, the limit is 17, and the result is
            // the first 16 characters plus "...".
            val resultText = originalText.substring(0, limit)
            //去掉最后一个字符并追加省略号
            return "${resultText.substring(0, resultText.length - 1)}..." to true
        } catch (e: Exception) {
            e.printStackTrace()
            return null to false
        }
    }
}
