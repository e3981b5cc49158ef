/*
 * Shows image grids for one category and lets the user switch category or subcategory. The
 * category comes from the sort extra and defaults to 风景. initView first maps the name to a list of
 * image links from HomeRepository, then loadSortData sets the titles, builds a horizontal
 * subcategory strip and a three-column category grid from cached class titles, and fills imageUrls
 * from the first link. setupAdapter shows imageUrls in a two-column grid. Tapping an image adds it
 * to the user's viewed list and opens ImageDetailsActivity. Category and subcategory picks rebuild
 * the URLs and call back into these methods.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.google.gson.Gson;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.home.adapter.ImageListAdapter;
import app.wallpaper.core.base.adapter.SortSmallAdapter;
import app.home.adapter.SortTabAdapter;
import app.userinfo.UserInfoRepository;
import app.userinfo.UserInfo;
import app.ads.HomeRepository;
import app.wallpaper.core.base.util.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    public ImageListAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_title2)
    public TextView tv_title2;
    @BindView(R.id.sortBigRecyclerView)
    public RecyclerView sortBigRecyclerView;
    @BindView(R.id.sortSmallRecyclerView)
    public RecyclerView sortSmallRecyclerView;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.con_show)
    public ConstraintLayout con_show;
    public String sortName;
    /**
     * Starts at 1 so the first sort click makes it 2 (even) and shows the panel. The panel hide in
     * onSortSelected also counts, so the next click shows the panel again.
     */
    public int clickCount =1;
    /**
     * Replaced by a new list on each load or subcategory pick; setupAdapter wraps whichever list
     * it holds when called.
     */
    public List<String> imageUrls;
    /**
     * Links for the current category; loadSortData uses element 0 as the default subcategory.
     */
    public List<HomeRepository.ImageLink> sortItems = new ArrayList<>();

    public final void setupAdapter() {

       // When the user has viewed images, the viewed list is passed with imageUrls to
       // ImageUtil.mergeUrls before the adapter is built, so any change it makes to imageUrls
       // appears in the grid.
       if (UserInfoRepository.queryUserInfo(SortActivity.this).getLookImageUrls().size() > 0) {

           ImageUtil.mergeUrls(
                   imageUrls, UserInfoRepository.queryUserInfo(SortActivity.this).getLookImageUrls()
           );
       }

        // 创建新的Adapter实例
        GridLayoutManager gridLayoutManager =  new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each call creates a new adapter and replaces the previous one on recyclerView.
        adapter = new ImageListAdapter(this, imageUrls, new ImageListAdapter.ImageClickListener() {
            @Override
            public void onImageClick(String imageurl) {
                Log.i("imageUrlonItemClick",imageurl);
                UserInfo userInfo = UserInfoRepository.queryUserInfo(SortActivity.this);

                // A URL already in the list is not added again. An empty list is replaced by a new
                // one holding just this URL, and the user info is saved in both cases.
                if (userInfo.getLookImageUrls().size()>0) {
                    if (!userInfo.getLookImageUrls().contains(imageurl)){
                        userInfo.addLookImageUrl(imageurl);
                    }
                }else {
                    List<String> lookImageUrls = new ArrayList<>();
                    lookImageUrls.add(imageurl);
                    userInfo.setLookImageUrls(lookImageUrls);
                }
                // 更新用户信息
                UserInfoRepository.updateUserInfo(userInfo, SortActivity.this);

                Intent intent = new Intent(SortActivity.this, ImageDetailsActivity.class);
                intent.putExtra("imageurl", imageurl);
                // The source label and the current category name travel with the URL to the
                // details screen.
                intent.putExtra("where","分类");
                intent.putExtra("sort",getSortName());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // A missing extra leaves sortName null, and updateSortItems then sets it to 风景.
        if (getIntent() != null) {
            sortName = getIntent().getStringExtra("sort");
        }
        // Must run before loadSortData, which reads sortItems.get(0).
        updateSortItems();
        loadSortData();
    }

    @OnClick({R.id.iv_back, R.id.iv_sort, R.id.iv_sort2})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sort:
            case R.id.iv_sort2:
                clickCount++;
                // Check if the clickCount is even
                if (clickCount % 2 == 0) {
                    con_show.setVisibility(View.VISIBLE);
                } else {
                    con_show.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sort;
    }

    public final void loadSortData() {
        tv_title.setText(sortName);
        tv_title2.setText(sortName);
        ArrayList<String> smallList = new ArrayList<>();
        ArrayList<String> bigList = new ArrayList<>();
        // Class titles are parsed once from the remote JSON string array and cached in
        // HomeRepository; later calls reuse the cache. An absent array parses as empty.
        if(HomeRepository.getInstance().getClassTitles()==null){
            Gson gson = new Gson();
            String classes_title = BFYConfig.getOtherParamsForKey("classes_title", "[]");
            String[] class_titles = gson.fromJson(classes_title, String[].class);
            HomeRepository.getInstance().setClassTitles(class_titles);
        }

        for (int j = 0; j < HomeRepository.getInstance().getClassTitles().length; j++) {
            String classTitle = HomeRepository.getInstance().getClassTitles()[j];
            // Each title is split at '-' into category and subcategory. For example, "风景-山" with
            // sortName 风景 adds 山 to smallList and adds 风景 to bigList once. bigList keeps the order
            // in which categories are first seen. A matching title without '-' makes index 1
            // throw.
            if (sortName.equals(classTitle.split("-")[0])) {
                smallList.add(classTitle.split("-")[1]);
            }
            if (!bigList.contains(classTitle.split("-")[0])) {
                bigList.add(classTitle.split("-")[0]);
            }
        }

        sortSmallRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        SortSmallAdapter smallAdapter = new SortSmallAdapter(this, smallList);
        sortSmallRecyclerView.setAdapter(smallAdapter);

        // The first grid uses the category's first link. getImageNames(1, count) supplies the
        // names, each name becomes a _small.jpg URL built from the link's base URL and title, and
        // the list is reversed so the last name comes first.
        List<String> imageNames = ImageUtil.getImageNames(1, sortItems.get(0).getCount());
        imageUrls = new ArrayList<>();
        imageUrls.clear();
        for (String name : imageNames) {
            imageUrls.add("http://images.example/" + sortItems.get(0).getBaseUrl() + "/" + sortItems.get(0).getTitle() + "/" + name + "_small.jpg");
        }
        Collections.reverse(imageUrls);




        smallAdapter.setListener(new SortSmallAdapter.SubSortSelectListener() {
            @Override
            public void onSubSortSelected(String subSortName) {
                // The chosen subcategory is matched to a link by title. The URLs are rebuilt the
                // same way as the default load, and setupAdapter then installs a new adapter over
                // them. An unmatched name changes nothing.
                for (HomeRepository.ImageLink imageLink : sortItems) {
                    if (subSortName.equals(imageLink.getTitle())) {
                        List<String> imageNames = ImageUtil.getImageNames(1, imageLink.getCount());
                        imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        for (String name : imageNames) {
                            imageUrls.add("http://images.example/" + imageLink.getBaseUrl() + "/" + imageLink.getTitle() + "/" + name + "_small.jpg");
                        }
                        Collections.reverse(imageUrls);
                        adapter.notifyDataSetChanged();
                        // 重新创建Adapter
                        setupAdapter();
                        break;
                    }
                }
            }
        });


        // bigList holds no duplicates, so at most one index matches. When sortName is not in it,
        // position 0 stays selected.
        int selectedPosition  = 0;
        for (int j = 0; j < bigList.size(); j++) {
            if (bigList.get(j).equals(sortName)) {
                selectedPosition  = j;
            }
        }



        GridLayoutManager gridLayoutManager =  new GridLayoutManager(this, 3);

        sortBigRecyclerView.setLayoutManager(gridLayoutManager);
        SortTabAdapter mAdapter = new SortTabAdapter(this, bigList, selectedPosition );
        sortBigRecyclerView.setAdapter(mAdapter);

        mAdapter.setListener(new SortTabAdapter.SortSelectListener() {
            @Override
            public void onSortSelected(String sortName) {
                // Example: clickCount 2 (panel shown) becomes 3 here, so the next sort-icon click
                // makes it 4 and shows the panel again.
                con_show.setVisibility(View.INVISIBLE);
                clickCount++;
                setSortName(sortName);
                // The new category's links are loaded first, then loadSortData rebuilds every list
                // and adapter, including a new SortTabAdapter with the new selection.
                updateSortItems();
                loadSortData();
            }
        });
        // Called last, once imageUrls holds the default subcategory's URLs.
        setupAdapter();
    }


    /**
     * A non-null name not listed here leaves sortItems unchanged; a null name falls back to
     * landscape links and takes the landscape name.
     */
    public void updateSortItems() {
        if (sortName != null) {
            if ("风景".equals(sortName)) {
                sortItems = HomeRepository.getInstance().getSceneryLinks();
            } else if ("动物萌宠".equals(sortName)) {
                sortItems = HomeRepository.getInstance().getPetLinks();
            } else if ("穿搭风格".equals(sortName)) {
                sortItems = HomeRepository.getInstance().getOutfitLinks();
            } else if ("国风古风".equals(sortName)) {
                sortItems = HomeRepository.getInstance().getAncientStyleLinks();
            } else if ("赛博朋克".equals(sortName)) {
                sortItems = HomeRepository.getInstance().getCyberpunkLinks();
            } else if ("风格型男".equals(sortName)) {
                sortItems = HomeRepository.getInstance().getMenStyleLinks();
            } else if ("性感尤物".equals(sortName)) {
                sortItems = HomeRepository.getInstance().getGlamourLinks();
            }
        } else {
            sortName = "风景";
            sortItems = HomeRepository.getInstance().getSceneryLinks();
        }
    }

    /**
     * Returns its argument; the only caller ignores the result.
     */
    private  String setSortName(String sortName) {
        this.sortName = sortName;

        return sortName;
    }

    private  String getSortName() {
        return sortName;
    }

}
