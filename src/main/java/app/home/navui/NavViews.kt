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
    val recyclerView: RecyclerView?
    val viewPager: ViewPager?
    fun setOnClick(listener: View.OnClickListener)
    val tabOne: TextView?
    val tabTwo: TextView?
    val tabThree: TextView?
    val tabFour: TextView?
}
