/*
 * Serves ViewPager pages from fragments built by the subclass's createFragment and keeps each one
 * in fragmentCache under its position, so a position gets the same instance again. Before a cached
 * instance is handed back, it is detached from the FragmentManager so the pager can attach it
 * afresh.
 */
package com.velrevex.common.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

abstract class FragmentStateAdapterImpl<T : Fragment>(val fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragmentCache by lazy { SparseArray<T>(this.count) }

    abstract fun createFragment(position: Int): T

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed after
     * notifyDataSetChanged, so each page is rebuilt through getItem.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun getCachedFragment(integer: Int?): T? {
        return if (integer == null) null else fragmentCache[integer]
    }

    override fun getItem(i: Int): T {
        var fragment = fragmentCache[i]
        if (fragment == null) {
            fragment = createFragment(i)
            fragmentCache.put(i, fragment)
        }
        try {
            // 缓存的实例若已添加，先将其移除
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // The removal runs right away through executePendingTransactions. Any exception is
            // printed and ignored, and the fragment is still returned.
            if (fragment.isAdded) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }
}
