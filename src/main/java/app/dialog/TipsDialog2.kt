/*
 * Builds a two-button tip dialog whose title, button texts and click handlers come from a Builder.
 * The Builder's setters store values, and create passes the builder itself to the dialog.
 * initViews reads the builder when the views are set up, so the dialog holds a reference, not a
 * snapshot. Each handler is wrapped in an adapter that passes the clicked view and this dialog to
 * a ButtonClickListener, and the handler decides whether to dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog

class TipsDialog2(context: Context, builder: Builder) : BaseDialog(context) {

    private val builder: Builder

    init {
        this.builder = builder
    }

    override fun initViews(view: View) {
        findViewById<TextView>(com.velrevex.common.R.id.tv_title).text = builder.getTitle()
        findViewById<TextView>(com.velrevex.common.R.id.tv_positive).text = builder.getPositiveText()
        findViewById<TextView>(com.velrevex.common.R.id.tv_negative).text = builder.getNegativeText()
        // A button without a listener gets no click handler, so tapping it neither runs code nor
        // closes the dialog.
        if (builder.getPositiveListener() != null) {
            findViewById<TextView>(com.velrevex.common.R.id.tv_positive).setOnClickListener(
                PositiveClickAdapter(
                    builder.getPositiveListener()!!, this
                )
            )
        }
        if (builder.getNegativeListener() != null) {
            findViewById<TextView>(com.velrevex.common.R.id.tv_negative).setOnClickListener(
                NegativeClickAdapter(
                    builder.getNegativeListener()!!, this
                )
            )
        }
    }

    override fun getDimAmount(): Float = 0.6f


    override fun getLayoutId(): Int = com.velrevex.common.R.layout.common_dialog_tips

    override fun getWidth(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_340)

    override fun getHeight(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_232)

    /**
     * Forwards a positive-button click together with the dialog, so the handler can dismiss it.
     * The clicked view from the framework is asserted non-null.
     */
    class PositiveClickAdapter(
        private val listener: ButtonClickListener,
        private val dialog: TipsDialog2
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            listener.onButtonClick(v!!, dialog)
        }

    }

    /**
     * Does the same forwarding as PositiveClickAdapter, as a separate type for the negative
     * button.
     */
    class NegativeClickAdapter(
        private val listener: ButtonClickListener,
        private val dialog: TipsDialog2
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            listener.onButtonClick(v!!, dialog)
        }

    }

    fun interface ButtonClickListener {
        fun onButtonClick(view: View, dialog: Dialog)
    }

    class Builder {
        private var title: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var positiveListener: ButtonClickListener? = null
        private var negativeListener: ButtonClickListener? = null
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun getTitle(): String? {
            return title
        }

        fun setPositiveText(positive: String): Builder {
            this.positiveText = positive
            return this
        }

        fun getPositiveText(): String? {
            return positiveText
        }

        fun setNegativeText(negative: String): Builder {
            this.negativeText = negative
            return this
        }

        fun getNegativeText(): String? {
            return negativeText
        }

        fun getPositiveListener(): ButtonClickListener? {
            return positiveListener
        }

        /**
         * This chained setter takes only a non-null listener. setOnPositiveClickListener below can
         * also clear it with null, but it returns nothing and cannot be chained.
         */
        fun setPositiveListener(positiveListener: ButtonClickListener): Builder {
            this.positiveListener = positiveListener
            return this
        }

        fun setOnPositiveClickListener(listener: ButtonClickListener?) {
            positiveListener = listener
        }

        fun getNegativeListener(): ButtonClickListener? {
            return negativeListener
        }

        fun setNegativeListener(negativeListener: ButtonClickListener): Builder {
            this.negativeListener = negativeListener
            return this
        }

        /**
         * As with the positive variant, passing null clears the negative listener.
         */
        fun setOnNegativeClickListener(listener: ButtonClickListener?) {
            negativeListener = listener
        }

        /**
         * Builder state is read in initViews, not copied here. Changing the builder after create
         * still affects the dialog if done before its views are set up.
         */
        fun create(context: Context): TipsDialog2 {
            return TipsDialog2(context, this)
        }
    }

}
