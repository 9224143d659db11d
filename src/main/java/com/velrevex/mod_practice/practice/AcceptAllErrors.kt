/*
 * An error handler that answers true for every error, null included.
 */
package com.velrevex.mod_practice.practice

import app.net.error.ApiException2

/** Simple predicate returning true */
internal object AcceptAllErrors : (ApiException2?) -> Boolean {
    override fun invoke(p1: ApiException2?): Boolean = true
}
