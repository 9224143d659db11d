/*
 * Holds fixed product and account keys, plus deviceId and userData, which are mutable and may be
 * set after construction.
 */
package com.velrevex.common.bean.geling

class WytKey(
    val productId: String,
    val accessKey: String,
    val zsAccount: String,
    val zsKey: String,
    val gsjProductId: String,
    var deviceId: String?,
    var userData: String?
) {
    /**
     * Concatenates every field, including both keys, and null values print as "null".
     */
    override fun toString(): String {
        return "wytKey：productId=" + productId +
                " accessKey=" + accessKey +
                " zsAccount=" + zsAccount +
                " zsKey=" + zsKey +
                " gsjProductId=" + gsjProductId +
                " deviceId=" + deviceId +
                " userData=" + userData
    }
}
