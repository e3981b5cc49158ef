/*
 * Robolectric tests drive PictureSaveCropActivity from the JSON array it receives in the "DATA"
 * extra, tapping its views with the tap and agree helpers and the STORAGE permissions from
 * RankingActivityTest. Each check reads an effect outside the activity: the dialog ShadowDialog
 * saw last, the paths ShadowMediaScannerConnection recorded, the intent started next, or the text
 * of the latest toast. The scanner's saved paths build up within a test, so the second test resets
 * them before checking that a repeated save scans nothing.
 */
package com.raldator.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.raldator.wallpaper.RankingActivityTest.STORAGE;
import static com.raldator.wallpaper.RankingActivityTest.agree;
import static com.raldator.wallpaper.RankingActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wallpaper.gallery.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import wallpaper.core.common.util.UrlUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PictureSaveCropActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are bound and
     * filled from the intent before the test reads them.
     */
    static PictureSaveCropActivity start(Intent intent) {
        return Robolectric.buildActivity(PictureSaveCropActivity.class, intent).setup().get();
    }

    @Test
    public void showsAsksBeforeLeavingUnsavedSavesSharesAndOpensTheParts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Storage is granted first, so the save below scans at once with no permission dialog;
        // urls lists two part names, b.jpg and c.jpg.
        PictureSaveCropActivity activity = start(new Intent().putExtra("DATA", "[{\"url\":\"a.jpg\",\"urls\":\"b.jpg,c.jpg\"}]"));
        assertEquals(View.VISIBLE, activity.ll_look.getVisibility());
        // The count 2 matches the two comma-separated names in urls.
        assertEquals("共 2 张拼图，点击查看", activity.tv_save_tip.getText().toString());

        // Leaving before saving raises a confirmation dialog; cancelling it must close the dialog
        // and keep the activity open.
        tap(activity.findViewById(R.id.back_icon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_cancel_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        tap(activity.findViewById(R.id.tv_save));
        // The main picture is scanned under the image path and each part under the item path; a
        // set is compared because scan order is not part of the check.
        assertEquals(new HashSet<>(Arrays.asList(UrlUtil.getImagePath("a.jpg"), UrlUtil.getItemPath("b.jpg"), UrlUtil.getItemPath("c.jpg"))),
                ShadowMediaScannerConnection.getSavedPaths());
        assertEquals("已保存到相册", toastText());

        tap(activity.findViewById(R.id.tv_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped EXTRA_INTENT is the ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        tap(activity.ll_look);
        Intent look = shadowOf(activity).getNextStartedActivity();
        // The parts screen receives the urls string unchanged and lays out one child per
        // comma-separated name, two here.
        assertEquals("b.jpg,c.jpg", look.getStringExtra("DATA"));
        PictureLookItemActivity parts = Robolectric.buildActivity(PictureLookItemActivity.class, look).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) parts.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, ((LinearLayout) scroll.getChildAt(0)).getChildCount());

        tap(activity.tv_complete);
        assertTrue(activity.isFinishing());
    }

    /** The picture is scanned once, also when the save comes back from the permission request. */
    @Test
    public void savesOnceThroughThePermissionRequestThenSaysAlreadySaved() {
        // An entry without urls yields a count of 0.
        assertEquals("共 0 张拼图，点击查看", start(new Intent().putExtra("DATA", "[{\"url\":\"a.jpg\"}]")).tv_save_tip.getText().toString());
        String data = "[{\"url\":\"a.jpg\",\"urls\":\"\"}]";
        PictureSaveCropActivity activity = start(new Intent().putExtra("DATA", data).putExtra("TYPE", 1));
        assertEquals(View.VISIBLE, activity.img_content.getVisibility());
        tap(activity.img_content);
        Intent look = shadowOf(activity).getNextStartedActivity();
        // With TYPE 1 the picture itself is shown, and tapping it opens PictureLookActivity with
        // the whole DATA string.
        assertEquals(PictureLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(data, look.getStringExtra("DATA"));

        tap(activity.findViewById(R.id.rtl_save));
        agree();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The grant is delivered by hand with request code 195 and two results of 0, which is
        // PERMISSION_GRANTED, after agree() accepted the dialog.
        activity.onRequestPermissionsResult(195, STORAGE, new int[]{0, 0});
        // Only a.jpg is scanned because urls is empty.
        assertEquals(Collections.singleton(UrlUtil.getImagePath("a.jpg")), ShadowMediaScannerConnection.getSavedPaths());

        ShadowMediaScannerConnection.reset();
        // A second save scans nothing and only reports that the picture was saved already.
        tap(activity.findViewById(R.id.tv_save));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals("已经保存过了", toastText());
        // Once saved, back finishes without the confirmation dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The utility library's toast shows its text in the toast's own view. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, otherwise the message view's text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
