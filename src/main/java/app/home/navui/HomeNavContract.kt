/*
 * Contract that a home screen uses to hand its navigation bar to a handler. The handler binds
 * views from a data binding and receives touch and key events, returning true when it consumes
 * them. It also supplies a scroll callback taking dy and shares the nav adapter and event
 * listener.
 */
package app.home.navui

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.databinding.ViewDataBinding

import com.velrevex.mod.home.ui.home.adapter.BaseNavAdapter

interface HomeNavContract {
    fun bindView(vb: ViewDataBinding)
    fun dispatchTouchEvent(ev: MotionEvent?): Boolean
    fun dispatchKeyEvent(event: KeyEvent?): Boolean
    fun createScrollListener(): ((dy:Int)->Unit)?
    fun obtainNavAdapter(context: Context): BaseNavAdapter
    val navViews: NavViews
    fun setOnHomeUiEventListener(listener: OnHomeUiEventListener?)
    val userEventListener: OnHomeUiEventListener?
    val navHeightPx: Int
    fun isRefreshing(): Boolean
}
