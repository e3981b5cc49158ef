/*
 * Plays a fixed list of nine tracks from one remote folder through the shared static AudioPlayer.
 * It has play/pause, previous and next buttons, plus a button that sets the current track as the
 * ringtone. currentIndex is the only state: it picks the file name for the audio path and the
 * title text, which drops the ".mp3" suffix. initSoundCallbacks replaces AudioPlayer's static
 * listeners, so the view that ran it last receives completion and change events. Setting a
 * ringtone and moving past the last track both depend on app.isVip(): non-VIP users get a reward
 * dialog or are sent to the VIP screen.
 */
package com.raldator.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.wallpaper.MainActivity;
import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.wallpaper.util.MarqueeTextView;
import com.tgry.j7yr.rqtko.R;

import core.app.common.util.AudioPlayer;
import wallpaper.core.common.util.RewardCallback;
import wallpaper.core.common.util.AdHelper;
import core.app.common.media.FreePlayListener;
import com.blankj.utilcode.util.ToastUtils;

public class FreePlayView extends ConstraintLayout {
    public ImageView playButton;
    public TextView lastButton;
    public TextView nextButton;
    public RelativeLayout settingLayout;
    public MarqueeTextView titleView;
    public TextView bellButton;
    /**
     * The listeners cast this to BaseActivity and runAfterReward casts it to MainActivity, so the
     * view must be hosted in such an activity or those casts throw ClassCastException.
     */
    public Context context;
    public static String[] songs = {"八音盒之恋.mp3", "咖啡馆.mp3", "空城遗梦.mp3", "快乐的口哨.mp3", "惬意午后.mp3", "轻松一夏.mp3", "小雨天.mp3", "幼稚园的小可爱.mp3", "Kawaii卡哇伊.mp3"};
    /**
     * Index into songs. Previous stops at 0; next either wraps through -1 back to 0 or refuses at
     * the last index.
     */
    public int currentIndex = 0;


    public FreePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_free_play, this);
        this.context = context;
        titleView = findViewById(R.id.free_play_title);
        playButton = findViewById(R.id.iv_free_play_start);
        lastButton = findViewById(R.id.iv_free_play_last);
        nextButton = findViewById(R.id.iv_free_play_next);
        bellButton = findViewById(R.id.tv_free_play_set_bell);
        settingLayout = findViewById(R.id.rtl_set);
        titleView.setText(songs[currentIndex].replace(".mp3", ""));

        bellButton.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            // Playback stops and the icon resets before the reward flow starts, so the track is
            // not left playing while the dialog is open.
            AudioPlayer.stop();
            playButton.setImageResource(R.mipmap.free_sound_play);
            ((BaseActivity) context).reportEvent("030");
            runAfterReward(() -> {
                AudioPlayer.setRingtone(((BaseActivity) context), "https://storage.example/铃声流行歌曲大全/首页-直接播放/" +
                        songs[currentIndex], songs[currentIndex].replace(".mp3", ""));
            });
        });
        setupClickListeners();
        initSoundCallbacks();
    }

    public final void initSoundCallbacks() {
        AudioPlayer.onCompletionListener =rl -> {
            // Only tracks from this view's folder reset its icon; other paths played through
            // AudioPlayer are ignored here.
            if (rl.contains("首页-直接播放/")) {
                playButton.setImageResource(R.mipmap.free_sound_play);
            }
        };
        AudioPlayer.onChangeListener = (old, newurl) -> {
            // The icon resets only when playback moves from a path in this folder to one outside
            // it. Switching between two of this view's tracks keeps the pause icon.
            if (old.contains("首页-直接播放/")) {
                if (!newurl.contains("首页-直接播放/")) {
                    playButton.setImageResource(R.mipmap.free_sound_play);
                }
            }
        };
        AudioPlayer.onStateListener = new FreePlayListener(this);
    }

    public final void setupClickListeners() {
        playButton.setOnClickListener(view -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            AudioPlayer.playOrPause("https://storage.example/铃声流行歌曲大全/首页-直接播放/" + songs[currentIndex]);
            // playOrPause toggles, so the icon follows AudioPlayer.paused as read after the call
            // rather than assuming a state.
            if (AudioPlayer.paused) {
                playButton.setImageResource(R.mipmap.free_sound_play);
            } else {
                playButton.setImageResource(R.mipmap.free_sound_pause);
            }
        });

        lastButton.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            // At index 0 a toast is shown and nothing is played or changed.
            if (currentIndex == 0) {
                ToastUtils.showShort("当前已经是第一首了！");
                return;
            }
            currentIndex--;
            AudioPlayer.playOrPause("https://storage.example/铃声流行歌曲大全/首页-直接播放/" +
                    songs[currentIndex]);
            playButton.setImageResource(R.mipmap.free_sound_pause);
            titleView.setText(songs[currentIndex].replace(".mp3", ""));
        });

        nextButton.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            // Example with nine songs, where the last index is 8. A VIP user gets currentIndex -1,
            // which the increment turns into 0, so playback wraps to the first song. A non-VIP
            // user has playback stopped and the VIP screen opened, and currentIndex stays 8.
            if (currentIndex == songs.length - 1) {
                if (!app.isVip()) {
                    AudioPlayer.stop();
                    playButton.setImageResource(R.mipmap.free_sound_play);
                    AdHelper.openVip(((BaseActivity) context), "012");
                    return;
                } else {
                    currentIndex = -1;
                }
            }
            currentIndex++;
            AudioPlayer.playOrPause("https://storage.example/铃声流行歌曲大全/首页-直接播放/" +
                    songs[currentIndex]);
            playButton.setImageResource(R.mipmap.free_sound_pause);
            titleView.setText(songs[currentIndex].replace(".mp3", ""));

        });
    }


    /**
     * VIP users get the callback at once. Other users see reward dialog type 4, and the callback
     * runs only from that dialog's success callback, with reportEvent called before showing the
     * dialog and again after success.
     */
    public final void runAfterReward(RewardCallback callback) {
        if (app.isVip()) {
            callback.onRewardSuccessShow();
        } else {
            ((MainActivity) context).reportEvent("023_.2.0.0_ad23");
            AdHelper.showRewardDialog(((BaseActivity) context), 4, () -> {
                ((MainActivity) context).reportEvent("025_.2.0.0_ad25");
                callback.onRewardSuccessShow();
            });
        }
    }

    public void clearBellIcon() {
        // Removes all four compound drawables from the ringtone button and leaves its text.
        bellButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }
}
