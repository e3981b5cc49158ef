/*
 * Runs UserInfo reads and writes on one background thread and makes the calling thread wait for
 * each result. The shared single-thread executor runs database calls one at a time in submission
 * order. Because each method blocks on Future.get, a call from the UI thread holds it until the
 * database answers.
 */
package app.userinfo;

import android.app.Activity;
import android.util.Log;

import com.vr9.cv62.tvl.room.AppDatabase;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UserInfoRepository {

    //用于数据库操作
    public static ExecutorService executor = Executors.newFixedThreadPool(1);


    /**
     * Returns the row with id 1, or null if that row does not exist, or a new empty UserInfo if
     * the task fails or the wait is interrupted.
     */
    public static UserInfo queryUserInfo(Activity activity) {
        UserInfo result = new UserInfo();
        Future<UserInfo> future = executor.submit(() -> {
            UserInfo user = AppDatabase.getInstance(activity).userDao().findById(1);
            return user;
        });
        try {
            result = future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static void updateUserInfo(UserInfo userInfo, Activity activity) {
        Future<Integer> future = executor.submit(() -> {
            int result = AppDatabase.getInstance(activity).userDao().update(userInfo);
            return result;
        });
        try {
            int res = future.get();
            // The count is positive only when a row with userInfo's id existed; 0 means nothing
            // was written.
            if (res > 0) {
                Log.i("userinfo_Recitation", "修改成功");
                Log.i("userinfo_Recitation", userInfo.toString());
            } else {
                Log.i("userinfo_Recitation", "修改失败");
                Log.i("userinfo_Recitation", userInfo.toString());
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }
}
