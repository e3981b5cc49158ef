/*
 * Subclass of AppDatabase that Room's builder instantiates. createOpenHelper describes the schema:
 * it creates the users table and Room's master table holding the identity hash, and on each open
 * checks that the existing users table matches the expected columns. createInvalidationTracker
 * watches users, clearAllTables empties it, and userDao creates one UserDaoImpl on first use.
 */
package com.vr9.cv62.tvl.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.userinfo.UserDao;
import app.userinfo.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Written by hand in the form Room's processor gives (no annotation processor runs): creates the
 * users table for UserInfo and hands out the project's own UserDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile for the double-checked locking in userDao.
  public volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) must match the version 1 declared on AppDatabase; the two strings after the
    // delegate are the identity hash and legacy hash that RoomOpenHelper compares with
    // room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror UserInfo: an auto-increment id and four TEXT columns that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataList` TEXT, `lookImageUrls` TEXT, `collectImageUrls` TEXT, `lastTimeImageUrls` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the identity hash; it has to equal the first hash passed to
        // RoomOpenHelper or opening the database fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3a1f0e6c2d94f7a8e5b1c0d9f2a6e41')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only users, for destructive migrations; the master table is left.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Sets RoomDatabase's database field before the invalidation tracker is started on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the five columns.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(5);
        // The 1 marks id as the first primary key column; the 0 on the other columns marks them as
        // not part of the key.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("dataList", new TableInfo.Column("dataList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lookImageUrls", new TableInfo.Column("lookImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("collectImageUrls", new TableInfo.Column("collectImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lastTimeImageUrls", new TableInfo.Column("lastTimeImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Any difference in names, types, nullability or key positions fails validation, and the
        // message shows both versions.
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(app.userinfo.UserInfo).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3a1f0e6c2d94f7a8e5b1c0d9f2a6e41", "5f0c2d7e9a1b3c4d6e8f0a2b4c6d8e0f");
    // Uses the name given to the builder, "app_database" through AppDatabase.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; only users is tracked for change notifications.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "users");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction so it commits as one step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, the write-ahead log is checkpointed, then VACUUM reclaims space;
      // VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking once the DAO exists.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Second check under the lock keeps two threads from each creating a DAO.
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
