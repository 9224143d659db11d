/*
 * Gives a nav handler its views: the optional RecyclerView and ViewPager, one click listener, and
 * four tab text views.
 */
package app.home.navui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

interface NavViews {
    fun getRecyclerView(): RecyclerView?
    fun getViewPager(): ViewPager?
    fun setOnClick(listener: View.OnClickListener)
    fun getTabOne(): TextView
    fun getTabTwo(): TextView
    fun getTabThree(): TextView
    fun getTabFour(): TextView
}
