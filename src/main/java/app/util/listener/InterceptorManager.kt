/*
 * Keeps a list of interceptors and lets a click through only when none of them claims its point.
 * One shared instance is created on demand.
 */
package app.util.listener

class InterceptorManager {
    private val listeners by lazy { ArrayList<ClickInterceptor>() }
    fun canProceed(x: Int, y: Int): Boolean {
        // Interceptors are checked in the order they were added, stopping at the first true, and
        // an empty list allows the click.
        listeners.forEach {
            if (it.intercept(x, y)) return false
        }
        return true
    }

    fun addListener(listener: ClickInterceptor) {
        listeners.add(listener)
    }

    fun removeListener(listener: ClickInterceptor) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        var instance: InterceptorManager? = null

        fun getOrCreateInstance(): InterceptorManager? {
            if (instance == null) instance = InterceptorManager()
            return instance
        }

        @Synchronized
        fun requireInstance(): InterceptorManager = getOrCreateInstance()!!
    }
}
