package radio.floating

/**
 * 延迟列出禁用显示悬浮窗的页面
 */
internal val ExcludedPathsFactory =
    {
        listOf(
            "/mod_course/player",
            "/mod_radio/player",
            "/mod_pay/course_pay",
            "/mod_user/eye_protect"
        )
    }
