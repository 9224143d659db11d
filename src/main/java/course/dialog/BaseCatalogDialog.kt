/*
 * Base for list dialogs whose subclasses supply the RecyclerView, its layout manager and where the
 * dialog appears. initViews builds the list, and show marks the anchor selected and hands
 * placement to onShowAnchor. onStart then attaches the adapter and focuses its selected item, and
 * dismissal clears the anchor's selection again. upDialog and downDialog chain dialogs together,
 * so D-pad up and down move between them.
 */
package course.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import com.velrevex.common.R
import com.velrevex.common.adapter.quickadapter.BaseQuickTvAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.BaseDialogAdapter

abstract class BaseCatalogDialog<Adapter : BaseDialogAdapter<*>>(
    context: Context,
) : BaseDialog(context, R.style.CommonBaseDimUnabledDialog) {

    /**
     * Set in initViews; onStart reads it, so initViews must have run first.
     */
    lateinit var rv: RecyclerView
    var adapter: Adapter? = null
    var anchorView: TextView? = null
    var upDialog: Dialog? = null
    var downDialog: Dialog? = null

    override fun initViews(view: View?) {
        rv = createRecyclerView()
        rv.layoutManager = createLayoutManager()
        if (ChannelConfig.isDebug) BaseQuickTvAdapter.initRecyclerView(rv)
        // Undoes the selection that show sets on the anchor.
        addLifecycleListener(object : BaseDialog.LifecycleAdapter() {
            override fun onDismiss() {
                super.onDismiss()
                anchorView?.isSelected = false
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Without a linked dialog, the key falls through to super.
                if (upDialog != null) {
                    switchToDialog(upDialog!!)
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (downDialog != null) {
                    switchToDialog(downDialog!!)
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        val adapter = this.adapter
        if(adapter != null){
            // Attaches the adapter only when it differs, so reopening does not set the same
            // adapter again.
            if(rv.adapter != adapter){
                rv.adapter = adapter
            }
        }
        // Any exception from focusing is swallowed, so starting the dialog still completes.
        try {
            val position = adapter?.selectedPosition
            if (position != null) {
                adapter?.focusPosition(position)
            }
        } catch (e: Exception) {
        }
    }

    fun switchToDialog(dialog: Dialog) {
        dismiss()
        dialog.show()
    }

    abstract fun createRecyclerView(): RecyclerView
    abstract fun onShowAnchor(anchor: View?)
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * super.show() is not called here; subclasses display the dialog through onShowAnchor.
     */
    override fun show() {
        anchorView?.isSelected = true
        onShowAnchor(anchorView)
    }
}
