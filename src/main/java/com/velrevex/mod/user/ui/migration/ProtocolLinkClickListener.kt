/*
 * Stateless singleton click handler that opens the protocol agreement page through Router.
 */
package com.velrevex.mod.user.ui.migration

import android.view.View
import app.route.Router

object ProtocolLinkClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.create().openProtocolAgreement()
    }
}
