/*
 * Room data-access interface for cached page areas: inserts replace rows whose keys conflict, and
 * a lookup by PAGE_CODE gives null when no row matches.
 */
package app.home.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.velrevex.mod.home.ui.bean.PageCache

@Dao
interface PageCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPages(pages: Array<PageCache>)

    @Query("SELECT * FROM home_page_area WHERE PAGE_CODE =:pageCode")
    suspend fun getPageByCode(pageCode: String): PageCache?

}
