/*
 * Robolectric tests of browsing the gallery: home cards and their collect heart, the category sort
 * screen and its sub-tabs, the collection tab, the latest groups in the second tab with the detail
 * pager loading neighbouring groups, and saving an image. Before each test the category data is
 * loaded and MainActivity is started; each test clicks rows, follows the started intent with open,
 * and reads the screen's fields or what UserInfoRepository stored. The save test answers image
 * requests from a loopback socket set as the HTTP proxy and records media-store writes in
 * MediaStoreStandIn.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.HomeRepository;
import app.image.ImageListFragment;
import app.userinfo.UserInfoRepository;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrowseTest extends AppTest {

    private MainActivity main;

    @Before
    public void startMain() {
        // The SplashActivity is only built, never created, so just its static category loader runs
        // before MainActivity starts.
        SplashActivity.loadCategoryData(Robolectric.buildActivity(SplashActivity.class).get());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the fragments a second of simulated time to load their lists.
        idle(1000);
    }

    private <T> T open(Class<T> type, Intent intent) {
        // Checking the target first turns a wrong screen into a clear failure instead of a cast
        // error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // asSubclass satisfies buildActivity's Activity bound; the built activity is cast back to
        // the requested type.
        return type.cast(Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), intent).setup().get());
    }

    @Test
    public void aHomeCardOpensItsImageAndItsHeartCollectsIt() {
        // Row 3 holds the card of 纯欲写真 0001; its heart stores the small image URL in the collect
        // list.
        row(main.homeFragment.recyclerView, 3).findViewById(R.id.iv_collect).performClick();
        assertEquals(Arrays.asList("http://images.example/性感尤物/纯欲写真/0001_small.jpg"), UserInfoRepository.queryUserInfo(main).getCollectImageUrls());
        // Rebinding the row makes the heart show the collected icon.
        main.homeFragment.recyclerView.getAdapter().notifyItemChanged(3);
        ImageView heart = row(main.homeFragment.recyclerView, 3).findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.icon_colloct, shadowOf(heart.getDrawable()).getCreatedFromResId());
        row(main.homeFragment.recyclerView, 3).findViewById(R.id.item).performClick();
        ImageDetailsActivity details = open(ImageDetailsActivity.class, next(main));
        assertEquals("首页", details.where);
        // The details pager shows the full-size URL: 0001_small.jpg becomes 0001.jpg.
        assertEquals("http://images.example/性感尤物/纯欲写真/0001.jpg", details.images.get(details.viewPager.getCurrentItem()));
    }

    @Test
    public void aCategoryTabOpensItsSortScreenWhoseSubTabsSwitchTheGrid() {
        for (int tab = 1; tab <= 4; tab++) {
            // The four tab ids are looked up by name, tv_sort1 to tv_sort4, and each background's
            // resource name must start with icon_home_fl plus the same number.
            View sortTab = row(main.homeFragment.recyclerView, 0).findViewById(main.getResources().getIdentifier("tv_sort" + tab, "id", main.getPackageName()));
            String icon = main.getResources().getResourceEntryName(shadowOf(sortTab.getBackground()).getCreatedFromResId());
            assertTrue(icon, icon.startsWith("icon_home_fl" + tab));
        }
        row(main.homeFragment.recyclerView, 0).findViewById(R.id.tv_sort1).performClick();
        SortActivity sort = open(SortActivity.class, next(main));
        assertEquals("赛博朋克", sort.tv_title.getText().toString());
        // The first category holds 139 images and its grid begins with 科漫人物 0139.
        assertEquals(139, sort.adapter.getItemCount());
        assertEquals("http://images.example/赛博朋克/科漫人物/0139_small.jpg", sort.adapter.imageUrls.get(0));

        // Sub-tab 1 limits the grid to 科技都市, 37 images; opening its first, 0037, records the small
        // URL in the look history.
        row(sort.sortSmallRecyclerView, 1).performClick();
        assertEquals(37, sort.adapter.getItemCount());
        row(sort.recyclerView, 0).performClick();
        assertEquals(Arrays.asList("http://images.example/赛博朋克/科技都市/0037_small.jpg"), UserInfoRepository.queryUserInfo(sort).getLookImageUrls());
        ImageDetailsActivity details = open(ImageDetailsActivity.class, next(sort));
        assertEquals("http://images.example/赛博朋克/科技都市/0037.jpg", details.images.get(details.viewPager.getCurrentItem()));

        // Tapping the sub-tab again puts 0036 first and the just-opened 0037 last, at index 36.
        row(sort.sortSmallRecyclerView, 1).performClick();
        assertEquals("http://images.example/赛博朋克/科技都市/0036_small.jpg", sort.adapter.imageUrls.get(0));
        assertEquals("http://images.example/赛博朋克/科技都市/0037_small.jpg", sort.adapter.imageUrls.get(36));
    }

    @Test
    public void theSortScreenStartedWithoutASortOrClassTitlesShowsScenery() {
        // With no classes_title in the settings and no class titles in the repository, a
        // SortActivity started without extras falls back to 风景 and its first image, 天空之境 0038.
        BFYConfig.params.remove("classes_title");
        HomeRepository.getInstance().setClassTitles(null);
        SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
        assertEquals("风景", sort.tv_title.getText().toString());
        assertEquals("http://images.example/风景/天空之境/0038_small.jpg", sort.adapter.imageUrls.get(0));
    }

    @Test
    public void aCollectedImageIsListedInTheCollectionTabUntilUncollected() {
        // Opens the details screen directly with the small URL, as a home card passes it.
        Intent intent = new Intent(main, ImageDetailsActivity.class).putExtra("where", "首页")
                .putExtra("imageurl", "http://images.example/风景/山光水色/0001_small.jpg");
        ImageDetailsActivity details = open(ImageDetailsActivity.class, intent);
        details.iv_collect.performClick();
        idle(500);
        // The stored URL is the small one, even though details shows the full-size image.
        assertEquals(Arrays.asList("http://images.example/风景/山光水色/0001_small.jpg"), UserInfoRepository.queryUserInfo(main).getCollectImageUrls());
        // rl_main_three selects the collection tab.
        main.findViewById(R.id.rl_main_three).performClick();
        idle(500);
        RecyclerView collection = main.tabThreeFragment.recyclerView;
        assertEquals(1, collection.getAdapter().getItemCount());

        row(collection, 0).performClick();
        ImageDetailsActivity collected = open(ImageDetailsActivity.class, next(main));
        assertEquals("http://images.example/风景/山光水色/0001.jpg", collected.images.get(collected.viewPager.getCurrentItem()));
        // tv_collect on the details screen removes the image again.
        collected.tv_collect.performClick();
        idle(500);
        // Switching away and back makes the collection tab reload, after which the list is empty.
        main.findViewById(R.id.rl_main_home).performClick();
        idle(500);
        main.findViewById(R.id.rl_main_three).performClick();
        idle(500);
        assertEquals(0, collection.getAdapter().getItemCount());
    }

    @Test
    public void aLatestGroupOpensInDetailsAndLoadsItsNeighboursAtTheEdges() {
        main.findViewById(R.id.rl_main_two).performClick();
        idle(1000);
        TabTwoFragment tabTwo = main.tabTwoFragment;
        List<HomeRepository.ImageLink> latest = HomeRepository.getInstance().getLatestLinks();
        // The second tab has one page more than there are latest groups.
        assertEquals(latest.size() + 1, tabTwo.pages.size());
        ((ViewPager2) tabTwo.requireView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        idle(1000);
        ImageListFragment page = (ImageListFragment) tabTwo.getChildFragmentManager().findFragmentByTag("f2");
        // Row 1 of 邻家女孩 opens 0002 and passes the group's title.
        row(page.recyclerView, 1).performClick();
        ImageDetailsActivity details = open(ImageDetailsActivity.class, next(main));
        assertEquals(latest.get(1).getTitle(), details.getIntent().getStringExtra("title"));
        assertEquals("http://images.example/性感尤物/邻家女孩/0002.jpg", details.images.get(details.viewPager.getCurrentItem()));

        // Reaching page 0 makes details prepend the previous group: with counts a and b of groups
        // 0 and 1 it holds a + b images, 运动Girl 0001 first, and the current item moves to index a
        // so it still shows 邻家女孩 0001.
        details.viewPager.setCurrentItem(0, false);
        int count = latest.get(0).getCount() + latest.get(1).getCount();
        assertEquals(count, details.images.size());
        assertEquals("http://images.example/性感尤物/运动Girl/0001.jpg", details.images.get(0));
        assertEquals("http://images.example/性感尤物/邻家女孩/0001.jpg", details.images.get(details.viewPager.getCurrentItem()));

        // Reaching the last page appends group 2 after the a + b images, so 纯欲写真 0001 sits at
        // index a + b and the current item stays at a + b - 1.
        details.viewPager.setCurrentItem(count - 1, false);
        assertEquals(count + latest.get(2).getCount(), details.images.size());
        assertEquals("http://images.example/性感尤物/纯欲写真/0001.jpg", details.images.get(count));
        assertEquals(count - 1, details.viewPager.getCurrentItem());
    }

    /** The device's media store, as far as saving an image uses it. */
    public static class MediaStoreStandIn extends android.content.ContentProvider {
        /**
         * Static so the test can read what the provider recorded; cleared before use. An insert's
         * id is its 1-based index in this list.
         */
        public static List<File> files = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert records a file in the cache directory named by _display_name and returns
            // the uri with the list size appended, so the first insert ends in /1.
            files.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), values.getAsString("_display_name")));
            return Uri.withAppendedPath(uri, String.valueOf(files.size()));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Maps the id back, /1 to files.get(0), and opens the file for create and write so the
            // saver's bytes land there.
            File file = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        }

        @Override
        public boolean onCreate() {
            // The provider must report successful creation to be installed.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The save path never queries, types, deletes or updates, so these return null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void savingAsksForStorageThenWritesTheImageToDcim() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 4 PNG is served so the image decodes when loaded.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 with a backlog of 1 on loopback; the thread below answers one connection at a
        // time.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!server.isClosed()) try (Socket socket = server.accept()) {
                // Only the request line is read; through a proxy it carries the absolute URL
                // followed by a space, so the trailing space matches 0002.jpg or 0003.jpg exactly
                // and not a name that only starts with them.
                String request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
                boolean found = request.contains("http://images.example/风景/山光水色/0002.jpg ") || request.contains("http://images.example/风景/山光水色/0003.jpg ");
                OutputStream out = socket.getOutputStream();
                // Found images get 200, others 404, both with the PNG body and its length;
                // HTTP/1.0 and closing the socket end each response.
                out.write(((found ? "HTTP/1.0 200 OK" : "HTTP/1.0 404 Not Found") + "\r\nContent-Length: " + png.size() + "\r\n\r\n").getBytes("UTF-8"));
                out.write(png.toByteArray());
            } catch (Exception e) {
                // closed at the end of the test
            }
        }).start();
        // The standard http.proxyHost and http.proxyPort properties send plain http requests made
        // through Java's URL connections to this socket.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
        MediaStoreStandIn.files.clear();
        // media is MediaStore's authority, so the app's media-store inserts and opens reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        try {
            // Opened from the 风景 category at 0002.
            ImageDetailsActivity details = open(ImageDetailsActivity.class, new Intent(main, ImageDetailsActivity.class)
                    .putExtra("where", "分类").putExtra("sort", "风景").putExtra("imageurl", "http://images.example/风景/山光水色/0002_small.jpg"));
            // The first download asks first; the positive button leads to the permission request.
            details.findViewById(R.id.tv_download).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(100);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // The request code is read back from the shadow rather than fixed here.
            int code = shadowOf(details).getLastRequestedPermission().requestCode;
            details.onRequestPermissionsResult(code, details.permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // The download runs off the main thread, so the test waits for its toast.
            awaitToast(1);
            // Page 0003 downloads without any dialog being answered, since permission is now
            // granted.
            details.viewPager.setCurrentItem(details.viewPager.getCurrentItem() + 1, false);
            details.findViewById(R.id.tv_download).performClick();
            awaitToast(2);
            assertEquals("图片下载成功", ShadowToast.getTextOfLatestToast());
            // two images, two pictures in the media store, and no second copy written beside them
            assertEquals(2, MediaStoreStandIn.files.size());
            assertNotEquals(MediaStoreStandIn.files.get(0), MediaStoreStandIn.files.get(1));
            assertTrue(MediaStoreStandIn.files.get(0).length() > 0 && MediaStoreStandIn.files.get(1).length() > 0);
            // The DCIM/壁纸素材库 folder must be absent or empty.
            String[] written = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/壁纸素材库/").list();
            assertTrue(written == null || written.length == 0);
        } finally {
            // Runs even on failure so later tests connect directly and the server thread's accept
            // ends.
            System.clearProperty("http.proxyHost");
            server.close();
        }
    }

    private static void awaitToast(int count) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, idling 10 ms so posted toasts show; the count must
        // then match exactly, so an extra toast also fails.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertEquals(count, ShadowToast.shownToastCount());
    }
}
