package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.HomeRepository;
import app.image.ImageListFragment;
import app.userinfo.UserInfo;
import app.userinfo.UserInfoRepository;

import java.util.Arrays;
import java.util.List;

public class SplashActivityTest extends AppTest {

    private SplashActivity answerAgreement(Intent intent, int button) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle(20000);
        return splash;
    }

    @Test
    public void agreeingLeadsToTheMainScreenWithTheCategoryDataLoaded() {
        Intent next = next(answerAgreement(null, AlertDialog.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, HomeRepository.getInstance().getLatestLinks().size());
        assertEquals("风景", HomeRepository.getInstance().getSceneryLinks().get(0).getBaseUrl());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tb) instanceof HomeFragment);
        assertEquals(22, main.homeFragment.adapter.getItemCount());
    }

    @Test
    public void aSecondLaunchKeepsTheGroupsStillOfferedAndTheLatestPageListsOnlyTheImagesAddedSince() throws Exception {
        BFYConfig.params.setProperty("animal", "[{\"name\":\"汪星人\",\"num\":4},{\"name\":\"喵星人\",\"num\":2}]");
        answerAgreement(null, AlertDialog.BUTTON_POSITIVE);
        UserInfoRepository.executor.submit(() -> {}).get();
        BFYConfig.params.setProperty("animal", "[{\"name\":\"汪星人\",\"num\":6}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        idle(20000);

        UserInfo stored = UserInfoRepository.queryUserInfo(main);
        assertEquals(19, stored.getLastTimeImageUrls().size());
        assertEquals(4, pet(stored.getLastTimeImageUrls()).getCount());
        assertEquals(19, stored.getDataList().size());
        assertEquals(6, pet(stored.getDataList()).getCount());

        main.findViewById(R.id.rl_main_two).performClick();
        idle(1000);
        ImageListFragment whole = (ImageListFragment) main.tabTwoFragment.getChildFragmentManager().findFragmentByTag("f0");
        List<String> added = Arrays.asList("http://images.example/动物萌宠/汪星人/0005_small.jpg", "http://images.example/动物萌宠/汪星人/0006_small.jpg");
        assertEquals(added, whole.imageUrls);
        row(whole.recyclerView, 0).performClick();
        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, next(main)).setup().get();
        assertEquals(Arrays.asList("http://images.example/动物萌宠/汪星人/0005.jpg", "http://images.example/动物萌宠/汪星人/0006.jpg"), details.images);
    }

    private static HomeRepository.ImageLink pet(List<HomeRepository.ImageLink> links) {
        HomeRepository.ImageLink found = null;
        for (HomeRepository.ImageLink link : links) {
            assertTrue(!link.getTitle().equals("喵星人"));
            if (link.getTitle().equals("汪星人")) found = link;
        }
        return found;
    }

    @Test
    public void disagreeingFinishes() {
        assertTrue(answerAgreement(null, AlertDialog.BUTTON_NEGATIVE).isFinishing());
    }

    @Test
    public void onlyWatchingOpensTheBrowseOnlyScreen() {
        assertEquals(OnlyWatchActivity.class.getName(), next(answerAgreement(null, AlertDialog.BUTTON_NEUTRAL)).getComponent().getClassName());
    }

    @Test
    public void aNotificationLaunchEndsOnItsPage() {
        Intent launch = new Intent().putExtra("url", "https://news.example/a").putExtra("title", "壁纸上新了快来看");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(answerAgreement(launch, AlertDialog.BUTTON_POSITIVE))).setup().get();

        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, next(main)).setup().get();
        assertEquals("https://news.example/a", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("壁纸上新了", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void thePermissionStepContinuesTheFlowWithItsResult() {
        BFYConfig.params.setProperty("isApplyInitPermission", "true");
        SplashActivity splash = answerAgreement(null, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(null, shadowOf(splash).peekNextStartedActivityForResult().intent.getComponent());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash.onRequestPermissionsResult(1315, splash.REQUIRED_PERMISSIONS, new int[]{-1, -1, PackageManager.PERMISSION_GRANTED});
        idle(20000);
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
