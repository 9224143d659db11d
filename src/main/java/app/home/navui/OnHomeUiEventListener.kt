/*
 * Lets a nav handler reach the current home fragment and ask whether the UI is ready.
 */
package app.home.navui

import com.velrevex.mod.home.ui.page.BaseHomeFragment

interface OnHomeUiEventListener {
    fun getFragment(): BaseHomeFragment<*>?
    fun isReady(): Boolean
}
