/*
 * Lists 99 sample strings in a RecyclerView through TemplateAdapter; tapping an item only shows a
 * toast with its position, and the back icon finishes the activity.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.wallpaper.core.base.adapter.TemplateAdapter;
import app.lib.core.common.ads.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RenameActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.rv_template)
    public RecyclerView rv_template;
    public TemplateAdapter adapter;
    /** 数据源 */
    public List<String> dataList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // initAdapter must run first, because loadTestData calls setData on the adapter it
        // creates.
        initAdapter();
        loadTestData(); // 加载测试数据
    }


    public final void initAdapter() {
        // The adapter receives the same dataList reference that loadTestData fills afterwards.
        adapter = new TemplateAdapter(this, dataList);
        // 设置点击监听
        adapter.setOnItemClickListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 处理item点击事件
                ToastUtil.show(RenameActivity.this,"点击位置:" + position);

            }
        });
        rv_template.setAdapter(adapter);
    }

    public final void loadTestData() {
        // 模拟测试数据
        for (int i = 0; i < 99; i++) {
            dataList.add("测试数据 " + i);
        }
        adapter.setData(dataList); // 更新数据
    }



    @Override
    public int getLayout() {
        return R.layout.activity_rename;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Returns without acting whenever isFastClick() is true.
        if (isFastClick()) return;
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }





}
