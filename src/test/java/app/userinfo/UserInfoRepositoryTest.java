package app.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.vr9.cv62.tvl.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.HomeRepository;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserInfoRepositoryTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @After
    public void closeDatabase() {
        AppDatabase.getInstance(activity).close();
        AppDatabase.instance = null;
    }

    @Test
    public void storedUserKeepsItsListsAcrossAnUpdate() throws Exception {
        assertNull(UserInfoRepository.queryUserInfo(activity));

        long id = UserInfoRepository.executor.submit(() -> AppDatabase.getInstance(activity).userDao().insert(new UserInfo())).get();
        assertEquals(1, id);

        UserInfo user = UserInfoRepository.queryUserInfo(activity);
        assertEquals(Collections.emptyList(), user.getCollectImageUrls());
        HomeRepository.ImageLink link = new HomeRepository.ImageLink();
        link.title = "山光水色";
        link.count = 61;
        link.base = "风景";
        user.addCollectImageUrl("http://images.example/风景/山光水色/0001_small.jpg");
        user.addLookImageUrl("http://images.example/风景/山光水色/0002_small.jpg");
        user.setDataList(Arrays.asList(link));
        user.setLastTimeImageUrls(Arrays.asList(link));
        UserInfoRepository.updateUserInfo(user, activity);

        UserInfo stored = UserInfoRepository.queryUserInfo(activity);
        assertEquals(user.getCollectImageUrls(), stored.getCollectImageUrls());
        assertEquals(user.getLookImageUrls(), stored.getLookImageUrls());
        assertEquals(Arrays.asList(link), stored.getDataList());
        assertEquals(Arrays.asList(link), stored.getLastTimeImageUrls());
    }
}
