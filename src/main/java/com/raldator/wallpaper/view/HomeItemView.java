/*
 * A home-menu item that fills its icon, title and description from XML attributes. When tapped, it
 * opens RankingActivity with the current title as the "title" extra, and ignores taps that
 * BaseActivity.isFastClick reports.
 */
package com.raldator.wallpaper.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raldator.wallpaper.RankingActivity;
import com.raldator.wallpaper.base.BaseActivity;
import com.tgry.j7yr.rqtko.R;

public class HomeItemView extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    public TextView descView;

    public HomeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_item, this);
        iconView = findViewById(R.id.iv_home_item_icon);
        titleView = findViewById(R.id.tv_home_item_title);
        descView = findViewById(R.id.tv_home_item_desc);
        bindAttributes(context, attrs);
        setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            Intent intent = new Intent(context, RankingActivity.class);
            // The title is read at click time, so the activity receives whatever text titleView
            // shows then.
            intent.putExtra("title", titleView.getText().toString());
            context.startActivity(intent);
        });
    }

    public final void bindAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.raldator.wallpaper.R.styleable.HomeItemView);
        // Without an icon attribute the first item's icon is used.
        iconView.setImageResource(typedArray.getResourceId(com.raldator.wallpaper.R.styleable.HomeItemView_itemIcon, R.mipmap.icon_home_item_first));
        // A missing itemTitle or itemDesc leaves empty text, since getString returns null.
        titleView.setText(typedArray.getString(com.raldator.wallpaper.R.styleable.HomeItemView_itemTitle));
        descView.setText(typedArray.getString(com.raldator.wallpaper.R.styleable.HomeItemView_itemDesc));
        // Recycled after the last read; the typed array must not be used afterwards.
        typedArray.recycle();
    }

}
