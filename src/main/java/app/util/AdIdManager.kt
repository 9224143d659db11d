/*
 * Keeps a single lazily created instance that looks up ad IDs by tag in a list of ad entries. Each
 * tag's result is cached on first access, and unmatched tags produce a toast unless the channel's
 * custom-common flag is set.
 */
package app.util

import app.channel.ChannelConfig
import com.velrevex.common.bean.AdJson

class AdIdManager {
    /**
     * Starts empty and is exposed only through getAdList, so entries must be added before the
     * first getAdId call.
     */
    @get:JvmName("adListLazy") private val adList by lazy {
        val list = mutableListOf<AdJson.Ad>()
        list
    }

    /**
     * Each lazy keeps its first result, including null, so a tag read before the list is filled
     * stays null.
     */
    @get:JvmName("adId1Lazy") private val adId1 by lazy { findAdId("1") }
    private val adId2 by lazy { findAdId("2") }
    private val adId3 by lazy { findAdId("3") }
    @get:JvmName("adId4Lazy") private val adId4 by lazy { findAdId("4") }
    private val adId5 by lazy { findAdId("5") }

    companion object {
        private var instance: AdIdManager? = null

        fun obtainInstance(): AdIdManager? {
            if (instance == null) {
                instance = AdIdManager()
            }
            return instance
        }

        @Synchronized
        fun getInstance(): AdIdManager {
            return obtainInstance()!!
        }
    }

    fun getAdList() = adList

    /**
     * Returns the id of the first entry whose adId equals the tag, so with duplicate tags the
     * earliest wins; a null tag matches only an entry with a null adId.
     */
    fun findAdId(tag: String?): String? {
        for (ad in getAdList()) {
            if (tag == ad.adId) return ad.id
        }
        if (!ChannelConfig.isCustomCommonFlag()) {
            ToastUtils.show(AppContext.getContext(), "暂未配置广告ID：$tag")
        }
        return null
    }

    fun getAdId1() = adId1
    fun getAdId4() = adId4
}
