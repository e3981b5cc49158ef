package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.application.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {

    private MainActivity start() {
        SplashActivity.loadCategoryData(Robolectric.buildActivity(SplashActivity.class).get());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsShowTheirFragments() {
        MainActivity main = start();
        main.findViewById(R.id.rl_main_three).performClick();
        idle(500);
        assertTrue(main.tabThreeFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        assertTrue(main.rbt_main_three.isChecked());
        main.findViewById(R.id.rl_main_two).performClick();
        idle(500);
        assertTrue(main.tabTwoFragment.isVisible());
        main.findViewById(R.id.rl_main_setting).performClick();
        idle(500);
        assertTrue(main.settingFragment.isVisible());
        main.findViewById(R.id.rl_main_home).performClick();
        idle(500);
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.settingFragment.isVisible());
    }

    @Test
    public void theNotificationDialogAsksOnceWhileNotificationsAreOff() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        start();
        idle(1000);
        AlertDialog asked = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("开启通知", shadowOf(asked).getTitle());
        start();
        idle(1000);
        assertSame(asked, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(main.isFinishing());
        main.lastBackPressTime -= 2500;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void inTheBackgroundLocalNotificationsRepeatUntilTheAppReturns() {
        BFYConfig.params.setProperty("notifyLocalJson", "[{\"title\":\"A\",\"content\":\"a\",\"url\":\"https://n.example/a\"},{\"title\":\"B\",\"content\":\"b\",\"url\":\"https://n.example/b\"}]");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.loadLocalNotifyJson();
        SplashActivity.loadCategoryData(splash);
        App.getInstance().initSdk();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        controller.pause().stop();
        idle(5500);
        Notification first = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A", shadowOf(first).getContentTitle());
        Intent open = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://n.example/a", open.getStringExtra("url"));
        idle(40000);
        assertEquals("B", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());

        controller.start().resume();
        manager.cancelAll();
        idle(100000);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
