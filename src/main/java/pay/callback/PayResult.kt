/*
 * Immutable holder pairing an integer result code with an optional message.
 */
package pay.callback

data class PayResult(
    val result: Int,
    val msg: String? = null,
)
