package com.velrevex.mod.home.ui.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * home nav tab cache
 */
@Entity(tableName = "home_nav_tab")
@Keep
data class NavTabCache(
        @PrimaryKey
        @ColumnInfo(name = "app_version_code")
        var appVersionCode: Int,
        @ColumnInfo(name = "tab_json")
        var tabJson: String
)
