package com.raldator.wallpaper;

import android.os.Bundle;

import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.wallpaper.fragment.FreeFragment;
import com.wallpaper.gallery.main.R;

/** The other version's main screen, plainest form: it hosts the free tab (FreePlayView needs it as its host). */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fl_host, new FreeFragment()).commit();
    }
}
