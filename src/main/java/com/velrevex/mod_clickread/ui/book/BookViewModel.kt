/*
 * Lists Ali books and their tag trees for the click-read page, keeping the third-party access
 * token in the shared ContentUrls.accessToken. fetchAliToken must succeed before loadBooks can do
 * anything; on success it starts loadBooks itself. onCleared clears the token, so the next
 * ViewModel fetches a new one. Each loadBooks call reads tagId and keyword as they stand at that
 * moment. loadTags publishes the tag list through tagsLiveData, with an added "all" entry at each
 * level.
 */
package com.velrevex.mod_clickread.ui.book

import androidx.lifecycle.MutableLiveData
import app.content.ContentUrls
import app.course.third.BookRepository
import app.channel.ChannelConfig
import app.ads.getStringRes
import app.util.Logger
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.third.AliBook
import com.velrevex.common.ui.base.mvvm.BasePageViewModel
import com.velrevex.mod_clickread.R

class BookViewModel : BasePageViewModel() {
    /**
     * Lazy, so the repository is built on the first request.
     */
    private val repository by lazy { BookRepository() }
    val tagsLiveData by lazy { MutableLiveData<List<ChainTag>?>() }
    val bookLiveData by lazy { MutableLiveData<List<AliBook>?>() }
    var tagId: String? = null
    var keyword: String? = null

    init {
        // 通过年级校验时只使用指定标签
        if (ChannelConfig.isGradeCheckPassed()) {
            // Pins the book filter to the placeholder tag, and loadTags applies the same check to
            // show only that tag.
            tagId = ChannelConfig.placeholderOne
        }
    }

    // 先去第三方获取token
    fun fetchAliToken() {
        // 全局token已经获取成功,不需要获取第二次
        val token = ContentUrls.accessToken
        // An existing token returns without calling loadBooks, so in that case the caller must
        // load the books itself.
        if (!token.isNullOrEmpty()) {
            return
        }

        val body = ChannelConfig.uid

        subscribeEntity(
            repository.fetchAliToken(body),
            onSuccess = {

                val accessToken = it?.data?.accessToken
                if (it?.data != null && accessToken != null) {
                    ContentUrls.accessToken = accessToken
                    loadBooks()
                } else {
                    // Status 3 carries the failure text, and no books are loaded.
                    uiState.updateState(3, getStringRes(R.string.clickread_get_data_fail))
                }

                Logger.logDebug("BookViewModel", "fetchAliToken=${!ContentUrls.accessToken.isNullOrEmpty()}")

            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the shared token makes the next fetchAliToken request a fresh one.
        ContentUrls.accessToken = null
    }

    /**
     * Returns value with an "all" tag prepended at each level, whose content is the distinct
     * children of that level, and null input stays null. For example, [A{a1,a2}, B{a2,b1}] becomes
     * [all{a1,a2,b1}, A, B], and then A and B each get their own all entry. Duplicates are judged
     * by ChainTag equality.
     */
    fun insertAllTag(value: MutableList<ChainTag>?): MutableList<ChainTag>? {
        val all = mutableListOf<ChainTag>()
        value?.forEach {
            it?.content?.forEach { tag ->
                if (!all.contains(tag)) {
                    all.add(tag)
                }
            }
        }
        val allTag = ChainTag(null, "全部", null, all, -1)
        // The contains check stops a second all tag when the list already holds an equal one.
        if (value?.contains(allTag) == false) {
            value.add(0, allTag)
        }

        value?.forEach {
            if (it?.content?.isNotEmpty() == true) {
                insertAllTag(it.content as MutableList<ChainTag>?)
            }
        }

        return value
    }

    fun loadBooks(isDrawBook: Boolean = false) {
        // 必须先有 token
        val token = ContentUrls.accessToken
        // Without a token the call silently does nothing.
        if (token.isNullOrEmpty()) {
            return
        }

        subscribeEntity(
            repository.fetchAliBooks(
                accessToken = token,
                gradeId = tagId,
                subjectId = keyword,
                versionId = null,
                showAll = isDrawBook
            ),

            showLoading = true,

            onSuccess = {
                bookLiveData.value = it?.data?.list
            }
        )
    }

    fun loadTags() {
        subscribeEntity(
            repository.fetchChainTags(xueduan_id = ChannelConfig.placeholderName),
            showLoading = true,

            onSuccess = {
                if (ChannelConfig.isGradeCheckPassed()) {
                    // If no chain id matches the placeholder, tagsLiveData is not updated.
                    it?.data?.list?.forEach { chain ->
                        if (chain?.id == ChannelConfig.placeholderOne) {
                            val tagList = mutableListOf<ChainTag>()
                            tagList.add(chain)
                            tagsLiveData.value = insertAllTag(tagList)
                        }
                    }
                    // Skips publishing the full tag list.
                    return@subscribeEntity
                }

                tagsLiveData.value = insertAllTag(it?.data?.list)
            }
        )
    }
}
