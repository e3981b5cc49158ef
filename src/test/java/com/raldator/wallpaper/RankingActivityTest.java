/*
 * Robolectric tests of how RankingActivity gates downloads: the storage permission request, the ad
 * offer that unlocks one image and records its URL in the AD_image preference, and the VIP
 * requirement from the fifth image on. Before each test the class registers itself with Glide as
 * the GlideUrl loader, so image requests go to a loopback HttpServer returning IMAGE and saved
 * files can be compared byte by byte. After each test Glide, the server and the static app state
 * are reset. Its static helpers start, idle, tap, agree and saved are shared with the other
 * activity tests in this package.
 */
package com.raldator.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.sun.net.httpserver.HttpServer;
import com.wallpaper.gallery.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lib.app.main.util.MessageEvent;
import lib.bus.event.core.MessageBus;
import wallpaper.core.common.util.UrlUtil;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

/** Glide's network stack (this loader) answers every image URL from a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest implements ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {

    /**
     * Body of every response; a downloaded file must equal these bytes exactly.
     */
    static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    /**
     * Prefix of the ranking's image URLs; the ranking's title and the image number follow it, as
     * in URL + "清纯美女/1.jpg".
     */
    static final String URL = "https://images.wallpaper.example/壁纸大全精选/分类/";
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Created per test and read by buildLoadData for its port.
     */
    HttpServer server;

    @Before
    public void serveImages() throws Exception {
        // Port 0 lets the system pick a free port, so tests never depend on a fixed one.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler ignores the request path and sends IMAGE with its exact length for any URL.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, IMAGE.length);
            exchange.getResponseBody().write(IMAGE);
            exchange.close();
        });
        server.start();
        // Replacing the GlideUrl to InputStream loader routes every network load through
        // buildLoadData below.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class, this);
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
        String local = url.toStringUrl().replaceFirst("https://[^/]+", "http://127.0.0.1:" + server.getAddress().getPort());
        return new LoadData<>(url, new HttpUrlFetcher(new GlideUrl(local), 5000));
    }

    @Override
    public boolean handles(GlideUrl url) {
        return true;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
        // Loader and factory are the same object, so Glide uses this test's server field.
        return this;
    }

    @Override
    public void teardown() {
    }

    @After
    public void stop() {
        // Glide.tearDown drops the instance holding the replaced loader, so the next test's Glide
        // is built again and registers that test's server.
        Glide.tearDown();
        server.stop(0);
        // vip and the activity list are static, so they are reset to keep one test's state out of
        // the next.
        app.vip = false;
        app.getInstance().activities.clear();
    }

    static RankingActivity start() {
        // The title becomes part of each image URL and of the AD_image entry.
        return Robolectric.buildActivity(RankingActivity.class, new Intent().putExtra("title", "清纯美女")).setup().get();
    }

    static void idle(int millis) {
        // Advances the main looper's clock and runs every task due within that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Each test restarts the clock: earlier tests' taps are forgotten. */
    static void tap(View view) {
        // Zeroing lastClickTime and moving the clock on a second keep this click from counting as
        // following another one; idle(0) then runs what the click posted.
        BaseActivity.lastClickTime = 0;
        idle(1000);
        view.performClick();
        idle(0);
    }

    static void agree() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** Waits for the count-th picture in the gallery folder and returns it. */
    static File saved(int count) throws InterruptedException {
        File[] files = null;
        // Polls up to 500 times, 20 ms apart, sleeping so the download thread can write and idling
        // so main-thread callbacks run, until the gallery folder holds at least count files.
        for (int i = 0; i < 500 && (files == null || files.length < count); i++) {
            Thread.sleep(20);
            idle(0);
            files = new File(UrlUtil.getImagePath("")).listFiles();
        }
        // Exactly count files must exist, so an extra save fails the test; the returned file is
        // the last in listing order.
        assertEquals(count, files.length);
        return files[count - 1];
    }

    @Test
    public void nonVipUnlocksThroughTheAdAfterThePermissionThenNeedsVipFromTheFifth() throws Exception {
        RankingActivity activity = start();
        // A start drawable on the download label is present while the image is locked and gone
        // once it is unlocked.
        assertNotNull(activity.tv_download.getCompoundDrawablesRelative()[0]);

        tap(activity.findViewById(R.id.rtl_download));
        agree();
        // The first agree accepts the explanation, after which the permission is requested with
        // code 196.
        assertEquals(196, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(196, STORAGE, new int[]{0, 0});
        idle(0);
        // After the grant a second dialog appears, and accepting it unlocks and downloads image 1.
        agree();
        assertArrayEquals(IMAGE, Files.readAllBytes(saved(1).toPath()));
        assertEquals(URL + "清纯美女/1.jpg", PreferenceUtil.getString("AD_image", ""));
        assertNull(activity.tv_download.getCompoundDrawablesRelative()[0]);

        // Smooth scrolling needs simulated time, hence 5 s of idling before position is read;
        // position 4 is the fifth image, which asks for VIP.
        activity.rv_img.smoothScrollToPosition(4);
        idle(5000);
        assertEquals(4, activity.position);
        assertEquals(View.VISIBLE, activity.tv_up_vip.getVisibility());
        assertEquals(View.GONE, activity.tv_position.getVisibility());

        app.vip = true;
        // Posting MessageEvent(0) makes the activity re-read vip; the label counts from one, so
        // position 4 reads 第 5 张.
        MessageBus.getInstance().post(new MessageEvent(0));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.tv_up_vip.getVisibility());
        assertEquals("第 5 张", activity.tv_position.getText().toString());
        tap(activity.findViewById(R.id.rtl_download));
        // The latest dialog is still the old, dismissed one, so a VIP download opened no new
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        saved(2);
    }

    /** An image is unlocked when its own URL is in AD_image, not by another image of the ranking. */
    @Test
    public void onlyTheImagesInAdImageDownloadWithoutTheAd() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The two URLs are joined without a separator; the image at position 0 ends in 清纯美女/1.jpg,
        // which is not a substring here, so it stays locked even though 杂志馆/1.jpg is listed.
        PreferenceUtil.put("AD_image", URL + "杂志馆/1.jpg" + URL + "清纯美女/2.jpg");
        RankingActivity activity = start();
        assertNotNull(activity.tv_download.getCompoundDrawablesRelative()[0]);
        tap(activity.findViewById(R.id.rtl_download));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Position 1 is 清纯美女/2.jpg, which is listed, so it downloads without the dialog.
        activity.rv_img.smoothScrollToPosition(1);
        idle(5000);
        assertNull(activity.tv_download.getCompoundDrawablesRelative()[0]);
        tap(activity.findViewById(R.id.rtl_download));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        saved(1);
        // Downloading an already unlocked image leaves AD_image unchanged.
        assertEquals(URL + "杂志馆/1.jpg" + URL + "清纯美女/2.jpg", PreferenceUtil.getString("AD_image", ""));
    }
}
