/*
 * Builds a list of pages, each a title followed by small image URLs, and shows them in a
 * ViewPager2 with one ImageListFragment per page. Page 0 is "最新", made from what each link gained
 * since the stored previous links, or from the last range of each link on a first visit. Every
 * later page holds all images of one link, and the title view follows the selected page.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.vr9.cv62.tvl.R;

import app.ads.HomeRepository;
import app.image.ImageListFragment;
import app.lib.core.common.ads.ImageUrlBuilder;
import app.userinfo.UserInfo;
import app.userinfo.UserInfoRepository;
import lib.app.main.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest tab: first the whole latest page "最新" (what is new since last time, or the last ten of
 * each group), then one page per group.
 */
public class TabTwoFragment extends BaseFragment {

    /**
     * Each inner list holds the page title at index 0 and image URLs after it.
     */
    public List<List<String>> pages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        List<HomeRepository.ImageLink> latest = HomeRepository.getInstance().getLatestLinks();
        List<String> whole = new ArrayList<>();
        whole.add("最新");
        UserInfo userInfo = UserInfoRepository.queryUserInfo(requireActivity());
        for (HomeRepository.ImageLink link : latest) {
            // First visit (nothing stored): indices count-9 through count, e.g. 41 to 50 for a
            // count of 50.
            if (userInfo.getLastTimeImageUrls().isEmpty()) {
                whole.addAll(small(ImageUrlBuilder.build(link.getCount() - 9, link.getCount(), link.getBaseUrl(), link.getTitle())));
            }
            // For a stored link with the same base URL and title, adds indices from its old count
            // plus one up to the new count, e.g. old 45 and new 50 give 46 to 50.
            for (HomeRepository.ImageLink old : userInfo.getLastTimeImageUrls()) {
                if (old.getBaseUrl().equals(link.getBaseUrl()) && old.getTitle().equals(link.getTitle())) {
                    whole.addAll(small(ImageUrlBuilder.build(old.getCount() + 1, link.getCount(), link.getBaseUrl(), link.getTitle())));
                }
            }
        }
        // Added first, so the latest page is position 0.
        pages.add(whole);
        for (HomeRepository.ImageLink link : latest) {
            List<String> page = new ArrayList<>();
            page.add(link.getTitle());
            // Every image of this link, from 1 to its count.
            page.addAll(small(ImageUrlBuilder.build(1, link.getCount(), link.getBaseUrl(), link.getTitle())));
            pages.add(page);
        }
        TextView title = requireView().findViewById(R.id.tv_title);
        ViewPager2 viewPager = requireView().findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // FragmentStateAdapter calls this when a page is first needed, passing the page
                // list with its title.
                return ImageListFragment.newInstance(pages.get(position));
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Index 0 of every page list is its title.
                title.setText(pages.get(position).get(0));
            }
        });
    }

    /**
     * Returns a new list; every ".jpg" occurrence in each URL becomes "_small.jpg".
     */
    public static List<String> small(List<String> urls) {
        List<String> result = new ArrayList<>();
        for (String url : urls) {
            result.add(url.replace(".jpg", "_small.jpg"));
        }
        return result;
    }
}
