/*
 * Provides the Room database behind the home screen cache, holding two tables that each keep one
 * JSON text per key: navigation tabs keyed by app_version_code and page areas keyed by page_code.
 * createOpenHelper wires a callback that creates, drops and validates those tables at schema
 * version 1, and onOpen hands the opened database to the invalidation tracker built in
 * createInvalidationTracker. clearAllTables empties both tables in one transaction and then
 * compacts the file. The two DAOs are created lazily on first request and then shared.
 */
package com.velrevex.mod.home.ui.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.home.cache.dao.NavTabDao;
import app.home.cache.dao.NavTabDaoImpl;
import app.home.cache.dao.PageCacheDao;
import app.home.cache.dao.PageCacheDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Both DAO fields start null and are filled on first request; volatile makes a filled field
 * visible to other threads without locking.
 */
public final class HomeDataBase_Impl extends HomeDataBase {
  public volatile NavTabDao navTabDao;

  public volatile PageCacheDao pageAreaDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version. RoomOpenHelper also receives the identity hash written
    // below plus a second hash, and compares them with the stored value when an existing file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_nav_tab` (`app_version_code` INTEGER NOT NULL, `tab_json` TEXT NOT NULL, PRIMARY KEY(`app_version_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_page_area` (`page_code` TEXT NOT NULL, `page_area_json` TEXT NOT NULL, PRIMARY KEY(`page_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row however often
        // creation runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdcdf238a14f1881b0f86cfe359af268')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and each registered
        // callback is told the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `home_nav_tab`");
        _db.execSQL("DROP TABLE IF EXISTS `home_page_area`");
        if (HomeDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = HomeDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            HomeDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (HomeDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = HomeDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            HomeDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and invalidation tracker are set before user callbacks run, so a callback
        // that queries or observes finds a working database.
        HomeDataBase_Impl.this.mDatabase = _db;
        HomeDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (HomeDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = HomeDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            HomeDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, so leftover FTS sync triggers cannot fire while tables
        // change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHomeNavTab = new HashMap<String, TableInfo.Column>(2);
        // The arguments are column name, SQL type, not-null, position in the primary key (1 for
        // the only key column, 0 for a non-key column) and no default value.
        _columnsHomeNavTab.put("app_version_code", new TableInfo.Column("app_version_code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeNavTab.put("tab_json", new TableInfo.Column("tab_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeNavTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeNavTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeNavTab = new TableInfo("home_nav_tab", _columnsHomeNavTab, _foreignKeysHomeNavTab, _indicesHomeNavTab);
        final TableInfo _existingHomeNavTab = TableInfo.read(_db, "home_nav_tab");
        // A mismatch returns at once with the expected and found descriptions, so home_page_area
        // is checked only when home_nav_tab matches.
        if (! _infoHomeNavTab.equals(_existingHomeNavTab)) {
          return new RoomOpenHelper.ValidationResult(false, "home_nav_tab(com.velrevex.mod.home.ui.bean.NavTabCache).\n"
                  + " Expected:\n" + _infoHomeNavTab + "\n"
                  + " Found:\n" + _existingHomeNavTab);
        }
        final HashMap<String, TableInfo.Column> _columnsHomePageArea = new HashMap<String, TableInfo.Column>(2);
        _columnsHomePageArea.put("page_code", new TableInfo.Column("page_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomePageArea.put("page_area_json", new TableInfo.Column("page_area_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePageArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePageArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomePageArea = new TableInfo("home_page_area", _columnsHomePageArea, _foreignKeysHomePageArea, _indicesHomePageArea);
        final TableInfo _existingHomePageArea = TableInfo.read(_db, "home_page_area");
        if (! _infoHomePageArea.equals(_existingHomePageArea)) {
          return new RoomOpenHelper.ValidationResult(false, "home_page_area(com.velrevex.mod.home.ui.bean.PageCache).\n"
                  + " Expected:\n" + _infoHomePageArea + "\n"
                  + " Found:\n" + _existingHomePageArea);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cdcdf238a14f1881b0f86cfe359af268", "0e38ca6131f25d9b83ade4260eeb518d");
    // The file name comes from the configuration, and the helper factory supplied there builds the
    // actual helper around the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only the two named tables are tracked and writes to them
    // notify observers of those names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_nav_tab","home_page_area");
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so the call is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in either leaves both tables unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `home_nav_tab`");
      _db.execSQL("DELETE FROM `home_page_area`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete: endTransaction commits or rolls back, the full checkpoint
      // moves the write-ahead log back into the main file, and VACUUM runs only outside an
      // enclosing transaction because SQLite rejects it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NavTabDao navTabCacheDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // null check under the lock keeps two threads from each creating one.
    if (navTabDao != null) {
      return navTabDao;
    } else {
      synchronized(this) {
        if(navTabDao == null) {
          navTabDao = new NavTabDaoImpl(this);
        }
        return navTabDao;
      }
    }
  }

  @Override
  public PageCacheDao pageCacheDao() {
    // Same pattern as navTabCacheDao, keeping the page cache DAO in pageAreaDao.
    if (pageAreaDao != null) {
      return pageAreaDao;
    } else {
      synchronized(this) {
        if(pageAreaDao == null) {
          pageAreaDao = new PageCacheDaoImpl(this);
        }
        return pageAreaDao;
      }
    }
  }
}
