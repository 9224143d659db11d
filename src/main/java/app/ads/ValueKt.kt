package app.ads

/**
 * Works like a ternary, but both values are evaluated before the call.
 */
fun <T> ifElse(boolean: Boolean, then: T, otherwise: T): T {
    return if (boolean) then else otherwise
}

/**
 * The same choice called on the condition: `selected.ifElse("完成", "管理")`.
 */
@JvmName("ifElseOn")
fun <T> Boolean.ifElse(then: T, otherwise: T): T = ifElse(this, then, otherwise)
