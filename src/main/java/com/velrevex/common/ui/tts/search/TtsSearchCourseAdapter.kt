/*
 * Binds search results into horizontal cards, each showing a cover image and a name, and opens the
 * player for a card's course when it is clicked. Every view holder shares one focus listener,
 * which scales the card and pads and selects its name while focused. Margins give each card a
 * right gap, and the first card also gets an equal left gap.
 */
package com.velrevex.common.ui.tts.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.route.Router
import app.ads.getDimenPixelSize
import app.image.glide.GlideImageLoader
import com.velrevex.common.R
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.SearchCourse

class TtsSearchCourseAdapter(context: Context) :
    QuickTvAdapter<SearchCourse>(context, R.layout.common_item_tts_search_result) {

    private val itemMargin: Int by lazy { MarginProvider() }
    private val focusListener: View.OnFocusChangeListener by lazy { FocusListenerProvider() }

    override fun convert(holder: QuickViewHolder?, t: SearchCourse?, position: Int) {
        holder?.apply {
            GlideImageLoader.lazyInstance
                .load(bind(R.id.iv_cover).getView<ImageView>(), t?.verImg)
            bind(R.id.tv_name).setText(t?.formatName)
            // If m is itemMargin, position 0 gets margins (m, 0, m, 0) and every other position
            // gets (0, 0, m, 0). The row therefore starts inset, and the cards keep an even gap
            // between them.
            setMargins2(if (position == 0) itemMargin else 0, 0, itemMargin, 0)
        }
    }

    override fun onItemClicked(v: View?, t: SearchCourse?, position: Int) {
        super.onItemClicked(v, t, position)
        t?.let { Router.create().openPlayerSimple(it.courseId) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return (super.onCreateViewHolder(parent, viewType) as QuickViewHolder).apply {
            // The listener is attached once per created holder rather than on every bind.
            itemView.onFocusChangeListener = focusListener
        }
    }

    /**
     * These are singleton objects, so one listener instance is shared by all adapters and items.
     * It keeps no state and acts only on the view it is given.
     */
    private object FocusListenerProvider : () -> View.OnFocusChangeListener {
        // Invoked lazily on the first read
        override fun invoke(): View.OnFocusChangeListener = FocusChangeHandler

        private object FocusChangeHandler : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // A focused card animates to 1.1 scale over 300 ms, and the same duration returns
                // it to 1.0.
                val animationScale = if (hasFocus) 1.1f else 1.0f
                ViewCompat.animate(v)
                    .scaleX(animationScale)
                    .scaleY(animationScale)
                    .setDuration(300)
                    .start()
                val target = v.findViewById<TextView>(R.id.tv_name)
                target.isSelected = hasFocus
                // Horizontal padding is applied only while focused. Vertical padding stays
                // constant, so the name's height is the same in both states.
                val padding = if (hasFocus) getDimenPixelSize(R.dimen.qb_px_8) else 0
                val verticalPadding = getDimenPixelSize(R.dimen.qb_px_8)

                target.setPadding(
                    padding,
                    verticalPadding,
                    padding,
                    verticalPadding
                )
            }
        }
    }

    private object MarginProvider : () -> Int {
        override fun invoke(): Int = getMargin()

        private fun getMargin(): Int {
            return getDimenPixelSize(R.dimen.qb_px_50)
        }
    }
}
