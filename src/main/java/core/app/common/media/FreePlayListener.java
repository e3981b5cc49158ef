package core.app.common.media;

import com.raldator.wallpaper.view.FreePlayView;
import com.tgry.j7yr.rqtko.R;

import core.app.common.util.AudioPlayer;
import com.blankj.utilcode.util.ToastUtils;

/** A free-tab song that can't be played: the player's button shows play again. */
public class FreePlayListener implements AudioPlayer.OnStateListener {

    public final FreePlayView view;

    public FreePlayListener(FreePlayView view) {
        this.view = view;
    }

    @Override
    public void onError(String url) {
        if (url.contains("首页-直接播放/")) {
            view.playButton.setImageResource(R.mipmap.free_sound_play);
            ToastUtils.showShort("播放失败，请检查网络");
        }
    }
}
