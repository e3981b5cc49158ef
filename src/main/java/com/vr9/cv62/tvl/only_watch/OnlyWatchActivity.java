/*
 * Shows the home image URLs, turned into their small versions, in a two-column grid; tapping an
 * image does nothing.
 */
package com.vr9.cv62.tvl.only_watch;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import app.ads.HomeRepository;
import app.home.adapter.ImageListAdapter;

/** Browse only, without the agreement: the home images in a grid, nothing more. */
public class OnlyWatchActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_only_watch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Reuses TabTwoFragment.small for the "_small.jpg" rewrite; the empty lambda leaves taps
        // without effect.
        recyclerView.setAdapter(new ImageListAdapter(this, TabTwoFragment.small(HomeRepository.getInstance().getHomeImageUrls()), url -> {
        }));
    }
}
