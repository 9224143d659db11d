/*
 * The write panel of a fill-in question page (QuestionAdapter2): it holds a WritePanelView (the
 * handwriting pad and text field) and leaves the answering to the page's WritePanelPresenter. A recognised or typed
 * answer goes to the presenter, which writes it into the chosen blank and reports it; choosing
 * another blank (onDone) clears the pad for the next answer.
 */
package com.velrevex.mod_practice.widget.writepanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.exam.callback.QuestionView
import app.practice.fill.WritePanelPresenter

class WritePanelView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), QuestionView.Callback {

    private var presenter: WritePanelPresenter? = null

    private val panel = object : WritePanelView(context) {
        override fun fillAnswer(answer: String) {
            presenter?.showTip(answer)
        }
    }

    init {
        addView(panel)
    }

    fun bindPresenter(presenter: WritePanelPresenter) {
        this.presenter = presenter
    }

    override fun onDone() {
        panel.clearActions()
    }
}
