/*
 * Room DAO implementation for the home_nav_tab cache table, whose methods run through
 * CoroutinesRoom.execute and so complete through the passed Continuation. insertTabs writes
 * NavTabCache rows with insert-or-replace inside one transaction, and getAllTabs maps at most one
 * row back into a NavTabCache. Each read takes its query statement from a pool and releases it
 * when done.
 */
package app.home.cache.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrevex.mod.home.ui.bean.NavTabCache;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NavTabDaoImpl implements NavTabDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<NavTabCache> insertionAdapter;

  public NavTabDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<NavTabCache>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one replace it instead of
        // aborting the whole batch.
        return "INSERT OR REPLACE INTO `home_nav_tab` (`app_version_code`,`tab_json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavTabCache value) {
        stmt.bindLong(1, value.getAppVersionCode());
        // bindString does not accept null, so a null tab_json is bound as SQL NULL instead.
        if (value.getTabJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTabJson());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<NavTabCache>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `home_nav_tab` WHERE `app_version_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavTabCache value) {
        stmt.bindLong(1, value.getAppVersionCode());
      }
    };
  }

  @Override
  public Object insertTabs(final NavTabCache[] tab,
      Continuation<? super Unit> continuation) {
    // The true flag marks this call as transactional; the explicit begin, success mark and finally
    // end make the batch all-or-nothing: if any insert throws, endTransaction runs without the
    // success mark and rolls everything back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertionAdapter.insert(tab);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllTabs(Continuation<? super NavTabCache> continuation) {
    final String _sql = "SELECT * FROM home_nav_tab";
    // The 0 is the number of bind arguments; the pooled statement is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<NavTabCache>() {
      @Override
      public NavTabCache call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
          final int _cursorIndexOfTabJson = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_json");
          final NavTabCache _result;
          // Only the first row is read and the query has no ORDER BY, so with several rows which
          // one comes back is not fixed; an empty table returns null.
          if(_cursor.moveToFirst()) {
            final int _tmpAppVersionCode;
            _tmpAppVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
            final String _tmpTabJson;
            _tmpTabJson = _cursor.getString(_cursorIndexOfTabJson);
            _result = new NavTabCache(_tmpAppVersionCode,_tmpTabJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
