/*
 * Builds the Room database named wyt_home_db on the first call, keeps it in a field and returns
 * that same instance as HomeDataBase afterwards.
 */
package app.home.cache.dao

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase

import com.velrevex.mod.home.ui.db.HomeDataBase

object HomeDatabaseProvider {
    private var database: RoomDatabase? = null
    @Synchronized
    fun getDatabase(context: Application): HomeDataBase {
        if (database == null) {
            // Multi-instance invalidation passes table changes between instances, and destructive
            // fallback drops the stored data when the schema changes without a migration.
            database = Room.databaseBuilder(context, HomeDataBase::class.java, "wyt_home_db")
                .enableMultiInstanceInvalidation()
                .fallbackToDestructiveMigration()
                .build()
        }
        return database as HomeDataBase
    }
}
