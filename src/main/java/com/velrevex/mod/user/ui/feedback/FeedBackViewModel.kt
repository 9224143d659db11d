/*
 * Checks and submits user feedback with the app version, and offers clipboard copying with a
 * toast. Messages go out through uiState state 3, and a successful submit sets submitted to true.
 */
package com.velrevex.mod.user.ui.feedback

import androidx.lifecycle.MutableLiveData
import app.ads.getStringRes
import app.user.feedback.FeedbackRequest
import app.util.AppUtil
import app.util.ClipboardUtil
import com.velrevex.common.bean.ServicesInfo
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R

class FeedBackViewModel : BaseViewModel() {
    /**
     * Sends state 3 with the resolved string, which the activity shows as a toast.
     */
    fun showMessage(res: Int) {
        uiState.updateState(3, res.getStringRes())
    }

    val repository: FeedbackRequest by lazy { FeedbackRequest() }
    val submitted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shares AppViewModel's service-info LiveData instead of holding a copy.
     */
    val servicesInfo: MutableLiveData<ServicesInfo?> by lazy { AppViewModel.instance.servicesLiveData }

    fun copyToClipboard(text: String?) {
        // The confirmation appears only when ClipboardUtil reports that the copy succeeded.
        if (ClipboardUtil.copyToClipboard(application, text)) {
            showMessage(R.string.user_string_already_copy_to_clipboard)
        }
    }

    fun submitFeedback(content: String, contact: String) {
        // Content is checked before contact, so when both are empty only the content prompt is
        // shown.
        if (content.isEmpty()) {
            showMessage(R.string.user_string_input_feedback_content)
            return
        }
        if (contact.isEmpty()) {
            showMessage(R.string.user_string_input_feedback_contact)
            return
        }

        val version = AppUtil.getVersionName(application)

        // The request runs with the loading indicator shown, and only its success path sets
        // submitted and shows the success message.
        subscribeEntity(
                repository.submitFeedback(content, contact, version),
                showLoading = true,
                onSuccess = {
                    submitted.value = true
                    showMessage(R.string.user_string_submit_success)
                })
    }
}
