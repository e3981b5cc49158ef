/*
 * Shows a two-column grid of one collection's wallpapers. The title extra is used both as the
 * heading and as an adapter argument, along with the addr extra. The mta extra is reported as an
 * event.
 */
package com.raldator.wallpaper;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpaper.base.BaseActivity;
import com.wallpaper.gallery.main.R;

import lib.app.main.adapter.WallpaperAdapter;

/** A collection's wallpapers (extras title, addr; mta: the event to report). */
public class ImageListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        this.<TextView>findViewById(R.id.tv_list_title).setText(title);
        RecyclerView list = findViewById(R.id.rv_list);
        // A span count of 2 gives the two columns.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new WallpaperAdapter(this, title, getIntent().getStringExtra("addr"), 1));
        // Reports the mta extra through BaseActivity.reportEvent.
        reportEvent(getIntent().getStringExtra("mta"));
    }
}
