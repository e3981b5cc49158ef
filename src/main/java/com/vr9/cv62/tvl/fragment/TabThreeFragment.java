/*
 * Shows the user's collected image URLs in a two-column grid, with the most recently added first.
 * The list is rebuilt whenever the tab is resumed while visible or shown again, and tapping an
 * image opens ImageDetailsActivity with the "收藏" origin.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.ImageDetailsActivity;
import com.vr9.cv62.tvl.R;

import app.home.adapter.ImageListAdapter;
import app.userinfo.UserInfoRepository;
import lib.app.main.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collection tab: the collected images, newest first, read again each time the tab shows. */
public class TabThreeFragment extends BaseFragment {

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    public void showCollection() {
        // Copied so that reversing leaves the user info's own list untouched.
        List<String> urls = new ArrayList<>(UserInfoRepository.queryUserInfo(requireActivity()).getCollectImageUrls());
        // Newer items sit at the end of the stored list, so reversing puts them first.
        Collections.reverse(urls);
        // A new adapter each time, so the grid always reflects the current collection.
        recyclerView.setAdapter(new ImageListAdapter(requireContext(), urls, url -> {
            Intent intent = new Intent(requireActivity(), ImageDetailsActivity.class);
            intent.putExtra("imageurl", url);
            intent.putExtra("where", "收藏");
            startActivity(intent);
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden; showing the tab again goes through onHiddenChanged instead,
        // because switching hidden fragments does not call onResume.
        if (!isHidden()) showCollection();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showCollection();
    }
}
