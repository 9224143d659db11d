/*
 * A do-nothing success callback for calls whose response is ignored.
 */
package com.velrevex.mod_practice.practice

import com.velrevex.common.network.base.BaseEntity

internal object NoopEntityCallback : (BaseEntity<Any?>?) -> Unit {
    override fun invoke(p1: BaseEntity<Any?>?) {
        // result is not used
    }
}
