/*
 * Declares the Room database holding the NavTabCache and PageCache tables at schema version 1,
 * without exporting the schema, and exposes one DAO per table.
 */
package com.velrevex.mod.home.ui.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.home.cache.dao.NavTabDao
import app.home.cache.dao.PageCacheDao
import com.velrevex.mod.home.ui.bean.NavTabCache
import com.velrevex.mod.home.ui.bean.PageCache

@Database(
    entities = [NavTabCache::class, PageCache::class],
    exportSchema = false,
    version = 1
)
abstract class HomeDataBase : RoomDatabase() {
    abstract fun navTabCacheDao(): NavTabDao

    abstract fun pageCacheDao(): PageCacheDao
}
