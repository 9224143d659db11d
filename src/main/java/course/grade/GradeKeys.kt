/*
 * Saves and reads a comma-joined pair of strings for each grade in preferences, keyed by grade id.
 * getGradeKey maps the ids "8" through "26" to fixed keys and returns null for any other id, so
 * the reader then returns null and the writer stores nothing.
 */
package course.grade

import app.util.PrefsUtil

class GradeKeys {
    companion object {
        /**
         * 获取当前年级对应的标签
         */
        fun getGradeTags(gradeId: String): List<String>? {
            // Example: after saveGradeValue("9", "a", "b"), the key key_grade_9 holds "a,b", so
            // this returns ["a", "b"]; a missing or empty value returns null.
            val key = getGradeKey(gradeId) ?: return null
            val tagsRaw = PrefsUtil.getByExample(key, "") as String
            return if (tagsRaw.isNotEmpty()) {
                tagsRaw.split(Regex(","))
            } else {
                null
            }
        }

        /**
         * 获取年级对应的缓存键
         */
        fun getGradeKey(gradeId: String?): String? {
            return when (gradeId) {
                "8" -> "key_grade_8"
                "9" -> "key_grade_9"
                "10" -> "key_grade_10"
                "11" -> "key_grade_11"
                "12" -> "key_grade_12"
                "13" -> "key_grade_13"
                "14" -> "key_grade_14"
                "15" -> "key_grade_15"
                "16" -> "key_grade_16"
                "17" -> "key_grade_17"
                "18" -> "key_grade_18"
                "19" -> "key_grade_19"
                "20" -> "key_grade_20"
                "21" -> "key_grade_21"
                "22" -> "key_grade_22"
                "23" -> "key_grade_23"
                "24" -> "key_grade_24"
                "25" -> "key_grade_25"
                "26" -> "key_grade_26"

                else -> null
            }
        }

        fun saveGradeValue(gradeId: String?, tag: String?, label: String?) {
            val key = getGradeKey(gradeId) ?: return

            val saveValue = "$tag,$label"
            PrefsUtil.put(key, saveValue)
        }

        // Drops the pair stored for the grade; subject and press are kept in that pair, not
        // under keys of their own.
        fun clearKeys(gradeId: String?, subjectId: String?, pressId: String?) {
            val key = getGradeKey(gradeId) ?: return
            PrefsUtil.remove(key)
        }
    }
}
