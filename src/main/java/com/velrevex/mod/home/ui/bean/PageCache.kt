package com.velrevex.mod.home.ui.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 页面区域列表 json 缓存
 */
@Entity(tableName = "home_page_area")
@Keep
data class PageCache(
        @PrimaryKey
        @ColumnInfo(name = "page_code")
        var pageCode: String,
        @ColumnInfo(name = "page_area_json")
        var pageAreaJson: String
)
