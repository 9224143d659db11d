/*
 * Connects the HD simple home layout's data binding to the shared nav handler. bindView stores the
 * binding and then passes it to the base class. Every NavViews property reads through the stored
 * binding, so all of them return null until bindView has run. Swipe is enabled, the nav is
 * reported as hidden, and the only animation slides the view pager vertically.
 */
package app.home.delegate

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.home.navui.BaseHomeNavHandler
import app.home.navui.NavViews
import app.home.navui.OnHomeUiEventListener
import com.dalleria.mod_main.R
import com.dalleria.mod_main.databinding.HomeActivityHomeHdSimpleBinding
import com.velrevex.common.widget.drawable.DrawableTextView
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView

internal class HomeHdSimpleDelegate(
    private var eventListener: OnHomeUiEventListener? = null
) : BaseHomeNavHandler() {
    private var binding: HomeActivityHomeHdSimpleBinding? = null

    override val navViews: NavViews
        get() = object : NavViews {
            override val viewPager: ViewPager?
                get() = binding?.viewPager

            override val recyclerView: FocusCenterRecyclerView?
                get() = binding?.navRecycler

            override val tabOne: TextView?
                get() = binding?.btnHistory

            override val tabTwo: DrawableTextView?
                get() = binding?.btnRecord

            override val tabThree: DrawableTextView?
                get() = binding?.btnVip

            override val tabFour: DrawableTextView?
                get() = binding?.btnUpdate

            override fun setOnClick(onClickListener: View.OnClickListener) {
                binding?.setOnClick(onClickListener)
            }

        }

    override fun bindView(vb: ViewDataBinding) {
        // The binding is assigned before super.bindView runs, so navViews already resolves views
        // once the base class receives it. A binding of any other type throws ClassCastException
        // here.
        binding = vb as HomeActivityHomeHdSimpleBinding
        super.bindView(vb)
    }

    override fun getSwipeEnabled(): Boolean? = true

    override val isNavHidden: Boolean
        get() = true

    override fun runNavAnimate(
        visible: Boolean,
        duration: Long
    ) {

        // Requires bindView to have run first, otherwise the !! throws.
        val binding = binding!!
        ViewCompat.animate(binding.viewPager)
            .setDuration(duration)
            .translationY(if (visible) -topMargin.toFloat() else 0f)
    }

    override fun setOnHomeUiEventListener(listener: OnHomeUiEventListener?) {
        // The listener stored here is the one userEventListener returns, and null clears it.
        this.eventListener = listener
    }

    override val userEventListener: OnHomeUiEventListener?
        get() = eventListener

    override val navHeightPx: Int
        get() = R.layout.home_activity_home_hd_simple
}
