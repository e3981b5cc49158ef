/*
 * Base of these screens, with a fixed start-up order: onPrepareCreate, then the superclass
 * onCreate, setContentView with getLayoutId, ButterKnife binding, and finally initData. After
 * initData the screen joins app.activities, and onDestroy removes it. Bus listeners added through
 * addEventListener are tracked here so they are unregistered when the screen is destroyed. Static
 * helpers debounce taps and save a remote image into the picture folder.
 */
package com.raldator.wallpaper.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldator.wallpaper.app.app;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.wallpaper.gallery.main.R;

import wallpaper.core.common.util.UrlUtil;
import com.blankj.utilcode.util.ToastUtils;
import lib.bus.event.core.MessageBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the other version's screens: sets the layout from getLayoutId(), binds the views, then calls
 * initData. Open screens are listed in app.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Static, so the tap debounce is shared by every screen.
     */
    public static long lastClickTime;
    /**
     * Every listener registered through addEventListener, kept so onDestroy can unregister each
     * one.
     */
    public final List<MessageBus.Listener> eventListeners = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /** Runs before the activity is created (before the layout is set). */
    public void onPrepareCreate() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything that must be set before the activity is created
        // goes in the override.
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so that the annotated views exist. initData follows
        // binding so it can use them.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        // Added only after initData returns, so a throw in initData leaves the screen out of the
        // list.
        app.getInstance().activities.add(this);
    }

    @Override
    protected void onDestroy() {
        app.getInstance().activities.remove(this);
        // Without this, the bus would keep references to listeners of a destroyed screen.
        for (MessageBus.Listener listener : eventListeners) MessageBus.getInstance().unregister(listener);
        super.onDestroy();
    }

    public void addClickListener(int[] ids, View.OnClickListener listener) {
        // Every id must exist in the current layout; a missing one makes findViewById return null
        // and the call throws.
        for (int id : ids) findViewById(id).setOnClickListener(listener);
    }

    /** True for a tap within 500 ms of the last one let through. */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // Example: last accepted tap at 1000 ms and a tap at 1300 ms gives true, and lastClickTime
        // stays 1000. A tap at 1600 ms gives false and becomes the new reference. Math.abs also
        // blocks taps when the stored time is ahead of now.
        if (Math.abs(time - lastClickTime) < 500) return true;
        lastClickTime = time;
        return false;
    }

    public void reportEvent(String code) {
        BFYMethod.report(this, code);
    }

    /** Listens on the app's bus; event 0: the VIP state changed. */
    public void addEventListener(MessageBus.Listener listener) {
        eventListeners.add(listener);
        MessageBus.getInstance().register(listener);
    }

    /** Downloads the image (through Glide) into the app's picture folder and has the media store list it. */
    public static void downloadImage(Activity activity, String url) {
        // asFile makes Glide download the image into its own cache file. That file is then copied
        // out, not moved.
        Glide.with(activity).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The name comes from the current time in milliseconds, so saves made in different
                // milliseconds don't overwrite each other.
                File file = new File(UrlUtil.getImagePath(System.currentTimeMillis() + ".jpg"));
                // Creates the picture folder on first use.
                file.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read signals the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    ToastUtils.showLong("保存失败");
                    // Returning here skips the media scan and the success toast after a failed
                    // copy.
                    return;
                }
                // The scan adds the new file to the media store so that galleries can see it.
                MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
                ToastUtils.showLong(activity.getString(R.string.toast_save));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showLong("下载失败，请检查网络");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
