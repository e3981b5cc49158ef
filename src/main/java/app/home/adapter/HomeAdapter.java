/*
 * Feeds one home-screen list where an item whose isTop is true becomes a header (banner, four
 * category tabs and a page indicator), and every other item becomes an image card. convert()
 * dispatches on the holder's view type. The header reads banner image URLs from HomeRepository.
 * Cards load their URL with Glide and toggle a collect mark saved through UserInfoRepository. Tab
 * taps and banner taps both start SortActivity with a "sort" extra naming a category. Between
 * binds the adapter keeps the activity, the card click listener and the last page callback, which
 * the next header bind unregisters.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.HomeIconRotator;
import app.ads.HomeRepository;
import app.userinfo.UserInfo;
import app.userinfo.UserInfoRepository;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SortActivity;
import com.vr9.cv62.tvl.bean.Advertisement;
import com.vr9.cv62.tvl.view.MyViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * One list holds two view types: type 1 is the banner header with four category tabs, type 2 is an
 * image card. These numbers must agree with the registrations below, the switch in convert() and
 * HomeImage.getItemType().
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeAdapter.HomeImage, BaseViewHolder> {

    /**
     * Card taps call this without a null check, so it must be set through setItemClickListener
     * before any card can be tapped.
     */
    public HomeImageClickListener itemClickListener;
    /**
     * Used to start SortActivity, to read resources and user info, and cast to LifecycleOwner for
     * the banner, so it must implement LifecycleOwner.
     */
    public Activity activity;
    /**
     * Null until the first header bind; afterwards it holds the callback currently registered on
     * the banner's ViewPager2.
     */
    public ViewPager2.OnPageChangeCallback pageCallback;

    public HomeAdapter(Activity activity, List<HomeImage> imageList) {
        // The list goes to the base adapter, and each item's getItemType picks which of the two
        // layouts registered below it is bound into.
        super(imageList);
        // 添加两种条目类型：顶部图片和普通图片
        addItemType(1, R.layout.item_home_top);
        addItemType(2, R.layout.item_home);
        this.activity = activity;
    }

    public void setItemClickListener(HomeImageClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeImage item) {
        // Switches on the holder's view type, not on item fields; case 1 never reads item, so a
        // header item's URL, id and counts go unused.
        switch (holder.getItemViewType()) {
            case 1: // 顶部轮播图条目
                // Rebuilt on every header bind from the repository, so the banner shows the URLs
                // current at bind time; it stays empty if the repository returns null.
                List<Advertisement> bannerData = new ArrayList<>();
                Banner banner = holder.getView(R.id.banner);
                TextView sort1 = holder.getView(R.id.tv_sort1);
                TextView sort2 = holder.getView(R.id.tv_sort2);
                TextView sort3 = holder.getView(R.id.tv_sort3);
                TextView sort4 = holder.getView(R.id.tv_sort4);
                // Tab backgrounds come from a new HomeIconRotator on every header bind; see
                // setTabBackgrounds.
                setTabBackgrounds(sort1,sort2,sort3,sort4);

                // 设置分类点击事件
                sort1.setOnClickListener(v -> {
                    // Each of the four tabs passes one fixed category name as the "sort" extra;
                    // banner taps below use the same key to carry their category.
                    Intent intent=new Intent(activity,SortActivity.class);
                    intent.putExtra("sort", "赛博朋克");
                    activity.startActivity(intent);
                });
                sort2.setOnClickListener(v -> {
                    Intent intent=new Intent(activity,SortActivity.class);
                    intent.putExtra("sort", "穿搭风格");
                    activity.startActivity(intent);
                });
                sort3.setOnClickListener(v -> {
                    Intent intent=new Intent(activity,SortActivity.class);
                    intent.putExtra("sort", "国风古风");
                    activity.startActivity(intent);
                });
                sort4.setOnClickListener(v -> {
                    Intent intent=new Intent(activity,SortActivity.class);
                    intent.putExtra("sort", "动物萌宠");
                    activity.startActivity(intent);
                });
                View view1 = holder.getView(R.id.view1);
                View view2 = holder.getView(R.id.view2);
                View view3 = holder.getView(R.id.view3);
                View view4 = holder.getView(R.id.view4);
                MyViewPagerIndicator myViewPagerIndicator = holder.getView(R.id.indicator_line);
                // A null result leaves bannerData empty, so the banner gets no pages and the
                // indicator a count of zero.
                if (HomeRepository.getInstance().getBannerUrls() != null) {
                    for (String s : HomeRepository.getInstance().getBannerUrls()) {
                        Advertisement ad = new Advertisement();
                        ad.setImgLink(s);
                        bannerData.add(ad);
                    }
                }
                // Example: three URLs hide view4, and two hide view3 and view4; zero, one, or four
                // or more change nothing.
                updateTabVisibility(bannerData.size(), view1, view2, view3, view4);

                // Moves the pager to page 0 without animation before the new adapter is attached,
                // so each header bind starts from the first page.
                banner.getViewPager2().setCurrentItem(0, false);
                // Each page loads its link with Glide into the holder's own image view with 30px
                // rounded corners, on top of the banner's own 10f rounding.
                banner.setAdapter(new BannerImageAdapter<Advertisement>(bannerData) {
                            @Override
                            public void onBindView(BannerImageHolder holder, Advertisement data, int position, int size) {
                                String imgLink = data.getImgLink();
                                //滚动图片
                                Glide.with(holder.imageView)
                                        .load(imgLink)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                        .into(holder.imageView);
                            }

                        })
						.addBannerLifecycleObserver((LifecycleOwner) activity) //添加生命周期观察者
						.setIntercept(false)
						.setBannerRound(10f);
                // Gets the same pager and the page count from bannerData, so it has to run after
                // bannerData is filled.
                myViewPagerIndicator.bindViewPager(banner.getViewPager2(), bannerData.size());
                banner.setOnBannerListener((data, position) -> {
                    // The clicked data's string form, with the word Advertisement removed, is
                    // parsed back by Gson, so Advertisement.toString must produce text that Gson
                    // can map to an Advertisement with its image link.
                    String imgLink = new Gson().fromJson(data.toString().replace("Advertisement", ""), Advertisement.class).getImgLink();
                    String[] split = imgLink.split("/");
                    // The category is the third path segment from the end: a link of the form
                    // x/cat/dir/name.jpg splits into four parts, and index 4 - 3 = 1 gives cat; a
                    // link with fewer than three segments throws ArrayIndexOutOfBoundsException.
                    String sort = split[split.length - 3];
                    Intent intent=new Intent(activity,SortActivity.class);
                    intent.putExtra("sort", sort);
                    activity.startActivity(intent);

                });
				// A rebind replaces the callback of the earlier bind instead of adding another.
				if (pageCallback != null) banner.getViewPager2().unregisterOnPageChangeCallback(pageCallback);
				// Captures this bind's bannerData and four indicator views, so after a rebind only
				// the new callback drives the new views.
				pageCallback = new ViewPager2.OnPageChangeCallback() {
					// Starts at -1 so the first valid page always passes the repeat check.
					public int lastPosition = -1;

					@Override
					public void onPageSelected(int position) {
						super.onPageSelected(position);
						// 校验position范围
						if (position < 0 || position >= bannerData.size() + 1 || position == lastPosition) {
							return;
						}

						// 添加日志跟踪当前页面位置
						Log.i("iasdasd",position+"");
						// Accepted positions run from 0 to bannerData.size(); with three banners,
						// 4 is rejected because 4 >= 3 + 1.
						lastPosition = position;

						// Pages 1 to 4 highlight indicator views 1 to 4; position 0 passes the
						// range check but highlights nothing.
						if (position == 1) {
							highlightTab(view1, view2, view3, view4);
						} else if (position == 2) {
							highlightTab(view2, view1, view3, view4);
						} else if (position == 3) {
							highlightTab(view3, view1, view2, view4);
						} else if (position == 4) {
							highlightTab(view4, view1, view2, view3);
						}

					}
				};
				// Registered after the earlier callback was removed from this pager, so that
				// callback no longer fires here.
				banner.getViewPager2().registerOnPageChangeCallback(pageCallback);

				break;
            case 2:
                // The image view id comes from the banner library's R class, while the other views
                // use the app's R.
                ImageView imageView = holder.getView(com.ms.banner.R.id.image);
                ConstraintLayout conNowl = holder.getView(R.id.con_nowl);
                ViewGroup itemLayout = holder.getView(R.id.item);

                // The listener only toggles con_nowl, shown on failure and hidden on success; both
                // methods return false, so Glide still updates imageView itself.
                RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                        .load(item.getImageUrl());
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        conNowl.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        conNowl.setVisibility(View.GONE);
                        return false;
                    }
                });
                requestBuilder.into(imageView);

                // 显示其他数据
                holder.setVisible(R.id.tv_dz, true);
                // Visibility is set on every bind because a recycled holder keeps whatever state
                // its previous item left.
                holder.setText(R.id.tv_dz, item.getDzCount());
                ImageView iv_collect = holder.getView(R.id.iv_collect);
                iv_collect.setVisibility(View.VISIBLE);
                // The icon follows item.isCollected on each bind; the tap handler below reads the
                // icon back as the current state, so the two must stay in step.
                if (item.isCollected) {
                    iv_collect.setImageResource(R.mipmap.icon_colloct);
                } else {
                    iv_collect.setImageResource(R.mipmap.icon_nocolloct);
                }
                // 处理置顶标记
                ImageView iv_top = holder.getView(R.id.iv_top);
                // Ids 2, 3 and 4 get ranked badges (id 3, for example, shows icon_top2); any other
                // id hides the badge but keeps its space, since it uses INVISIBLE rather than
                // GONE.
                if ((item.getId() >= 2) && (item.getId() <= 4)) {
                    iv_top.setVisibility(View.VISIBLE);
                    if (item.getId() == 2) iv_top.setImageResource(R.mipmap.icon_top1);
                    else if (item.getId() == 3) iv_top.setImageResource(R.mipmap.icon_top2);
                    else if (item.getId() == 4) iv_top.setImageResource(R.mipmap.icon_top3);
                } else {
                    iv_top.setVisibility(View.INVISIBLE);
                }

                // 图片点击事件
				itemLayout.setOnClickListener(v -> itemClickListener.onItemClick(item));

                // 收藏按钮点击事件
                iv_collect.setOnClickListener(v -> {
                    // User info is read again on each tap and written back at the end, so each tap
                    // works on the stored copy rather than one held by the adapter.
                    final UserInfo userInfo = UserInfoRepository.queryUserInfo(activity);
                    // The current state is read from the displayed drawable; item.isCollected
                    // follows it, so a rebind shows the same icon.
                    if (iv_collect.getDrawable().getConstantState().equals(activity.getResources().getDrawable(R.mipmap.icon_nocolloct).getConstantState())) {
                        iv_collect.setImageResource(R.mipmap.icon_colloct);
                        item.isCollected = true;
                        // A non-empty list gets the URL appended only when it is absent, so
                        // repeated taps add no duplicate; an empty list is replaced by a new
                        // one-element list.
                        if (userInfo.getCollectImageUrls().size() > 0) {
                            if (!userInfo.getCollectImageUrls().contains(item.getImageUrl())) {
                                userInfo.addCollectImageUrl(item.getImageUrl());
                            }

                        } else {
                            List<String> temp = new ArrayList<>();
                            temp.add(item.getImageUrl());
                            userInfo.setCollectImageUrls(temp);
                        }

                    } else if (iv_collect.getDrawable().getConstantState().equals(activity.getResources().getDrawable(R.mipmap.icon_colloct).getConstantState())) {
                        iv_collect.setImageResource(R.mipmap.icon_nocolloct);
                        item.isCollected = false;
                        // List.remove(Object) drops only the first equal URL, and the same list is
                        // set back so the change is saved below.
                        List<String> list = userInfo.getCollectImageUrls();
                        list.remove(item.getImageUrl());
                        userInfo.setCollectImageUrls(list);
                    }
                    // Runs after either branch, and also when the icon matches neither drawable,
                    // in which case the unchanged user info is saved.
                    UserInfoRepository.updateUserInfo(userInfo, activity);
                });
            break;
        }
    }
    // 根据广告数量更新指示器显示
    public final void updateTabVisibility(int adCount, View view1, View view2, View view3, View view4) {
        // Only counts of 2 and 3 hide views, and nothing in this adapter makes them visible again.
        if (adCount == 3) {
            view4.setVisibility(View.GONE);
        } else if (adCount == 2) {
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        }
    }

    // 高亮显示指定指示器
    public final void highlightTab(View target, View v1, View v2, View v3) {
        // 设置目标指示器为选中状态
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) target.getLayoutParams();
        // In a LinearLayout, weight 2 against 1 for the others gives the selected bar two shares
        // of the spare space; with four bars it gets 2 of 5. The cast above requires the indicator
        // views to sit directly in a LinearLayout.
        params.weight = 2f;
        target.setLayoutParams(params);
        target.setBackgroundResource(R.drawable.bg_ffffff_1);

        // 重置其他指示器为默认状态
		setViewAppearance(v1);
		setViewAppearance(v2);
		setViewAppearance(v3);
    }
	/**
	 * Resets one indicator to weight 1 and the grey background; the same LinearLayout cast
	 * applies.
	 */
	private void setViewAppearance(View view1) {
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) view1.getLayoutParams();
		params2.weight = 1f;
		view1.setLayoutParams(params2);
		view1.setBackgroundResource(R.drawable.bg_e4e4e4_1);
	}

    /**
     * Four icon arrays, one per tab, go to HomeIconRotator. Each tab gets its own array's icon, set
     * only when getIcon does not return -1.
     */
    public final void setTabBackgrounds(TextView sort1, TextView sort2, TextView sort3, TextView sort4) {
        // Six drawable ids per tab, listed in the order they are passed to HomeIconRotator.
        int[] defaultAndHijackedIcons1 = {
                R.mipmap.icon_home_fl1,
                R.mipmap.icon_home_fl1_2, R.mipmap.icon_home_fl1_3,
                R.mipmap.icon_home_fl1_4, R.mipmap.icon_home_fl1_5,
                R.mipmap.icon_home_fl1_6
        };
        int[] defaultAndHijackedIcons2 = {
                R.mipmap.icon_home_fl2,
                R.mipmap.icon_home_fl2_2, R.mipmap.icon_home_fl2_3,
                R.mipmap.icon_home_fl2_4, R.mipmap.icon_home_fl2_5,
                R.mipmap.icon_home_fl2_6
        };
        int[] defaultAndHijackedIcons3 = {
                R.mipmap.icon_home_fl3,
                R.mipmap.icon_home_fl3_2, R.mipmap.icon_home_fl3_3,
                R.mipmap.icon_home_fl3_4, R.mipmap.icon_home_fl3_5,
                R.mipmap.icon_home_fl3_6
        };
        int[] defaultAndHijackedIcons4 = {
                R.mipmap.icon_home_fl4,
                R.mipmap.icon_home_fl4_2, R.mipmap.icon_home_fl4_3,
                R.mipmap.icon_home_fl4_4, R.mipmap.icon_home_fl4_5,
                R.mipmap.icon_home_fl4_6
        };

        // 创建 HomeIconRotator
        HomeIconRotator rotator1 = new HomeIconRotator(activity, defaultAndHijackedIcons1, defaultAndHijackedIcons2, defaultAndHijackedIcons3, defaultAndHijackedIcons4);

        // Tabs are numbered 1 to 4, matching the array order in the constructor call; a result of
        // -1 leaves that tab's layout background in place.
        int sort1Icon = rotator1.getIcon(1);  // 获取图标
        int sort2Icon = rotator1.getIcon(2);
        int sort3Icon = rotator1.getIcon(3);
        int sort4Icon = rotator1.getIcon(4);

        // 设置对应的图标背景资源
        if (sort1Icon != -1) {
            sort1.setBackgroundResource(sort1Icon);
        }

        if (sort2Icon != -1) {
            sort2.setBackgroundResource(sort2Icon);
        }

        if (sort3Icon != -1) {
            sort3.setBackgroundResource(sort3Icon);
        }

        if (sort4Icon != -1) {
            sort4.setBackgroundResource(sort4Icon);
        }
    }

    /**
     * Receives the tapped card's whole HomeImage, not only its URL.
     */
    public interface HomeImageClickListener {
        void onItemClick(HomeImage image);
    }

    // 数据模型类
    public static class HomeImage implements MultiItemEntity {
        /**
         * Also selects the rank badge in convert(): values 2 to 4 show one.
         */
        public int id;
        /**
         * Decides the view type: true makes the item the banner header.
         */
        public boolean isTop;
        public String imageUrl;
        /**
         * The collect tap handler sets this field directly rather than through setCollected.
         */
        public boolean isCollected;
        /**
         * Shown as-is in tv_dz, so it is kept as text, not a number.
         */
        public String dzCount;
        public HomeImage(int id,boolean isTop,String imageUrl, boolean isCollected, String dzCount) {
            this.id = id;
            this.isTop = isTop;
            this.imageUrl = imageUrl;
            this.isCollected = isCollected;
            this.dzCount = dzCount;
        }
        public boolean isCollected() {
            return isCollected;
        }

        public void setCollected(boolean collected) {
            isCollected = collected;
        }

        @Override
        public int getItemType() {
            // Returns the view type keys registered in the adapter constructor: 1 for the header,
            // 2 for a card.
            if (isTop)
            // 顶部图片类型为1
            {
				return 1;
            }
            else {
				return 2;
            }
            // 具体图片类型为2
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDzCount() {
            return dzCount;
        }

        public int getId() {
            return id;
        }
        @Override
        public String toString() {
            return "HomeImage{" +
                    "istop=" + isTop +
                    ", imgaeurl='" + imageUrl + '\'' +
                    ", iscollect=" + isCollected +
                    ", dzcount='" + dzCount + '\'' +
                    ", id=" + id +
                    '}';
        }
    }
}
