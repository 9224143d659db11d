/*
 * Defines the fixed home-screen tab titles as shared instances; each carries only display text, so
 * value stays null for every preset.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

/**
 * @description 首页标题
 */
@Keep
class HomeTitle(
    val title: String,
    val value: String? = null
) {
    /**
     * Callers compare against these shared instances, so new tabs belong here.
     */
    companion object {
        val MINE = HomeTitle("我的")

        val HOME = HomeTitle("首页")

        /**
         * 精品课程
         */
        val BOUTIQUE = HomeTitle("精品专区")

        /**
         * 有声专区
         */
        val AUDIO = HomeTitle("有声专区")

        /**
         * 专题拓展
         */
        val SUBJECT = HomeTitle("专题拓展")

        /**
         * 专题精选
         */
        val SUBJECT_CHOICE = HomeTitle("专题精选")
    }
}
