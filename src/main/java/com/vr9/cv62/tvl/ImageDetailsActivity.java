/*
 * Shows a swipeable full-screen pager of wallpaper images picked by the "where" and related intent
 * extras, and lets the user collect the current image or save it to the device gallery. initView
 * reads the extras and calls loadImages, which builds the shared images list and attaches the
 * adapter; only after that does updateCollectIcon read the current pager item, so that order
 * matters. Collect state is keyed by the current URL with ".jpg" turned into "_small.jpg" and
 * persisted through UserInfoRepository, while saveImage downloads the full-size URL on a
 * background thread. For a titled latest group, a page-change callback grows images at either end,
 * using startIndex and endIndex as a window over getLatestLinks().
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.userinfo.UserInfoRepository;
import app.userinfo.UserInfo;
import app.lib.core.common.ads.ToastUtil;
import app.ads.HomeRepository;
import app.lib.core.common.ads.ImageUrlBuilder;
import app.lib.core.common.ads.PermissionHelper;
import app.home.adapter.ImageGridAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.con_show_time)
    public ConstraintLayout con_show_time;

    @BindView(R.id.iv_preview)
    public ImageView iv_preview;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    @BindView(R.id.iv_collect)
    public ImageView iv_collect;

    @BindView(R.id.tv_collect)
    public TextView tv_collect;


    /**
     * May carry the "_small" thumbnail marker, which loadImages strips to find the starting page.
     */
    public String imageUrl;//传过来的url
    /**
     * Full-size URLs behind the pager; the adapter receives this same list, and the page callback
     * inserts into it in place before calling setImageUrls.
     */
    public List<String> images;

    //相册权限
    public String[] permissions;
    /**
     * Chooses the image source in loadImages, which calls where.equals, so this extra is required.
     */
    public String where;

    /**
     * Set only when opened from the latest source with a title other than the overall latest
     * entry; it turns on edge loading in the page callback.
     */
    public boolean hasLatestTitle = false;
    /**
     * Indexes into getLatestLinks() of the first and the last group loaded.
     */
    public int startIndex = 0;
    public int endIndex = 0;


    @Override
    public int getLayout() {
        return R.layout.activity_image_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        if(getIntent()!=null){
            imageUrl = getIntent().getStringExtra("imageurl");
            where = getIntent().getStringExtra("where");
        }
        //加载数据
        loadImages();

        // Must run after loadImages, because it reads images at the pager's current item.
        updateCollectIcon();


    }

    /**
     * The icon and text ids of each action share one branch, so tapping either one does the same
     * thing.
     */
    @OnClick({R.id.iv_back, R.id.iv_download, R.id.tv_download, R.id.tv_preview, R.id.iv_preview,R.id.iv_collect,R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
            case R.id.tv_download:
                // The storage permission pair is handed to PermissionHelper with request code 1033
                // and kept in the permissions field; on grant saveImage starts, otherwise a toast
                // points the user to the permission settings.
                PermissionHelper.requestPermission(this, "storage", 1033, "相册权限 : " +
                                "申请相册读写权限，将图片保存到本地相册。"
                        ,permissions =
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {//获取权限成功
                                    saveImage();//保存图片到本地相册
                                } else {
                                    ToastUtil.show(ImageDetailsActivity.this,
                                            "请到设置-应用-权限管理中开启相册读写权限");
                                }
                            }
                        });
                break;

            case R.id.tv_preview:
            case R.id.iv_preview:
                // Toggles the time overlay by comparing the drawable's constant state with the two
                // icon resources; if the icon matches neither, nothing changes.
                if (iv_preview.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.icon_showyl_close).getConstantState())) {
                    iv_preview.setImageResource(R.mipmap.icon_showyl_open);
                    con_show_time.setVisibility(View.VISIBLE);

                } else if (iv_preview.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.icon_showyl_open).getConstantState())) {
                    iv_preview.setImageResource(R.mipmap.icon_showyl_close);
                    con_show_time.setVisibility(View.INVISIBLE);

                }
                break;

            case R.id.iv_collect:
            case R.id.tv_collect:
                //收藏、取消收藏
                UserInfo m_UserInfo = UserInfoRepository.queryUserInfo(this);

                 // The icon itself holds the collected state: the uncollected icon means add and
                 // the collected icon means remove. Keys are the current full URL with ".jpg"
                 // replaced by "_small.jpg", e.g. "a/b.jpg" becomes "a/b_small.jpg".
                 if (iv_collect.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.icon_detail_collect).getConstantState())) {
                    iv_collect.setImageResource(R.mipmap.icon_detail_collect2);

                    // A non-empty stored list gets the key only if it is absent, which keeps
                    // duplicates out; an empty list is replaced with a new one-element list.
                    if(m_UserInfo.getCollectImageUrls().size()>0){
                        if(!m_UserInfo.getCollectImageUrls().contains(images.get(viewPager.getCurrentItem()).replace(".jpg","_small.jpg"))){
                            m_UserInfo.addCollectImageUrl(images.get(viewPager.getCurrentItem()).replace(".jpg","_small.jpg"));
                        }
                    }else{
                        List<String> collect_images = new ArrayList<>();
                        collect_images.add(images.get(viewPager.getCurrentItem()).replace(".jpg","_small.jpg"));
                        m_UserInfo.setCollectImageUrls(collect_images);
                    }
                } else if (iv_collect.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.icon_detail_collect2).getConstantState())) {
                    iv_collect.setImageResource(R.mipmap.icon_detail_collect);
                    // Removing a key that is not stored leaves the list as it was.
                    List<String> collect_images = m_UserInfo.getCollectImageUrls();
                    collect_images.remove(images.get(viewPager.getCurrentItem()).replace(".jpg","_small.jpg"));
                    m_UserInfo.setCollectImageUrls(collect_images);

                }

                // Persisted after either branch, including when the icon matched neither.
                UserInfoRepository.updateUserInfo(m_UserInfo,ImageDetailsActivity.this);
                break;
        }
    }

    /**
     * Called on start and on every page change. When the stored collection is empty, the icon is
     * left as it is rather than reset to uncollected.
     */
    public final void updateCollectIcon(){
        UserInfo m_UserInfo = UserInfoRepository.queryUserInfo(this);
        if(m_UserInfo.getCollectImageUrls().size()>0){
            if(m_UserInfo.getCollectImageUrls().contains(images.get(viewPager.getCurrentItem()).replace(".jpg","_small.jpg"))){
                iv_collect.setImageResource(R.mipmap.icon_detail_collect2);
            }else{
                iv_collect.setImageResource(R.mipmap.icon_detail_collect);
            }
        }
    }

    /**
     * Runs the network fetch and the write on a new thread, then posts a success or failure toast
     * back through runOnUiThread.
     */
    public final void  saveImage(){
           //保存网络图片
        Log.i("来了来来来阿里","laila");
           new Thread(() -> {
               try {
                   // Removing "_small" turns a thumbnail URL into the full-size one; a URL without
                   // it is used unchanged.
                   URL url = new URL(images.get(viewPager.getCurrentItem()).replace("_small", ""));
                   HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                   connection.connect();
                   InputStream inputStream = connection.getInputStream();
                   Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                   inputStream.close();
                   connection.disconnect();

                   // The same folder under DCIM serves as the file path here and as the MediaStore
                   // RELATIVE_PATH below.
                   String saveFilePath = Environment.DIRECTORY_DCIM + "/壁纸素材库/";
                   File folder = new File(Environment.getExternalStorageDirectory(), saveFilePath);
                   if (!folder.exists()) {
                       folder.mkdirs();
                   }
                   // Each save gets its own file name, so an earlier saved image is kept.
                   String fileName = System.currentTimeMillis() + ".jpg";
                   File file = new File(folder, fileName);
                   // Below Android Q the JPEG is written at quality 100 straight to external
                   // storage; an IOException is logged and rethrown so it reaches the outer
                   // failure toast.
                   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                       try(FileOutputStream fos = new FileOutputStream(file)) {
                           bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                       } catch (IOException e) {
                           e.printStackTrace();
                           throw e;
                       }
                   }

                   // From Android Q the image is written only through MediaStore into the same
                   // relative path. Earlier versions write the file and scan it so the gallery
                   // lists it.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                       ContentValues values = new ContentValues();
                       values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                       values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                       values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/壁纸素材库/");
                       // insert returns the content Uri that the compressed bytes are then
                       // streamed into.
                       Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                       try {
                           OutputStream outputStream = getContentResolver().openOutputStream(imageUri);
                           bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                           outputStream.close();
                       } catch (IOException e) {
                           e.printStackTrace();
                           throw e;
                       }
                   } else {
                       // With null MIME types and a null callback, the scanner infers the type and
                       // the result is not observed.
                       MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, null);
                   }

                   runOnUiThread(()-> Toast.makeText(ImageDetailsActivity.this, "图片下载成功", Toast.LENGTH_SHORT).show());
               } catch (IOException e) {
                   e.printStackTrace();
                   runOnUiThread(()-> Toast.makeText(ImageDetailsActivity.this, "图片下载失败", Toast.LENGTH_SHORT).show());

               }
           }).start();
    }

    /**
     * Fills images from the source chosen by where, then opens the pager on the page whose URL
     * equals the passed one with "_small" removed; indexOf yields -1 when that URL is absent.
     */
    public final void loadImages(){
        String chuancanImageUrl = imageUrl.replace("_small","");//传过来的url去掉后缀

        //先根据进来的情况，获取几个图片的长链接。

        if(where.equals("首页")){
             images = HomeRepository.getInstance().getHomeImageUrls();
        }else if(where.equals("收藏")){
             images = new ArrayList<>();
            UserInfo m_UserInfo = UserInfoRepository.queryUserInfo(this);
            // Stored collection keys are thumbnails, so dropping "_small" restores the full URL;
            // the reverse then puts the stored list's last entry first.
            for (String one_url : m_UserInfo.getCollectImageUrls()) {
                String real_url = one_url.replace("_small", "");
                images.add(real_url);
            }
            //翻转一下集合
            Collections.reverse(images);//逆序
        }else if(where.equals("分类")){
             images = new ArrayList<>();
            String sort = getIntent().getStringExtra("sort");
             // Starts empty so that an unmatched sort adds nothing in the loop below.
             List<HomeRepository.ImageLink> links = new ArrayList<>();
            // A missing sort falls back to scenery. An unrecognised sort leaves links empty, so
            // no pages are shown.
            if(sort!=null){
                if("风景".equals(sort)){
                    links =  HomeRepository.getInstance().getSceneryLinks();
                }else if("动物萌宠".equals(sort)){
                    links =  HomeRepository.getInstance().getPetLinks();
                }else if("穿搭风格".equals(sort)){
                    links =  HomeRepository.getInstance().getOutfitLinks();
                }else if("国风古风".equals(sort)){
                    links =  HomeRepository.getInstance().getAncientStyleLinks();
                }else if("赛博朋克".equals(sort)){
                    links =  HomeRepository.getInstance().getCyberpunkLinks();
                }else if("风格型男".equals(sort)){
                    links =  HomeRepository.getInstance().getMenStyleLinks();
                }else if("性感尤物".equals(sort)){
                    links =  HomeRepository.getInstance().getGlamourLinks();
                }
            }else{
                links =  HomeRepository.getInstance().getSceneryLinks();
            }

            for (HomeRepository.ImageLink link : links) {
                // Each link's range 1 to its count, with its base URL and title, goes to
                // ImageUrlBuilder.build, and the results are joined in link order.
                List<String> image_list = ImageUrlBuilder.build(1,link.getCount(),link.getBaseUrl(),link.getTitle());
                images.addAll(image_list);
            }
        }else if(where.equals("最新")){
            //需要开启能滑动，然后滑动的过程中，如果第一个，或者最后一个的时候，加载上一个或下一个序列推送的，


            images = new ArrayList<>();
            //获取传递过来的最新标题
            String latestTitle = getIntent().getStringExtra("title");
            // Any title other than the overall latest entry takes this branch, a null title
            // included.
            if(!"最新".equals(latestTitle)){
                hasLatestTitle = true;
                //从链接池中寻找到标题
                // TODO: 可能存在多个相同标题的，需要找到序号里面的
                for (int i = 0; i < HomeRepository.getInstance().getLatestLinks().size(); i++) {
                    // Only the first group with a matching title is loaded, and its index seeds
                    // both ends of the window; if nothing matches, images stays empty and both
                    // indexes stay 0.
                    HomeRepository.ImageLink link = HomeRepository.getInstance().getLatestLinks().get(i);
                    if(link.getTitle().equals(latestTitle)){
                        images.addAll(ImageUrlBuilder.build(1,link.getCount(),link.getBaseUrl(),link.getTitle()));
                        //需要一个位置被记录
                        startIndex = endIndex = i;
                        break;
                    }
                }
            }else{
                //点击的是整体的“”最新

                UserInfo m_UserInfo = UserInfoRepository.queryUserInfo(this);
                // With a saved snapshot, only groups that match on both base URL and title are
                // built, from the saved count plus 1 up to the current count, e.g. saved 20 and
                // current 26 asks for 21 to 26.
                if(m_UserInfo.getLastTimeImageUrls().size()>0){

                    for (HomeRepository.ImageLink oldLink : m_UserInfo.getLastTimeImageUrls()) {
                        for (HomeRepository.ImageLink newLink : HomeRepository.getInstance().getLatestLinks()) {
                            if(oldLink.getBaseUrl().equals(newLink.getBaseUrl())){
                                if(oldLink.getTitle().equals(newLink.getTitle())){
                                    //只加载上次之后新增的图片
                                    List<String> new_images = ImageUrlBuilder.build(oldLink.getCount()+1,newLink.getCount(), newLink.getBaseUrl(), newLink.getTitle());
                                    images.addAll(new_images);
                                }
                            }
                        }
                    }
                }else{
                    //之前没有最新，直接显示最新数据
                    for (HomeRepository.ImageLink newLink : HomeRepository.getInstance().getLatestLinks()) {
                        // Without a snapshot, each latest group asks for count minus 9 up to
                        // count, e.g. a count of 30 requests 21 to 30.
                        List<String> new_images = ImageUrlBuilder.build(newLink.getCount() -9,newLink.getCount(), newLink.getBaseUrl(), newLink.getTitle());
                        images.addAll(new_images);
                    }

                }


            }



        }



        int currentViewPagerItem = images.indexOf(chuancanImageUrl);

        // The callback captures gridAdapter so that later prepends and appends can call
        // setImageUrls on it.
        ImageGridAdapter gridAdapter = new ImageGridAdapter(this, images);
        viewPager.setAdapter(gridAdapter);
        // Passing false jumps to the page without the slide animation.
        viewPager.setCurrentItem(currentViewPagerItem, false);
        gridAdapter.notifyDataSetChanged();



        //判断是否是列表的第一个或最后一个，若是，则加载上/下一个，并列表更新，位置不变，从而滚动到最侧
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Fires for every selection, including those caused by setCurrentItem inside this
            // method, so the jump after a prepend re-enters here at a non-edge position.
            @Override
            public void onPageSelected(int position) {

                //更新收藏的样式
                updateCollectIcon();

                // Reaching page 0 prepends the previous latest group. The pager then moves to the
                // image that was on page 0, because every old index has shifted by the prepended count.
                if (position == 0 && hasLatestTitle) {
                    // At the first image

                    if(startIndex!=0){
                        // Load earlier images
                        HomeRepository.ImageLink earlierCategory = HomeRepository.getInstance().getLatestLinks().get(startIndex-1);

                        Log.i("密码四大大2",images.size()+"");
                        List<String> earlierImages =  ImageUrlBuilder.build(1,earlierCategory.getCount(),earlierCategory.getBaseUrl(),earlierCategory.getTitle());

                        // E.g. with 12 images and an earlier group of 8, images grows to 20, and
                        // the image that was at 0 is now at 8, which is newPosition.
                        images.addAll(0, earlierImages);
                        gridAdapter.setImageUrls(images);

                        //查看之前的位置，重新更新位置
                        int newPosition = earlierImages.size();//找到之前的位置
                        Log.i("密码四大大3",images.size()+"");

                        viewPager.setCurrentItem(newPosition, false);
                        // startIndex moves back after a prepend, endIndex on after an append.
                        startIndex--;
                        // Returning skips the end check, which with a single image would also
                        // fire, since page 0 is then the last page too.
                        return;
                    }
                }
                if (position == images.size() - 1 && hasLatestTitle) {
                    // At the last image

                    //判断列表size，到头的话，也要跳转下一个list
                    //之间最后一个序号缺啥，加载下一个。
                    if(endIndex!=HomeRepository.getInstance().getLatestLinks().size()-1){
                        // Load more images
                        int offset = images.size()-1;
                        HomeRepository.ImageLink nextCategory = HomeRepository.getInstance().getLatestLinks().get(endIndex+1);
                        List<String> nextImages =  ImageUrlBuilder.build(1,nextCategory.getCount(),nextCategory.getBaseUrl(),nextCategory.getTitle());
                        images.addAll(nextImages);
                        gridAdapter.setImageUrls(images);

                        viewPager.setCurrentItem(offset, false);
                        endIndex++;
                    }
                }
            }
        });

    }







}
