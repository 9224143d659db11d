/*
 * Uploads feedback images one at a time and then submits the feedback form. uploadImage compresses
 * the image at index i off the main thread and sends it as a multipart part. It stores the
 * returned save name, then calls itself with i + 1, so uploads run strictly in order. When the
 * number of stored names equals the list size, it joins them and calls submitFeedback, and with no
 * images it submits straight away. uploadingLiveData reports how the upload went, successLiveData
 * fires after a successful submit, and the latest compression subscription is disposed in
 * onCleared.
 */
package com.velrevex.mod_practice.practice.feedback

import androidx.lifecycle.MutableLiveData
import app.ads.getStringRes
import app.util.Logger
import app.util.ToastUtils
import app.feedback.api.FeedbackApi
import app.image.AnswerText
import app.image.ImageCompressor
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.mod_practice.R
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackViewModel : BaseViewModel() {

    private val repository: FeedbackApi by lazy {
        FeedbackApi()
    }

    val successLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    // 是否上传成功
    val uploadingLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    private val uploadedNames: MutableList<String> by lazy {
        arrayListOf()
    }

    //上次观察者
    private var uploadDisposable: Disposable? = null

    /**
     * 逐张上传图片，全部上传成功后提交反馈
     */
    fun uploadImage(
        list: List<String>? = null,
        i: Int = 0,
        questionId: String?,
        type: String?,
        content: String?
    ) {
        // A null or empty list skips uploading and submits with images left null.
        if (list.isNullOrEmpty()) {
            submitFeedback(questionId, type, content)
        } else {
            if (i == 0) {
                uploadedNames.clear()
            }
            val path = list[i]
            // Each call replaces uploadDisposable, so only the subscription for the image
            // currently being compressed is kept for disposal.
            uploadDisposable = Observable.create(ObservableOnSubscribe<File> { emitter ->
                try {
                    val compressFile =
                        ImageCompressor.create().compressImage(getApplication(), File(path))
                    // Emitting is skipped once the subscriber has disposed, so no upload is sent
                    // for that image.
                    if (!emitter.isDisposed) {
                        emitter.onNext(compressFile)
                    } else {
                        Logger.logDebug("upload", "上传出错")
                    }
                } catch (e: Exception) {
                    // A caught compression exception emits nothing, so neither the upload nor the
                    // call for the next image happens; only uploadingLiveData reports false.
                    Logger.logDebug("upload", "上传出错:${e.message}")
                    uploadingLiveData.postValue(false)
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    ToastUtils.showToast(getApplication(), "上传出错")
                }.subscribe { compressFile ->
                    val body = RequestBody.create(MediaType.parse("image/*"), compressFile)
                    val imgPart = MultipartBody.Part.createFormData(
                        "file", compressFile.name, body
                    )
                    // Submission depends on the count of stored names, not on i. With three
                    // images, the third stored name makes the count 3 and triggers the submit.
                    subscribeEntity(repository.uploadImage(imgPart), onSuccess = {
                        Logger.logDebug("upload", "上传第${i + 1}个成功")
                        it?.data?.saveName?.let { name -> uploadedNames.add(name) }
                        if (uploadedNames.size == list.size) {
                            uploadingLiveData.postValue(true)
                            Logger.logDebug("upload", "${uploadedNames.size}个全部上传成功")
                            submitFeedback(
                                questionId, type, content,
                                AnswerText.getAnswersMap(uploadedNames)
                            )
                        }
                        if (i < list.size - 1) {
                            // The next image starts only from inside this success callback, so a
                            // failed upload stops the rest of the list.
                            uploadImage(list, i + 1, questionId, type, content)
                        }
                    }, onServerError = {
                        uploadingLiveData.postValue(false)
                        true
                    })
                }
        }
    }

    /**
     * 提交反馈
     */
    fun submitFeedback(questionId: String?, type: String?, content: String?, images: String? = null) {
        subscribeEntity(repository.submitFeedback(questionId, type, content, images), showLoading = true, onSuccess = {
            uiState.updateState(3, getStringRes(R.string.practice_feedback_success))
            successLiveData.value = true
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Only the compression stage held in uploadDisposable is disposed here.
        uploadDisposable?.dispose()
    }
}
