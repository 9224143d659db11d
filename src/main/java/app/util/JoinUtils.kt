/*
 * Joins a set of strings with commas between them.
 */
package app.util

/**
 * 用逗号拼接字符串
 */
object JoinUtils {
    fun joinWithComma(ids: Set<String>): String {
        val stringBuilder = StringBuilder()
        // Example: {"a","b","c"} appends "a," and "b," then "c", giving "a,b,c"; an empty set
        // gives "".
        ids.forEachIndexed { index, s ->
        when (index) {
                in 0 until ids.size - 1 -> {
                    stringBuilder.append(s)
                    stringBuilder.append(",")
                }
                ids.size - 1 -> stringBuilder.append(s)
            }
        }
        return stringBuilder.toString()
    }

}
