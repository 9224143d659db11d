/*
 * Holds a course video player's UI state as LiveData and drives when the playback controller hides
 * itself. In init, observers are attached with observeForever so they link the fields together.
 * Showing the controller starts a five-second hide timer. A dialog opening pauses that hiding, and
 * dragging the seek bar cancels the timer. Dialog dismissal, entering fullscreen and seek release
 * re-show the controller, which restarts the timer. onCleared detaches the same observers and
 * cancels the timer.
 */
package com.velrevex.mod.course.ui.course

import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import course.data.CourseRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerViewModel : BaseViewModel() {

    /**
     * Created on first access, which happens in init through the clarity lookup.
     */
    val player: CourseRepository by lazy { CourseRepository() }

    /**
     * Description：视频是否正在播放
     */
    val playing: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Description：视频是否正在缓冲中
     */
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Description:当前播放进度
     */
    val currentPosition: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }

    /**
     * Description: 当前视频的总时长
     */
    val duration: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }

    /**
     * Description：是否全屏播放
     */
    val fullscreen: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Description：是否手动控制控制器显示
     */
    val isControllerShowing: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Description：其他dialog是否已关闭
     */
    val dialogDismissed: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Description:速度选择dialog显示
     */
    val speedDialogShowing: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Description：视频的清晰度
     */
    val qualityLabel: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Description：视频播放速度
     */
    val playSpeed: MutableLiveData<PlaySpeed> by lazy { MutableLiveData<PlaySpeed>() }

    /**
     * Description：dialog显示隐藏监听
     */
    val dialogListener: BaseDialog.LifecycleAdapter by lazy {
        // onStart marks the speed dialog open and sets dialogDismissed false so the auto-hide check is
        // skipped; onDismiss reverses both.
        object : BaseDialog.LifecycleAdapter() {

            override fun onDismiss() {
                super.onDismiss()
                // Setting true fires otherDialogObserver, which re-shows the controller and so
                // restarts the hide timer.
                dialogDismissed.value = true
                speedDialogShowing.value = false
            }

            override fun onStart() {
                super.onStart()
                speedDialogShowing.value = true
                dialogDismissed.value = false
            }
        }
    }

    /**
     * Description：控制器是否可见监听
     */
    val isShowingObserver: Observer<Boolean> by lazy {
        object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    // A null value, before any dialog has opened, counts the same as no dialog
                    // open.
                    if (dialogDismissed.value == null || dialogDismissed.value == true) {
                        // Cancelling the earlier timer makes its await throw
                        // CancellationException, so only the newest timer's hide steps run.
                        delayedTask?.cancel()
                        // hide the controller again after 5 seconds unless the task is cancelled
                        delayedTask = viewModelScope.async {
                            delay(5000)
                        }
                        // dialogDismissed is checked again after the wait because a dialog may have
                        // opened during those five seconds.
                        viewModelScope.launch(Dispatchers.Main) {
                            delayedTask?.await()
                            if (dialogDismissed.value == null || dialogDismissed.value == true) {
                                // Posting false does not restart the timer, since this observer
                                // acts only on true.
                                isControllerShowing.postValue(false)
                                speedDialogShowing.postValue(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Description：其他弹窗是否显示
     */
    val otherDialogObserver: Observer<Boolean> by lazy {
        object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    isControllerShowing.postValue(true)
                }
            }
        }
    }

    /**
     * Description：是否全屏播放监听
     */
    val fullscreenObserver: Observer<Boolean> by lazy {
        object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                // Entering fullscreen shows the controller, which also starts the five-second
                // hide timer.
                if (it) {
                    isControllerShowing.postValue(true)
                } else {
                    // False is posted only when the controller is currently shown, which avoids an
                    // extra emission.
                    if (isControllerShowing.value == true) {
                        isControllerShowing.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Description:seekBar拖动监听
     */
    val seekBarListener: SeekBar.OnSeekBarChangeListener by lazy {
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // This fires seekingObserver, which cancels the hide timer so the controller stays
                // up while dragging.
                isSeeking.value = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking.value = false
            }
        }
    }

    /**
     * Description：视频是否正在拖动
     */
    val isSeeking: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Description：seek拖动监听
     */
    val seekingObserver: Observer<Boolean> by lazy {
        object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    delayedTask?.cancel()
                } else {
                    // Showing the controller after the drag restarts a fresh five-second timer.
                    isControllerShowing.postValue(true)
                }
            }
        }
    }

    /**
     * The pending hide timer, shared by isShowingObserver, seekingObserver and onCleared; null
     * until the controller is first shown.
     */
    private var delayedTask: Deferred<*>? = null

    init {
        // observeForever has no lifecycle owner, so each of these must be removed in onCleared or
        // it outlives the view model.
        isControllerShowing.observeForever(isShowingObserver)
        fullscreen.observeForever(fullscreenObserver)
        dialogDismissed.observeForever(otherDialogObserver)
        isSeeking.observeForever(seekingObserver)
        // The requested clarity comes from channel settings: product code "68" asks for 标清;
        // otherwise channelId2 "152" asks for 超清 and any other channel asks for 高清. The
        // repository's answer becomes the label.
        qualityLabel.value = player.getClarity(
            if (ChannelConfig.productCode == "68")
                "标清"
            else {
                when (ChannelConfig.channelId2) {
                    "152" -> "超清"
                    else -> "高清"
                }
            }
        )
    }

    /**
     * Reads the speed from the repository on every call rather than from the playSpeed LiveData.
     */
    fun getCurrentSpeed(): PlaySpeed {
        return player.getPlaySpeed()
    }

    override fun onCleared() {
        super.onCleared()
        isControllerShowing.removeObserver(isShowingObserver)
        fullscreen.removeObserver(fullscreenObserver)
        dialogDismissed.removeObserver(otherDialogObserver)
        isSeeking.removeObserver(seekingObserver)
        // Cancelling stops a pending hide from being posted after teardown.
        delayedTask?.cancel()
    }

    // The names the controller layouts bind.
    fun getSpeed() = playSpeed
    fun isSpeedDialogShowing() = speedDialogShowing
    fun getControllerVisible() = isControllerShowing
    fun getTopVisible() = isControllerShowing
    fun getContainerVisible() = fullscreen
}
