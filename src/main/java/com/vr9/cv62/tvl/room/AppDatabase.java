/*
 * Room database with UserInfo as its one entity, version 1. getInstance builds it lazily under the
 * name "app_database" and returns the same instance afterwards.
 */
package com.vr9.cv62.tvl.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.userinfo.UserDao;
import app.userinfo.UserInfo;

/**
 * The app's one Room database; Room builds it through the hand-written AppDatabase_Impl.
 */
@Database(entities = {UserInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // volatile so other threads see the fully built instance under double-checked locking.
    public static volatile AppDatabase instance;

    public abstract UserDao userDao();

    public static AppDatabase getInstance(Context context) {
        // The outer check skips the lock once built; the inner one keeps two threads from each
        // building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used, so no activity is held by the singleton.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
                }
            }
        }
        return instance;
    }
}
