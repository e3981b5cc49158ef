/*
 * Implements UserDao against a Room database and adds a delete method. Each write runs in its own
 * transaction through a statement adapter, which turns UserInfo list fields into strings via
 * ListConverters. findById reads one row through a cursor and turns the stored strings back into
 * lists. Each statement's SQL fixes the column order, and every bind method must fill the numbered
 * parameters in that same order.
 */
package app.userinfo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.HomeRepository;
import app.ads.ListConverters;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  // The database that every statement and transaction in this class runs against.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  public final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  public final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  // Builds the three statement adapters once. Each one supplies its SQL and binds a UserInfo's
  // fields into the numbered parameters.
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new row id, and OR ABORT makes a
        // clash with an existing id fail the statement with an exception.
        return "INSERT OR ABORT INTO `users` (`id`,`dataList`,`collectImageUrls`,`lookImageUrls`,`lastTimeImageUrls`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        // Parameters 2 to 5 hold list fields stored as strings, and a null string from the
        // converter is bound as SQL NULL.
        final String _tmp = ListConverters.fromImageLinks(value.getDataList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = ListConverters.fromStringList(value.getCollectImageUrls());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = ListConverters.fromStringList(value.getLookImageUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = ListConverters.fromImageLinks(value.getLastTimeImageUrls());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: parameter 1 writes the column back with the same value, and
        // parameter 6 selects the row in the WHERE clause.
        return "UPDATE OR ABORT `users` SET `id` = ?,`dataList` = ?,`collectImageUrls` = ?,`lookImageUrls` = ?,`lastTimeImageUrls` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = ListConverters.fromImageLinks(value.getDataList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = ListConverters.fromStringList(value.getCollectImageUrls());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = ListConverters.fromStringList(value.getLookImageUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = ListConverters.fromImageLinks(value.getLastTimeImageUrls());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final UserInfo user) {
    // Checks that no Room coroutine transaction is active on this thread before a blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id, for example 1 for the first row in an empty table.
      long _result = __insertionAdapterOfUserInfo.insertAndReturnId(user);
      // Marked successful only after the insert returns, so if it throws, endTransaction in
      // finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public int delete(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows deleted, which is 0 when no row has that id.
      _total += __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Counts the rows the UPDATE changed; 0 means no row matched the id, and UserInfoRepository
      // logs that as a failure.
      _total += __updateAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public app.userinfo.UserInfo findById(int userId) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    // Takes a pooled query object with one parameter slot, which is handed back to the pool in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs the query straight into a cursor, without copying rows and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks columns up by name, so a table missing any of the five columns throws here instead
      // of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "dataList");
      final int _cursorIndexOfCollectImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "collectImageUrls");
      final int _cursorIndexOfLookImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "lookImageUrls");
      final int _cursorIndexOfLastTimeImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeImageUrls");
      final app.userinfo.UserInfo _result;
      // Only the first row is read; id is the primary key, so at most one row matches, and no row
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new app.userinfo.UserInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final List<HomeRepository.ImageLink> _tmpDataList;
        final String _tmp;
        // SQL NULL is passed on as a null string, leaving it to the converter to choose the list
        // value.
        if (_cursor.isNull(_cursorIndexOfDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataList);
        }
        _tmpDataList = ListConverters.toImageLinks(_tmp);
        _result.setDataList(_tmpDataList);
        final List<String> _tmpCollectImageUrls;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCollectImageUrls)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCollectImageUrls);
        }
        _tmpCollectImageUrls = ListConverters.toStringList(_tmp_1);
        _result.setCollectImageUrls(_tmpCollectImageUrls);
        final List<String> _tmpLookImageUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLookImageUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLookImageUrls);
        }
        _tmpLookImageUrls = ListConverters.toStringList(_tmp_2);
        _result.setLookImageUrls(_tmpLookImageUrls);
        final List<HomeRepository.ImageLink> _tmpLastTimeImageUrls;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastTimeImageUrls)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLastTimeImageUrls);
        }
        _tmpLastTimeImageUrls = ListConverters.toImageLinks(_tmp_3);
        _result.setLastTimeImageUrls(_tmpLastTimeImageUrls);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter instances need to be supplied from outside;
  // ListConverters is called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
