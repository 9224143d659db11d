package app.ads

/**
 * Works like a ternary, but both values are evaluated before the call.
 */
fun <T> ifElse(boolean: Boolean, then: T, otherwise: T): T {
    return if (boolean) then else otherwise
}
