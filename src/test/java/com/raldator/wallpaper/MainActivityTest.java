/*
 * Robolectric tests that start MainActivity, swap fragments into its host container and check what
 * each screen shows and which activities or requests it starts. The helpers reuse
 * RankingActivityTest's tap, idle and agree, plus its local image server and test bytes. The
 * static state these screens touch is reset after every test. That state covers the audio player,
 * the VIP flag, bus listeners, click timers, config params and the recorded media-store files.
 */
package com.raldator.wallpaper;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.raldator.wallpaper.RankingActivityTest.IMAGE;
import static com.raldator.wallpaper.RankingActivityTest.STORAGE;
import static com.raldator.wallpaper.RankingActivityTest.agree;
import static com.raldator.wallpaper.RankingActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.wallpaper.fragment.BorderColorFragment;
import com.raldator.wallpaper.fragment.BorderThicknessFragment;
import com.raldator.wallpaper.fragment.FreeFragment;
import com.raldator.wallpaper.fragment.GridStyleFragment;
import com.raldator.wallpaper.fragment.HomeFragment;
import com.raldator.wallpaper.fragment.ShotFragment;
import com.raldator.wallpaper.view.FreePlayView;
import com.raldator.wallpaper.view.HomeItemView;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.tgry.j7yr.rqtko.R;
import com.vr9.cv62.tvl.BrowseTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import core.app.common.util.AudioPlayer;
import lib.app.main.adapter.WallpaperAdapter;
import lib.app.main.base.BaseFragment;
import lib.app.main.util.MessageEvent;
import lib.bus.event.core.MessageBus;

import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

/** The other version's fragments and views, each hosted in its MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected URL prefix of the free tab's songs; FreePlayListener also reacts to errors only for
     * URLs that contain this folder.
     */
    static final String SONGS = "https://storage.example/铃声流行歌曲大全/首页-直接播放/";
    /**
     * Set only by the test that needs the image server, so reset stops the server only when it was
     * started.
     */
    RankingActivityTest server;

    /**
     * The screens write to static fields. Without this reset, a VIP flag, a still-loaded player or
     * a leftover bus listener from one test would change the next test's result.
     */
    @After
    public void reset() {
        if (server != null) server.stop();
        AudioPlayer.stop();
        app.vip = false;
        app.getInstance().activities.clear();
        BFYConfig.params = null;
        BaseActivity.lastClickTime = 0;
        MessageBus.getInstance().listeners.clear();
        BrowseTest.MediaStoreStandIn.files.clear();
    }

    /**
     * setup moves the activity through create, start and resume, so MainActivity already hosts its
     * first tab in fl_host when this returns.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * commitNow attaches the fragment and creates its view synchronously, so the fragment's bound
     * view fields are set when this returns.
     */
    static <T extends Fragment> T host(MainActivity activity, T fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_host, fragment).commitNow();
        idle(0);
        return fragment;
    }

    /**
     * BaseFragment's debounce is static and time based. Zeroing lastClickTime makes each tap count
     * as the first one, so taps in quick succession are not dropped as fast clicks.
     */
    static void tap(View view) {
        BaseFragment.lastClickTime = 0;
        RankingActivityTest.tap(view);
    }

    /**
     * Reads the resource id the ImageView's drawable was created from, so a test can tell which
     * icon is shown.
     */
    static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Checks only the item counts, 11 colours and 12 styles, and the drawable of the first visible
     * child of each list.
     */
    @Test
    public void colourAndStyleStripsListTheirEntries() {
        MainActivity activity = start();
        RecyclerView colors = host(activity, new BorderColorFragment()).recyclerView;
        assertEquals(11, colors.getAdapter().getItemCount());
        assertEquals(R.drawable.shape_border_color_1, shown((ImageView) colors.getChildAt(0)));
        RecyclerView styles = host(activity, new GridStyleFragment()).recyclerView;
        assertEquals(12, styles.getAdapter().getItemCount());
        assertEquals(R.mipmap.icon_style_3_3_round, shown((ImageView) styles.getChildAt(0)));
    }

    /**
     * setProgress(3) sends the only broadcast, carrying 6 (twice the bar value). applyThickness(4)
     * moves the bar to 2, half the ratio, without sending another broadcast.
     */
    @Test
    public void theThicknessBarBroadcastsTwiceItsWholeValueAndAnAppliedRatioSendsNothing() {
        BorderThicknessFragment thickness = host(start(), new BorderThicknessFragment());
        thickness.seekBar.setProgress(3);
        thickness.applyThickness(4);
        assertEquals(2, thickness.seekBar.getProgress());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("graphic_screenshot_cut_border_thickness", sent.get(0).getAction());
        assertEquals(6, sent.get(0).getIntExtra("BORDER_RATIO", 0));
    }

    /**
     * Covers the free tab from start to end: the wallpaper grid, play and pause, skipping in both
     * directions, running past the last song, and setting a ringtone after the reward dialog.
     */
    @Test
    public void freeTabListsItsWallpapersPlaysSkipsAsksForVipAfterTheLastSongAndSetsTheRingtoneAfterTheReward() throws Exception {
        // Every data source reports a 60-second clip with no preparation delay, so the shadow
        // player prepares and plays at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity activity = start();
        // MainActivity opens on the free tab, so no host call is needed here.
        FreeFragment free = (FreeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_host);
        WallpaperAdapter wallpapers = (WallpaperAdapter) free.rv_free_img.getAdapter();
        assertEquals(WallpaperAdapter.COUNT, wallpapers.getItemCount());
        // The free folder has no title segment, and its numbering starts at 1.
        assertEquals("https://storage.example/壁纸大全精选/限时免费/1.jpg", wallpapers.getUrl(0));

        FreePlayView player = free.free_play_view;
        // The first tap loads the current song. The second tap uses the same URL, so it flips
        // AudioPlayer.paused instead of restarting the song.
        tap(player.playButton);
        assertTrue(AudioPlayer.player.isPlaying());
        assertEquals(R.mipmap.free_sound_pause, shown(player.playButton));
        tap(player.playButton);
        assertFalse(AudioPlayer.player.isPlaying());
        assertEquals(R.mipmap.free_sound_play, shown(player.playButton));
        // next switches to another URL, which releases the old player and plays the new song from
        // the start.
        tap(player.nextButton);
        assertEquals(SONGS + "咖啡馆.mp3", AudioPlayer.url);
        assertTrue(AudioPlayer.player.isPlaying());
        // Two taps go back past the first song; the second tap shows the first-song toast and
        // leaves the first title on screen.
        tap(player.lastButton);
        tap(player.lastButton);
        assertEquals("当前已经是第一首了！", PictureSaveCropActivityTest.toastText());
        assertEquals("八音盒之恋", player.titleView.getText().toString());

        // Setting the last index makes next run past the end, which stops playback and opens the
        // VIP page; AdHelper.openVip only shows its toast.
        player.currentIndex = FreePlayView.songs.length - 1;
        tap(player.nextButton);
        assertNull(AudioPlayer.player);
        assertEquals("暂不支持开通会员", PictureSaveCropActivityTest.toastText());

        // The ringtone download needs RankingActivityTest's local server. The provider registered
        // under the media authority receives the media-store insert and keeps the written file.
        server = new RankingActivityTest();
        server.serveImages();
        Robolectric.setupContentProvider(RingtoneStore.class, "media");
        // The bell shows the reward dialog, and agree accepts it, which starts setRingtone's Glide
        // download.
        tap(player.bellButton);
        agree();
        // Glide downloads off the main thread, so the test polls for up to 200 rounds of 20 ms (4
        // s). It calls idle(0) each round until the success toast appears.
        for (int i = 0; i < 200 && !"铃声设置成功".equals(PictureSaveCropActivityTest.toastText()); i++) {
            Thread.sleep(20);
            idle(0);
        }
        // The stored file must hold exactly the served bytes under the title's name plus .mp3. Its
        // row, the first one inserted, gets id 1 and becomes the default ringtone.
        assertArrayEquals(IMAGE, Files.readAllBytes(BrowseTest.MediaStoreStandIn.files.get(0).toPath()));
        assertEquals("Kawaii卡哇伊.mp3", BrowseTest.MediaStoreStandIn.files.get(0).getName());
        assertEquals(Uri.parse("content://media/external/audio/media/1"), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    /**
     * Compares the home layout before and after a VIP change, then follows a banner to its image
     * list.
     */
    @Test
    public void homeShowsTheHeaderAndTheBannersByVipStateAndABannerOpensItsCollection() {
        MainActivity activity = start();
        HomeFragment home = host(activity, new HomeFragment());
        assertEquals(VISIBLE, home.home_header_view.getVisibility());
        assertEquals(VISIBLE, home.cl_home_banner_no_vip.getVisibility());
        assertEquals(GONE, home.home_banner_vip_first.getVisibility());
        assertEquals(GONE, home.home_header_view.vipBottomLayout.getVisibility());

        // Setting the flag alone changes nothing on screen; event type 0 makes the home screen
        // re-read the flag. MessageBus delivers through a main-thread Handler, so idle(0) is
        // needed before the checks.
        app.vip = true;
        MessageBus.getInstance().post(new MessageEvent(0));
        idle(0);
        assertEquals(GONE, home.cl_home_banner_no_vip.getVisibility());
        assertEquals(VISIBLE, home.home_banner_vip_second.getVisibility());
        assertEquals(VISIBLE, home.home_header_view.vipBottomLayout.getVisibility());

        tap(home.home_banner_vip_first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), next.getComponent().getClassName());
        // Builds the list screen from the recorded Intent, so it reads the extras the banner sent;
        // the adapter's first URL shows the collection folder and title.
        ImageListActivity list = Robolectric.buildActivity(ImageListActivity.class, next).setup().get();
        assertEquals("美女·高清大图", list.<TextView>findViewById(R.id.tv_list_title).getText().toString());
        RecyclerView images = list.findViewById(R.id.rv_list);
        assertEquals("https://storage.example/壁纸大全精选/合集/美女·高清大图/1.jpg", ((WallpaperAdapter) images.getAdapter()).getUrl(0));
    }

    /**
     * A review flag in the config params hides the home header; reset clears the params
     * afterwards.
     */
    @Test
    public void inReviewTheHomeHidesTheHeader() {
        BFYConfig.params = new Properties();
        BFYConfig.params.setProperty("review", "true");
        assertEquals(GONE, host(start(), new HomeFragment()).home_header_view.getVisibility());
    }

    /**
     * Checks the shot cards: the screenshot card opens its screen, and the picture-tool cards ask
     * for storage first and then open the picker with their image limits.
     */
    @Test
    public void shotCardsOpenTheScreenshotsOrAskForStorageThenThePickerWithTheirLimits() {
        MainActivity activity = start();
        ShotFragment shot = host(activity, new ShotFragment());
        ShadowActivity shadow = shadowOf(activity);
        // The screenshot card starts ContentScreenshotsActivity for a result, and building it from
        // that Intent checks that it starts with the extras it was sent.
        tap(shot.shot_view_shot);
        Intent next = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ContentScreenshotsActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ContentScreenshotsActivity.class, next).setup();

        // Without storage permission the splicing card starts nothing and shows the permission
        // dialog; agreeing requests the permission with request code 98.
        tap(shot.shot_view_line_splicing);
        assertNull(shadow.getNextStartedActivityForResult());
        agree();
        assertEquals(98, shadow.getLastRequestedPermission().requestCode);
        // Once permission is granted, the same tap opens the picker. Line splicing allows several
        // images, so EXTRA_ALLOW_MULTIPLE is set, while the image splitter allows one, so the
        // extra is absent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tap(shot.shot_view_line_splicing);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        tap(shot.shot_view_image_splitter);
        assertFalse(shadow.getNextStartedActivityForResult().intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
    }

    @Test
    public void homeItemOpensTheRankingOfItsTitle() {
        MainActivity activity = start();
        // The view reads its title from the itemTitle attribute and sends it as the title extra
        // when tapped; the view needs no parent to be tapped.
        tap(new HomeItemView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.itemTitle, "热门榜").build()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("热门榜", next.getStringExtra("title"));
    }

    /** The media store: answers the audio type of the ringtone it keeps. */
    public static class RingtoneStore extends BrowseTest.MediaStoreStandIn {
        /**
         * Every Uri reports audio/mpeg, so a type check on the new ringtone Uri sees an audio
         * file.
         */
        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }
    }
}
