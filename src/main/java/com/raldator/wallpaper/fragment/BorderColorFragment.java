/*
 * Shows a horizontal, scrolling row of eleven border color swatches. initView first calls
 * initColors, which builds colorList by pairing each swatch drawable with its parsed ARGB color
 * through addColor. It then passes that list to BorderColorAdapter and attaches the adapter to the
 * bound RecyclerView.
 */
package com.raldator.wallpaper.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.wallpaper.adapter.BorderColorAdapter;
import com.raldator.wallpaper.bean.BorderColorBean;
import com.tgry.j7yr.rqtko.R;

import lib.app.main.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BorderColorFragment extends BaseFragment {

    @BindView(R.id.color_recyclerView)
    public RecyclerView recyclerView;

    public BorderColorAdapter adapter;
    public List<BorderColorBean> colorList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_border_color;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This call must come first, because it creates colorList. The adapter on the next line
        // receives that list, and addColor would hit a null list without it.
        initColors();
        adapter = new BorderColorAdapter(getContext(), colorList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends to colorList, so colorList must already exist; the caller's order of calls sets the
     * order of swatches in the row.
     */
    public final void addColor(int colorId, int color) {
        BorderColorBean bean = new BorderColorBean();
        bean.res = colorId;
        bean.color = color;
        colorList.add(bean);
    }

    /**
     * Starts from a new, empty list on every call, so calling it again rebuilds the eleven entries
     * instead of adding more.
     */
    public final void initColors() {
        colorList = new ArrayList<>();
        addColor(R.drawable.shape_border_color_1, Color.parseColor("#ffffffff"));
        addColor(R.drawable.shape_border_color_2, Color.parseColor("#ffeeeeee"));
        addColor(R.drawable.shape_border_color_3, Color.parseColor("#ff232323"));
        addColor(R.drawable.shape_border_color_4, Color.parseColor("#ffc80000"));
        addColor(R.drawable.shape_border_color_5, Color.parseColor("#ffffe2b4"));
        addColor(R.drawable.shape_border_color_6, Color.parseColor("#ff00c828"));
        addColor(R.drawable.shape_border_color_7, Color.parseColor("#ff5aa5ff"));
        addColor(R.drawable.shape_border_color_8, Color.parseColor("#ff005bc8"));
        addColor(R.drawable.shape_border_color_9, Color.parseColor("#ffffc05a"));
        addColor(R.drawable.shape_border_color_10, Color.parseColor("#ffffb4b4"));
        addColor(R.drawable.shape_border_color_11, Color.parseColor("#fff55afb"));
    }
}
