/*
 * Response whose payload wraps one nullable info object of type T.
 */
package com.velrevex.common.network.base

class InfoEntity<T> : Entity<InfoEntity.Info<T>>() {
    data class Info<T>(
        val info: T?
    )
}
