/*
 * Classifies a course by courseType into free, VIP or payable; null or any other value makes all
 * three checks false.
 */
package com.velrevex.common.bean.base

/**
 * 是否可支付的课程
 */
abstract class BasePayable {
    abstract val courseType: Int?

    open fun isFree(): Boolean {
        return courseType == 1
    }

    open fun isVip(): Boolean {
        return courseType == 2
    }

    open fun isPayable(): Boolean {
        return courseType == 3
    }

    abstract val isPaid: Boolean
}
