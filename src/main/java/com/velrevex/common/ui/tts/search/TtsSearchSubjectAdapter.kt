/*
 * Binds SearchSubject items to horizontal result cards, each with a cover image loaded through
 * Glide and a name. Every holder shares one focus listener, which enlarges the focused card and
 * pads its name. Clicking a card routes to that subject by its id.
 */
package com.velrevex.common.ui.tts.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.route.Router
import app.ads.getDimenPixelSize as dimenPixelSize
import app.image.glide.GlideImageLoader
import com.velrevex.common.R
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.SearchSubject

class TtsSearchSubjectAdapter(context: Context) : QuickTvAdapter<SearchSubject?>(context, R.layout.common_item_tts_search_result) {
    override fun convert(holder: QuickViewHolder?, element: SearchSubject?, position: Int) {
        holder?.apply {
            // Posting the load defers it until after the current bind pass on the item view.
            itemView.post {
                GlideImageLoader.lazyInstance.load2(bind(R.id.iv_cover).getView<ImageView>(), element?.getCover())
            }
            bind(R.id.tv_name).setText(element?.name)
            // Every item gets a right margin, and the first also gets a left one. A leading gap of
            // itemSpacing therefore matches the gaps between cards.
            setMargins2(if (position == 0) itemSpacing else 0, 0, itemSpacing, 0)
        }
    }

    private val itemSpacing by lazy { dimenPixelSize(R.dimen.qb_px_50) }
    override fun onItemClicked(view: View?, data: SearchSubject?, position: Int) {
        super.onItemClicked(view, data, position)
        data?.apply {
            // Null items are ignored on click, and the id is passed to the router as a string.
            Router.create().openSubject(id.toString())
        }
    }

    // Scales the focused item and highlights its name
    private val focusListener by lazy {
        View.OnFocusChangeListener { view, hasFocus ->
            val scale = if (hasFocus) 1.1f else 1.0f
            ViewCompat.animate(view).scaleX(scale).scaleY(scale).setDuration(300).start()
            view.findViewById<View>(R.id.tv_name).apply {
                isSelected = hasFocus
                // Vertical padding is always applied, while horizontal padding appears only while
                // focused.
                val paddingH = if (hasFocus) dimenPixelSize(R.dimen.qb_px_8) else 0
                val paddingV = dimenPixelSize(R.dimen.qb_px_8)
                setPadding(paddingH, paddingV, paddingH, paddingV)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return (super.onCreateViewHolder(parent, viewType)).apply {
            // The listener is attached once, when the holder is created, rather than on every bind
            // in convert.
            itemView.onFocusChangeListener = focusListener
        }
    }

}
