/*
 * Offers a horizontal row of grid styles through GridStyleAdapter. Each style has an icon, numX
 * and numY counts, a rounded flag and an aspect ratio. initView first calls initStyles, which
 * builds twelve styles in display order. Ten of them come from the four-argument addStyle with
 * ratio 1, and two from the five-argument overload with ratio 3/2. The finished list is then
 * handed to the adapter.
 */
package com.raldator.wallpaper.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.wallpaper.adapter.GridStyleAdapter;
import com.raldator.wallpaper.bean.GridStyleBean;
import com.tgry.j7yr.rqtko.R;

import lib.app.main.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GridStyleFragment extends BaseFragment {
    @BindView(R.id.style_recyclerView)
    public RecyclerView recyclerView;
    public GridStyleAdapter adapter;
    public List<GridStyleBean> styleList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_style;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before the adapter is built, because it creates styleList.
        initStyles();

        adapter = new GridStyleAdapter(getContext(), styleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fixes aspectRatio at 1; use the five-argument overload for any other ratio.
     */
    public final void addStyle(int icon, int numX, int numY, boolean isRound) {
        GridStyleBean style = new GridStyleBean();
        style.iconRes = icon;
        style.numX = numX;
        style.numY = numY;
        style.isRound = isRound;
        style.aspectRatio = 1;
        styleList.add(style);
    }

    public final void addStyle(int icon, int numX, int numY, boolean isRound, float aspectRatio) {
        GridStyleBean style = new GridStyleBean();
        style.iconRes = icon;
        style.numX = numX;
        style.numY = numY;
        style.isRound = isRound;
        style.aspectRatio = aspectRatio;
        styleList.add(style);
    }


    /**
     * Creates a fresh list on each call, so calling it again replaces the styles instead of
     * duplicating them. Each shape is added as a rounded and non-rounded pair.
     */
    public final void initStyles() {
        styleList = new ArrayList<>();
        addStyle(R.mipmap.icon_style_3_3_round, 3, 3, true);
        addStyle(R.mipmap.icon_style_3_3, 3, 3, false);
        addStyle(R.mipmap.icon_style_2_2_round, 2, 2, true);
        addStyle(R.mipmap.icon_style_2_2, 2, 2, false);
        addStyle(R.mipmap.icon_style_1_2_round, 1, 2, true);
        addStyle(R.mipmap.icon_style_1_2, 1, 2, false);

        addStyle(R.mipmap.icon_style_1_3_round, 1, 3, true);
        addStyle(R.mipmap.icon_style_1_3, 1, 3, false);
        addStyle(R.mipmap.icon_style_2_3_round, 2, 3, true);
        addStyle(R.mipmap.icon_style_2_3, 2, 3, false);

        // 3f / 2 is float division and gives 1.5; written as 3 / 2, integer division would give 1,
        // the same ratio as the square styles.
        addStyle(R.mipmap.icon_style_rectangle_2_3_round, 2, 3, true, 3f / 2);
        addStyle(R.mipmap.icon_style_rectangle_2_3, 2, 3, false, 3f / 2);
    }
}
