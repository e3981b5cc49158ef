/*
 * Builds the home grid from HomeRepository: one full-width header item, then one item per home
 * image. Each image item carries its small version URL, whether the user collected it, and the
 * image count of the link at the same index. Tapping an image opens ImageDetailsActivity with that
 * URL and the "首页" origin.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.ImageDetailsActivity;
import com.vr9.cv62.tvl.R;

import app.ads.HomeRepository;
import app.home.adapter.HomeAdapter;
import app.userinfo.UserInfo;
import app.userinfo.UserInfoRepository;
import lib.app.main.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/** Home tab: the banner header with the category tabs, then one card per sub-category. */
public class HomeFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public HomeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = requireView().findViewById(R.id.recyclerView);
        // Two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and spans both columns; every other item takes one.
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        UserInfo userInfo = UserInfoRepository.queryUserInfo(requireActivity());
        List<HomeAdapter.HomeImage> images = new ArrayList<>();
        // Header entry with id 1 and no image URL.
        images.add(new HomeAdapter.HomeImage(1, true, null, false, null));
        List<String> urls = HomeRepository.getInstance().getHomeImageUrls();
        List<HomeRepository.ImageLink> links = HomeRepository.getInstance().getLatestLinks();
        // Pairs urls and links by index, so links must have at least as many entries as urls.
        for (int i = 0; i < urls.size(); i++) {
            // E.g. "a/b.jpg" becomes "a/b_small.jpg"; the collected check below compares against
            // this small URL.
            String url = urls.get(i).replace(".jpg", "_small.jpg");
            // Image ids start at 2, after the header; the label is the link's count followed by
            // "张".
            images.add(new HomeAdapter.HomeImage(i + 2, false, url,
                    userInfo.getCollectImageUrls().contains(url), links.get(i).getCount() + "张"));
        }
        adapter = new HomeAdapter(requireActivity(), images);
        adapter.setItemClickListener(image -> {
            Intent intent = new Intent(requireActivity(), ImageDetailsActivity.class);
            intent.putExtra("imageurl", image.getImageUrl());
            intent.putExtra("where", "首页");
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }
}
