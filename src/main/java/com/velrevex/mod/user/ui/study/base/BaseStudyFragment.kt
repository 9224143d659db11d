/*
 * Base for the study list fragments: it fills the empty-state part of the shared binding from
 * constructor values and routes focus out of the list. Left from the list goes to the host's
 * next-focus provider and up goes to the manager button. On pause it leaves an active manage state
 * and closes the login dialog. Every resume after the first schedules a non-forced
 * `notifyDataChange`, so subclasses own the initial load. `checkLoginThen` and
 * `runIfNoTopActivity` gate actions on login state and on whether this activity is on top.
 */
package com.velrevex.mod.user.ui.study.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.dialog.TipDialog
import app.route.Router
import app.util.AppManager
import app.util.DialogFactory
import app.ui.focus.search.FocusSearcher
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView
import com.velrevex.common.ui.base.mvvm.BaseViewBindingFragment
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserFragmentStudyBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseStudyFragment(
    open val emptyEnabled: Boolean,
    open val emptyContent: String,
    open val emptyButton: String
) : BaseViewBindingFragment<UserFragmentStudyBinding>(R.layout.user_fragment_study) {

    /**
     * Stays false through the first `onResume`, so the first resume does not reload; it is set
     * afterwards so later resumes do.
     */
    var resumed = false

    /**
     * Set by the host. If the provider is null or returns null, `requestNextFocus` and the
     * left-focus search do nothing.
     */
    var nextFocusProvider: (() -> View?)? = null

    fun requestNextFocus() {
        nextFocusProvider?.invoke()?.requestFocus()
    }

    /**
     * Created the first time `checkLoginThen` or `onPause` reads it, bound to the activity present
     * at that moment.
     */
    val loginTipDialog by lazy {
        DialogFactory.createLoginTipDialog(activity, ExitDialogListener())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.setGroupVisible(emptyEnabled)
        mBinding.setFirstText(emptyButton)
        mBinding.setSecondText(emptyContent)

        // Any direction other than left or up keeps focus on the current view.
        (mBinding.itemList as BetterRecyclerView).setFocusSearchListener(object : FocusSearcher {
            override fun findFocus(focused: View?, direction: Int) = if (direction == View.FOCUS_LEFT) {
                nextFocusProvider?.invoke()
            } else focused

            override fun findFocusFrom(focused: View, direction: Int) = if (direction == View.FOCUS_UP) {
                mBinding.tvManager
            } else focused
        })
        return view
    }

    override fun onPause() {
        super.onPause()
        // Clicking a selected manager button runs whatever click handler the binding holds, so
        // edit mode is turned off the same way the user would turn it off.
        if (mBinding.tvManager.isSelected) {
            mBinding.tvManager.performClick()
        }
        if (loginTipDialog.isShowing)
            loginTipDialog.dismiss()
    }

    abstract fun notifyDataChange(force: Boolean = true)

    override fun onResume() {
        super.onResume()
        if (resumed)
            lifecycleScope.launch {
                // Waits 250 ms, then reloads with `force = false`.
                delay(250)
                notifyDataChange(false)
            }
        resumed = true
    }

    /**
     * Runs the block only when logged in. Otherwise it shows the login dialog, and repeated calls
     * while it is showing do nothing.
     */
    fun checkLoginThen(hasLoginBlock: () -> Unit) {
        if (AppViewModel.getInstance().isLoggedIn()) {
            hasLoginBlock()
        } else if (!loginTipDialog.isShowing) {
            loginTipDialog.show()
        }
    }


    class ExitDialogListener : TipDialog.ButtonListener {
        override fun onEnsure(dialog: TipDialog?) {
            dialog?.dismiss()
            // The confirm button closes the dialog and routes to the default channel; cancel only
            // closes it.
            Router.create().openDefaultChannel()
        }

        override fun onCancel(dialog: TipDialog?) {
            dialog?.dismiss()
        }
    }

    /**
     * Runs the block only when `AppManager` reports no top activity for this activity. Otherwise
     * it opens the home route instead.
     */
    fun runIfNoTopActivity(noTopActivityBlock: () -> Unit) {
        if (!AppManager.getInstance().hasTopActivity(activity)) {
            noTopActivityBlock()
        } else {
            Router.create().openHome()
        }
    }
}
