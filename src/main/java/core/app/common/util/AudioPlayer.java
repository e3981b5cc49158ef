/*
 * Keeps a single static MediaPlayer and the URL it streams, and playOrPause drives both. The same
 * URL toggles pause, and any other URL releases the old player and prepares a new one
 * asynchronously. All state lives in static fields shared by every caller, and three static
 * listeners report a finished song, a switch to another URL and a failure. setRingtone is
 * independent of playback: it downloads the file with Glide, inserts it into the media store and
 * makes it the default ringtone.
 */
package core.app.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldator.wallpaper.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The one audio player of the app (songs streamed from their URL) and the ringtone setter. */
public class AudioPlayer {

    /**
     * Null while nothing is loaded; it is replaced on every switch of URL.
     */
    public static MediaPlayer player;
    /**
     * The URL of the loaded song. It is cleared by stop and failure but kept after completion.
     */
    public static String url;
    /**
     * This is true only after the current player's prepared callback has run; start and pause are
     * invalid while MediaPlayer is still preparing.
     */
    public static boolean prepared;
    /**
     * Holds the requested state, not the actual one. It can change while the player prepares, and
     * onPrepared starts playback only if no pause was requested in the meantime.
     */
    public static boolean paused = true;
    public static OnCompletionListener onCompletionListener;
    public static OnChangeListener onChangeListener;
    public static OnStateListener onStateListener;

    /** The playing URL pauses or resumes; another URL stops it and plays from the start. */
    public static void playOrPause(String newUrl) {
        // A tap on the loaded URL only flips paused. If the player is still preparing, the flip is
        // remembered and the prepared callback honours it.
        if (player != null && newUrl.equals(url)) {
            paused = !paused;
            if (prepared && paused) player.pause();
            else if (prepared) player.start();
            return;
        }
        // The old URL is saved before stop clears url, so the change listener can still receive
        // it.
        String old = url;
        stop();
        url = newUrl;
        paused = false;
        // The change listener fires only when a different URL replaces one that is still loaded;
        // the first playback and playback after stop or a failure report no change.
        if (old != null && !old.equals(newUrl) && onChangeListener != null) onChangeListener.onChange(old, newUrl);
        MediaPlayer mediaPlayer = player = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (!paused) mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Completion only marks the song as paused and keeps the player and url. The next call
            // with the same URL calls start, which plays the finished song again from the
            // beginning.
            paused = true;
            if (onCompletionListener != null) onCompletionListener.onCompletion(newUrl);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            failed(newUrl);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(newUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A data source that is rejected right away is handled the same way as an asynchronous
            // playback error.
            failed(newUrl);
        }
    }

    /**
     * stop runs first, so url is null and paused is true by the time onError is called.
     */
    public static void failed(String failedUrl) {
        stop();
        if (onStateListener != null) onStateListener.onError(failedUrl);
    }

    /**
     * Resets every playback field to idle and also works when nothing is loaded; a released
     * MediaPlayer cannot be reused, so the field is set to null.
     */
    public static void stop() {
        if (player != null) player.release();
        player = null;
        url = null;
        prepared = false;
        paused = true;
    }

    /** Downloads the song, adds it to the media store's ringtones and makes it the phone's ringtone. */
    public static void setRingtone(BaseActivity activity, String songUrl, String title) {
        // From API 23, changing the default ringtone needs the write-settings grant, which only
        // the system settings screen can give. Without it the user is sent there, and no download
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            ToastUtils.showLong("请允许修改系统设置后再试");
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        // Glide's asFile downloads the song into its cache and hands the file to onResourceReady
        // on the main thread.
        Glide.with(activity).asFile().load(songUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
                values.put(MediaStore.MediaColumns.TITLE, title);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
                // From Android 10 the media store places the file by RELATIVE_PATH. Older versions
                // take an absolute DATA path of the form Ringtones/<title>.mp3 in public storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
                else values.put(MediaStore.MediaColumns.DATA, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), title + ".mp3").getPath());
                // The content Uri returned by insert is both the target of the copy and the value
                // passed to RingtoneManager.
                Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                try (InputStream in = new FileInputStream(resource); OutputStream out = resolver.openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    // Copies the file in 8 KB chunks until read reports the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    // If the copy fails, the default ringtone is left unchanged.
                    ToastUtils.showLong("铃声设置失败");
                    return;
                }
                // Runs only after the whole file has been written into the media store.
                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
                ToastUtils.showLong("铃声设置成功");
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

    /**
     * Receives the URL that finished playing; the player stays loaded and paused.
     */
    public interface OnCompletionListener {
        void onCompletion(String url);
    }

    /** Another URL took over from old. */
    public interface OnChangeListener {
        void onChange(String old, String newUrl);
    }

    /** The URL couldn't be played (playback stopped). */
    public interface OnStateListener {
        void onError(String url);
    }
}
