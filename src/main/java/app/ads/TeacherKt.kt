/*
 * Helpers that strip ASCII colons from strings, and that replace one institution name with a
 * generic teacher label while clearing the large image.
 */
package app.ads

import com.velrevex.common.bean.Teacher
import com.velrevex.common.bean.TeacherDetail

fun String.noColon(): String {
    // Every ':' is removed, e.g. "12:30" becomes "1230".
    return replace(":".toRegex(), "")
}

/**
 * 将指定机构名称的教师名称修改成“优秀教师”
 */
fun Teacher.fixTeacherName() {
    if (name == "样例机构") {
        name = "优秀教师"
        // The big image is cleared together with the renamed label.
        bigimg = null
    }
}

/**
 * 将指定机构名称的教师名称修改成“优秀教师”
 */
fun TeacherDetail.fixTeacherDetailName() {
    if (name == "样例机构") {
        name = "优秀教师"
        bigimg = null
    }
}
