/*
 * Downloads an apk into the app's download folder, showing the progress in a tip line, and hands
 * it to the system package installer; used by the update screen and the partner-app download
 * screen. One download runs at a time; a failure shows a toast and lets the caller start again.
 */
package com.velrevex.mod.download

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import app.rx.util.RxSchedulers
import com.velrevex.common.ui.base.BaseActivity
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class ApkDownload(private val activity: BaseActivity, private val tips: TextView) {

    /**
     * The downloaded apk, set once its download has finished.
     */
    var apkFile: File? = null

    private var downloading = false

    fun start(url: String?, fileName: String) {
        if (downloading || url.isNullOrEmpty()) return
        downloading = true
        val tipText = tips.text
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        activity.addDisposable(Observable.create<Int> { emitter ->
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
                val total = body.contentLength()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var percent = -1
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // Only whole-percent changes are passed on, so the tip line updates at
                            // most 100 times.
                            if (total > 0 && done * 100 / total != percent.toLong()) {
                                percent = (done * 100 / total).toInt()
                                emitter.onNext(percent)
                            }
                        }
                    }
                }
            }
            emitter.onComplete()
        }.compose(RxSchedulers.ioToMainTransformer()).subscribe({
            tips.text = "正在下载 $it%"
        }, {
            downloading = false
            tips.text = tipText
            activity.showErrorToast("下载失败，请稍后重试")
        }, {
            downloading = false
            apkFile = file
            tips.text = tipText
            install(file)
        }))
    }

    /**
     * From Android 7 the installer gets a content URI from the app's file provider, as
     * AppUtil.pickImage hands files to the camera.
     */
    private fun install(file: File) {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(activity, "${activity.packageName}.fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
