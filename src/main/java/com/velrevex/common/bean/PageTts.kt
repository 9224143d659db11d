/*
 * Holds the TTS lines for each page, parsed by Gson from the JSON "list" field, and picks a random
 * line for a route. Routes map to page ids through pageIdMap. getRandomTtsByFlag looks up that id
 * and scans the pages for the first one with the same id and a non-null ttsList.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import app.util.Logger
import com.google.gson.annotations.SerializedName

@Keep
data class PageTts constructor(
    @SerializedName("list") private val pages: List<Page>?
) {

    @Keep
    data class Page constructor(
        @SerializedName("page_id") val pageId: Int,
        @SerializedName("page_name") val pageName: String?,
        @SerializedName("tts_list") val ttsList: List<Command>?
    ) {
        @Keep
        data class Command constructor(
            @SerializedName("tts_id") val ttsId: String?, val content: String?
        )

        companion object {
            //从0开始的页面没有tts
            val pageIdMap: Map<String, Int> by lazy {
                mapOf(
                    "/mod_home/main" to 1,
                    "/mod_course/player" to 2,
                    "/mod_pay/vip" to 4,
                    "/mod_course/subject" to 5,
                    "/mod_user/exchange" to 7,
                    "/mod_user/ordering_records" to 8,
                )
            }

            fun isPageHasTts(route: String?): Boolean {
                val key = pageIdMap[route]
                // This equals key != null && key != 0, so it is true only for a route listed in
                // pageIdMap with a non-zero id.
                return (key == null || key != 0) && key != null
            }
        }
    }

    fun getRandomTtsByFlag(flag: String): String? {
        Logger.logChunked(
            "啊实打实打算", "$flag ${Page.pageIdMap[flag]} "
        )
        // A flag missing from pageIdMap gives a null id here.
        val pageID = Page.pageIdMap[flag]
        pages?.forEach { page ->
            if (page?.pageId == pageID) {
                page?.ttsList?.let {
                    // A matching page with an empty list ends the search with null, while a null
                    // list lets the scan go on to later pages.
                    if (it.isEmpty()) return null
                    // Math.random() lies in [0, 1), so the index always stays below size; for
                    // example, size 3 and 0.7 give 2.1, which truncates to 2.
                    val content = it[(Math.random() * it.size).toInt()].content
                    Logger.logChunked("啊实打实打算", "$content} ")
                    return content
                }
            }
        }
        return null
    }
}
