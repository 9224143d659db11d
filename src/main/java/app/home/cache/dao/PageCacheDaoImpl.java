/*
 * Room DAO implementation for the home_page_area cache, storing page_area_json strings per
 * page_code. insertPages upserts a batch of PageCache rows in one transaction, and getPageByCode
 * binds the code, reads at most one matching row and returns it as a PageCache, or null. Both run
 * through CoroutinesRoom.execute and finish through the passed Continuation.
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

import com.velrevex.mod.home.ui.bean.PageCache;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageCacheDaoImpl implements PageCacheDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<PageCache> insertionAdapter;

  public PageCacheDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PageCache>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row overwrite the stored one instead of aborting the
        // batch.
        return "INSERT OR REPLACE INTO `home_page_area` (`page_code`,`page_area_json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCache value) {
        // Either column may be null; bindString cannot take null, so each is bound as SQL NULL
        // when absent.
        if (value.getPageCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageCode());
        }
        if (value.getPageAreaJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPageAreaJson());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<PageCache>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `home_page_area` WHERE `page_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCache value) {
        if (value.getPageCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageCode());
        }
      }
    };
  }

  @Override
  public Object getPageByCode(final String code,
      Continuation<? super PageCache> continuation) {
    // SQLite column names are case-insensitive, so PAGE_CODE matches the page_code column.
    final String _sql = "SELECT * FROM home_page_area WHERE PAGE_CODE =?";
    // One slot is reserved for the single placeholder and filled at index 1, since bind indexes
    // start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and NULL = NULL is not true in SQL, so a null code finds no row and
    // the method returns null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // false: this read runs outside a transaction.
    return CoroutinesRoom.execute(database, false, new Callable<PageCache>() {
      @Override
      public PageCache call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "page_code");
          final int _cursorIndexOfPageAreaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "page_area_json");
          final PageCache _result;
          // Only the first matching row is used; with no match the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpPageCode;
            _tmpPageCode = _cursor.getString(_cursorIndexOfPageCode);
            final String _tmpPageAreaJson;
            _tmpPageAreaJson = _cursor.getString(_cursorIndexOfPageAreaJson);
            _result = new PageCache(_tmpPageCode,_tmpPageAreaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the pooled statement, so it is acquired anew on every call instead
          // of kept.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPages(final PageCache[] pages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // All pages are written in one transaction: if one insert throws, endTransaction runs
          // without the success mark and none are kept.
          insertionAdapter.insert(pages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
