package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpaper.ContactUsActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.application.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lib.app.main.base.BaseFragment;

public class SettingsAndScreensTest extends AppTest {

    private MainActivity settings() {
        SplashActivity.loadCategoryData(Robolectric.buildActivity(SplashActivity.class).get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_setting).performClick();
        idle(500);
        return main;
    }

    private static Intent tap(MainActivity main, int row) {
        BaseFragment.lastClickTime = 0;
        main.findViewById(row).performClick();
        idle(500);
        return next(main);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        BFYConfig.params.setProperty("privacyUrl", "https://privacy.example/");
        MainActivity main = settings();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), text(main, R.id.text_view_app_name));
        assertEquals("版本 1.0.0/1.0.0", text(main, R.id.tvVersionCode));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, tap(main, R.id.push_contact)).setup().get();
        assertEquals("feedback@wallpaper.example", text(contact, R.id.tv_email));
        PrecautionsActivity precautions = Robolectric.buildActivity(PrecautionsActivity.class, tap(main, R.id.push_attention)).setup().get();
        assertEquals("通过feedback@wallpaper.example告知我们", precautions.tv_email_1.getText().toString());
        assertEquals(Intent.ACTION_VIEW, tap(main, R.id.push_termsofuse).getAction());
        assertEquals("https://privacy.example/", tap(main, R.id.push_privacy).getDataString());
    }

    @Test
    public void checkingForUpdatesSaysLatestOrOffersTheNewVersion() {
        MainActivity main = settings();
        tap(main, R.id.push_update);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        BFYConfig.params.setProperty("updateVersion", "2");
        main = settings();
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
        tap(main, R.id.push_update);
        assertEquals("发现新版本", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void thePrivacyDotsShowForANewPolicyAndHideAfterTheTap() {
        BFYConfig.params.setProperty("PrivacyPolicy", "0");
        MainActivity unchanged = settings();
        assertEquals(View.GONE, unchanged.viewTag.getVisibility());
        assertEquals(View.GONE, unchanged.settingFragment.iv_point.getVisibility());

        BFYConfig.params.setProperty("PrivacyPolicy", "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        SplashActivity.loadCategoryData(Robolectric.buildActivity(SplashActivity.class).get());
        MainActivity main = controller.setup().get();
        main.findViewById(R.id.rl_main_setting).performClick();
        idle(500);
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());
        assertEquals(View.VISIBLE, main.settingFragment.iv_point.getVisibility());
        tap(main, R.id.push_privacy);
        assertEquals(View.GONE, main.settingFragment.iv_point.getVisibility());
        controller.pause().resume();
        assertEquals(View.GONE, main.viewTag.getVisibility());
    }

    @Test
    public void aTemplateRowTapShowsItsPosition() {
        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class).setup().get();
        RecyclerView list = rename.rv_template;
        assertEquals(99, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("点击位置:2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTestScreenShowsOneBannerPagePerConfiguredUrl() {
        BFYConfig.params.setProperty("bannerUrls", "[\"http://images.example/风景/天空之境/0001.jpg\",\"http://images.example/风景/天空之境/0002.jpg\"]");
        SplashActivity.loadCategoryData(Robolectric.buildActivity(SplashActivity.class).get());
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(2, test.banner.getRealCount());
    }

    @Test
    public void returningToTheForegroundShowsTheSplashAdOnlyWithOaid() {
        SplashActivity.loadCategoryData(Robolectric.buildActivity(SplashActivity.class).get());
        App.getInstance().initSdk();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().start();
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(SplashAdActivity.class, ad).setup().get().isFinishing());

        App.getInstance().giveOaid = true;
        SplashAdActivity shown = Robolectric.buildActivity(SplashAdActivity.class, ad).create().get();
        assertFalse(shown.isFinishing());
        idle(100);
        assertTrue(shown.isFinishing());
    }
}
