/*
 * Holds a dialog's status code, optional message and reload listener; toString prints only the
 * code and message.
 */
package app.dialog.state

import com.velrevex.common.dialog.FailureDialog

class DialogState {
    var state = 0
    var message: String? = null
    var failure: FailureDialog.OnReloadListener? = null

    override fun toString(): String {
        return "state=$state msg=$message"
    }
}
