/*
 * Declares the Room data access methods for the users table: insert, look up by id, and update.
 */
package app.userinfo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface UserDao {

    @Insert
    long insert(UserInfo user);

    @Query("SELECT * FROM users WHERE id = :userId")
    UserInfo findById(int userId);

    @Update
    int update(UserInfo user);

}
