/*
 * An implementation returns true to block a click at the given x, y point.
 */
package app.util.listener

interface ClickInterceptor {
    fun intercept(x: Int, y: Int): Boolean
}
