/*
 * Turns a URL string into a media source, choosing DASH, SmoothStreaming, HLS or the fallback
 * ProgressiveMediaSource from inferContentType. Each call wraps the shared data source factory in a
 * DefaultDataSourceFactory.
 */
package app.player.exo.source

import android.content.Context
import android.net.Uri
import com.google.common.base.Ascii
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.regex.Pattern

class MediaSourceBuilder(private val context: Context) {
    private val userAgent by lazy { Util.getUserAgent(context, context.applicationInfo.name) }
    /**
     * Built on first use and reused by every later source from this builder.
     */
    private val dataSourceFactory by lazy { DefaultHttpDataSourceFactory(userAgent, null, 8 * 1000, 8 * 1000, true) }

    fun buildMediaSource(uriStr: String?, headers: Map<String, String>? = null): MediaSource? {
        val uri = Uri.parse(uriStr)
        // uriStr must be non-null; the !! throws otherwise.
        val type = inferContentType(uriStr!!)

        val factory = DefaultDataSourceFactory(context, dataSourceFactory)
        return when (type) {
            1 -> SsMediaSource.Factory(factory).createMediaSource(uri)
            0 -> DashMediaSource.Factory(factory).createMediaSource(uri)
            2 -> HlsMediaSource.Factory(factory).createMediaSource(uri)
            // Type 3 and any unexpected value use the same fallback.
            3 -> ProgressiveMediaSource.Factory(factory).createMediaSource(uri)
            else -> ProgressiveMediaSource.Factory(factory).createMediaSource(uri)
        }
    }

    /**
     * 从视频链接判断视频类型
     *
     * @return 0 DASH，1 SmoothStreaming，2 HLS，3 其他
     */
    fun inferContentType(fileName: String): Int {
        val mFileName = Ascii.toLowerCase(fileName)
        // Checks run in order, case-insensitively, on the whole string, so a query suffix defeats
        // them: "v.m3u8?t=1" gives 3, while "v.ism/manifest(format=mpd)" gives 1.
        return when {
            mFileName.endsWith(".mpd") -> 0
            mFileName.endsWith(".m3u8") -> 2
            Pattern.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?", mFileName) -> 1
            else -> 3
        }
    }
}
