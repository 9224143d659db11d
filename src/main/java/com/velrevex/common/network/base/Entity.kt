/*
 * Maps response codes 401 and 100 onto BaseEntity's login-state checks.
 */
package com.velrevex.common.network.base

open class Entity<E> : BaseEntity<E>() {
    override fun isOthersLogined(): Boolean = code == 401
    override fun isTokenOutOfDate(): Boolean = code == 100
}
