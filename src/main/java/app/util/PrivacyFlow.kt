/*
 * Walks the user privacy dialog and then the child privacy dialogs, using stored flags to skip
 * steps already passed. Acceptance sets the child flag, reports true through callback and marks
 * login state true; any decline reports false. With a null context no dialog appears and callback
 * is never called.
 */
package app.util

import android.content.Context
import app.channel.ChannelConfig
import app.dialog.ui.ConfirmListener
import app.util.PrefsUtil.getByExample
import app.util.PrefsUtil.put
import com.velrevex.common.ui.dialog.ChildPrivateDialog
import com.velrevex.common.ui.dialog.UserPrivateDialog2
import com.velrevex.common.viewmodel.AppViewModel

/**
 * 隐私授权判断
 */
class PrivacyFlow(
    private val context: Context?,
    private val dimEnabled: Boolean,
    val callback: ((Boolean) -> Unit)?
) {

    fun checkUserPrivacy() {
        val firstUserPrivate = getByExample("first_user_private", false) as Boolean
        // Once the user flag is set, the user dialog is skipped and only the child check runs.
        if (!firstUserPrivate) showUserDialog() else checkChildPrivacy()
    }

    private fun showUserDialog() {
        if (context == null) return
        UserPrivateDialog2(context, dimEnabled, object : ConfirmListener {
            override fun onConfirm() {
                // In debug channels confirming the user dialog skips the child dialogs and counts
                // as full acceptance.
                if (ChannelConfig.isDebug()) markChildAccepted() else checkChildPrivacy()
            }

            override fun onCancel() {
                callback?.invoke(false)
            }
        }).show()
    }

    private fun checkChildPrivacy() {
        val firstChildNot14 = getByExample("first_child_not_full_14", false) as Boolean
        val firstChildPrivate = getByExample("first_child_private", false) as Boolean

        // On first use neither flag is set, so the notChild variant appears; declining it stores
        // the under-14 flag and shows the child dialog, which later runs go to directly.
        if (!firstChildNot14) {
            if (!firstChildPrivate) {
                showChildPrivate(true, { markChildAccepted() },
                    { put("first_child_not_full_14", true); showChildDialog() })
            } else {
                markChildAccepted()
            }
        } else {
            showChildDialog()
        }
    }

    private fun showChildDialog() {
        showChildPrivate(false, { markChildAccepted() }, { callback?.invoke(false) })
    }

    /**
     * The callback runs before the login LiveData is set.
     */
    private fun markChildAccepted() {
        put("first_child_private", true)
        callback?.invoke(true)//授权回调
        AppViewModel.getInstance().loginStateLiveData.value = true
    }

    /**
     * notChild selects the dialog variant; onAccept and onReject map to confirm and cancel.
     */
    private fun showChildPrivate(notChild: Boolean, onAccept: () -> Unit, onReject: () -> Unit) {
        if (context == null) return
        val dialog = ChildPrivateDialog(context, notChild, dimEnabled, object : ConfirmListener {
            override fun onConfirm() {
                onAccept()
            }

            override fun onCancel() {
                onReject()
            }
        })
        dialog.show()
    }
}
