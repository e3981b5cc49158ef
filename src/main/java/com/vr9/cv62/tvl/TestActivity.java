/*
 * Fills a banner with the image URLs held in HomeRepository, wrapping each in an Advertisement and
 * loading it with Glide with corners rounded by 30 px. A line indicator is then tied to the
 * banner's ViewPager2.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.Advertisement;
import com.vr9.cv62.tvl.view.MyViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.ads.HomeRepository;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.indicator_line)
    public MyViewPagerIndicator indicator_line;
    @Override
    public void initView(Bundle savedInstanceState) {


        List<Advertisement> data = new ArrayList<>();
        // With no banner URLs, the list stays empty and the indicator is bound with a count of 0.
        if (HomeRepository.getInstance().getBannerUrls() != null) {
            for (String imgUrl : HomeRepository.getInstance().getBannerUrls()) {
                Advertisement advertisement = new Advertisement();
                advertisement.setImgLink(imgUrl);
                data.add(advertisement);
            }
        }
        // The adapter and the indicator share the data list built above;
        // addBannerLifecycleObserver ties the banner to this activity's lifecycle.
        banner.setAdapter(new BannerImageAdapter<Advertisement>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, Advertisement data, int position, int size) {
                String imgUrl = data.getImgLink();
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(holder.imageView)
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(holder.imageView);

            }
        }).addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIntercept(false)
                .setBannerRound(10);
        // The indicator's page count comes from data.size(), so it matches the adapter's item
        // count only because both use the same list.
        indicator_line.bindViewPager(banner.getViewPager2(), data.size());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_test;
    }
}
