/*
 * Shows a horizontally paging image banner with a dot page indicator and timed auto-advance. Its
 * two RecyclerViews are created lazily and added to this FrameLayout on first access: the pager
 * when rv is first touched, the indicator when indicatorAdapter is first touched. setData feeds
 * both adapters. The pager's idle-scroll listener writes the settled page into
 * indicatorAdapter.position, which drives both the dot widths and the D-pad bounds. Auto-play
 * posts one delayed runnable on the main looper.
 */
package com.velrevex.mod.pay.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.glide.PlainOptions
import app.image.glide.GlideImageLoader
import app.util.Logger
import com.velrevex.mod.pay.R

class ImageBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        // Descendants cannot take focus, so key events reach this layout's dispatchKeyEvent rather
        // than a focused child list.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun startAutoPlay() {
        // Removing first means repeated calls leave only one pending advance.
        stopAutoPlay()
        // Fires after five seconds, and the runnable reposts itself, so pages keep advancing until
        // stopAutoPlay is called.
        mHandler.postDelayed(nextRunnable, 5_000L)
    }

    fun stopAutoPlay() {
        mHandler.removeCallbacks(nextRunnable)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Example with three pages: at position 0, LEFT falls through to the default
                    // handling, and at 1 it moves to 0; RIGHT is consumed only while position is
                    // below 2, so keys never wrap.
                    if (indicatorAdapter.position > 0) {
                        setCurrentItem(false)
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (indicatorAdapter.position < indicatorAdapter.count - 1) {
                        setCurrentItem(true)
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    fun setCurrentItem(next: Boolean) {
        val count = indicatorAdapter.count
        if (count > 0) {
            val step = if (next) 1 else -1
            // Wraps back to the first page after the last one
            val position = (indicatorAdapter.position + step * 1) % count
            // The target is derived from indicatorAdapter.position, which only updates once a
            // scroll goes idle, so two calls before then aim at the same page.
            rv.smoothScrollToPosition(position)
        }
    }

    fun setData(items: List<String>?) {
        // When setData is the first call, this adds the pager before the indicator, so the
        // indicator is drawn on top.
        bannerAdapter.setItems(items)
        bannerAdapter.notifyDataSetChanged()
        // A null list counts as zero pages, which stops setCurrentItem from scrolling and hides
        // the dots.
        indicatorAdapter.count = items?.size ?: 0
        indicatorAdapter.notifyDataSetChanged()
    }

    private val bannerAdapterLazy = lazy {
        // Building the adapter also creates rv and attaches this adapter to it.
        BannerAdapter().apply {
            rv.adapter = this
        }
    }
    private val bannerAdapter: BannerAdapter
        get() = bannerAdapterLazy.value

    private val indicatorAdapterLazy = lazy {
        IndicatorAdapter().also { adapter ->
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }.also { recycler ->
                addView(recycler, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    bottomMargin = getDimenPixelSize(R.dimen.qb_px_20)
                })
            }
        }
    }
    private val indicatorAdapter: IndicatorAdapter
        get() = indicatorAdapterLazy.value

    /**
     * Created only when first needed and bound to the main looper, so the runnable runs on the UI
     * thread.
     */
    private val handlerLazy = lazy(MainHandlerProvider)
    private val mHandler: Handler
        get() = handlerLazy.value

    private val nextRunnableLazy = lazy {
        Runnable {
            setCurrentItem(true)
            startAutoPlay()
        }
    }
    private val nextRunnable: Runnable
        get() = nextRunnableLazy.value

    private val rvLazy = lazy {
        RecyclerView(context).apply {
            // The snap helper makes a scroll settle on one whole page, so the first completely
            // visible item below is the page shown.
            PagerSnapHelper().attachToRecyclerView(this)
            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = manager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This returns RecyclerView.NO_POSITION (-1) when no item is fully
                        // visible, such as with no items, and that value is stored as the
                        // indicator position.
                        indicatorAdapter.position = manager.findFirstCompletelyVisibleItemPosition()
                    }
                }
            })
            this@ImageBanner.addView(
                this,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // Auto-play pauses while the pager holds focus and restarts when focus leaves it.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    stopAutoPlay()
                } else {
                    startAutoPlay()
                }
            }
        }
    }
    private val rv: RecyclerView
        get() = rvLazy.value

    class BannerAdapter : RecyclerView.Adapter<BannerViewHolder>() {

        /**
         * Null until setItems, and treated as zero pages.
         */
        private var items: List<String>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }.let(::BannerViewHolder)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // Each item string is handed to the image loader as the image to show; with null items
            // nothing binds, because getItemCount returns 0.
            GlideImageLoader.getInstance().loadWithOptions(
                holder.imageView,
                items?.get(position),
                PlainOptions.getInstance()
            )
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        fun setItems(items: List<String>?) {
            this.items = items
            // This notifies on its own, so callers other than setData also refresh the pager.
            notifyDataSetChanged()
        }
    }


    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder always builds an ImageView.
         */
        val imageView: ImageView = itemView as ImageView
    }

    class IndicatorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every assignment rebinds all dots so the selected one gets the wider width, and the
         * value is also logged.
         */
        var position: Int = 0
            set(value) {
                field = value
                Logger.logChunked("\u554a\u5927\u5927", value.toString())
                notifyDataSetChanged()
            }

        var count: Int = 0

        override fun getItemCount(): Int {
            // One page or none shows no dots: count 1 gives 0 items, while count 4 gives 4.
            return count.takeIf { it > 1 } ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            // The selected dot is qb_px_24 wide and the others qb_px_10; all are qb_px_10 high,
            // and every dot but the first gets a qb_px_6 start gap.
            holder.itemView.layoutParams?.let { it as? RecyclerView.LayoutParams }?.also { lp ->
                lp.width = getDimenPixelSize(
                    if (position == pos) R.dimen.qb_px_24 else R.dimen.qb_px_10
                )
                lp.height = getDimenPixelSize(R.dimen.qb_px_10)
                lp.marginStart = if (pos == 0) 0 else getDimenPixelSize(R.dimen.qb_px_6)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(View(parent.context).apply {
                setBackgroundResource(R.drawable.pay_shape_banner_indicator)
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }) {

            }
        }
    }

    /**
     * This implements the function type so it can be passed straight to lazy as its initializer.
     */
    private object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
