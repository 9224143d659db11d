/*
 * Room data-access interface for cached navigation tabs: inserts replace rows whose keys conflict,
 * and the read returns one NavTabCache from home_nav_tab.
 */
package app.home.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.velrevex.mod.home.ui.bean.NavTabCache

@Dao
interface NavTabDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTabs(pages: Array<NavTabCache>)

    @Query("SELECT * FROM home_nav_tab")
    suspend fun getAllTabs(): NavTabCache
}
