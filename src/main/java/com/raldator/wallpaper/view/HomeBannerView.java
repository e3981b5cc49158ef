/*
 * A tappable banner card that takes its title and description from XML attributes and loads its
 * image with Glide from a remote collection folder named after the title. Tapping opens
 * ImageListActivity with the title, a fixed collection path and an event code chosen by matching
 * the title. The title text is both the image folder name and the switch key, so changing it in
 * XML changes both the image loaded and the code sent.
 */
package com.raldator.wallpaper.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.wallpaper.ImageListActivity;
import com.raldator.wallpaper.base.BaseActivity;
import com.bumptech.glide.Priority;
import com.tgry.j7yr.rqtko.R;

import core.app.common.util.RoundedCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class HomeBannerView extends ConstraintLayout {

    public ImageView iconView;
    public TextView titleView;
    public TextView descView;

    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_banner, this);
        iconView = findViewById(R.id.iv_home_new_icon);
        titleView = findViewById(R.id.tv_home_new_title);
        descView = findViewById(R.id.tv_home_new_desc);
        bindAttributes(context, attrs);

        setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            Intent intent = new Intent(context, ImageListActivity.class);
            // The title is read when the tap happens, so a later setText on titleView changes what
            // is sent.
            intent.putExtra("title", titleView.getText().toString());
            intent.putExtra("addr", "合集/");

            String title = titleView.getText().toString();
            // Titles that match none of the four cases keep this default code.
            String event="005";
            switch (title) {
                case "美女·高清大图":event = "005";break;
                case "来杯浪漫Mojito":event = "006";break;
                case "透明主题":event = "007";break;
                case "宝藏插画师":event = "008";break;
            }

            intent.putExtra("mta",event);
            context.startActivity(intent);
        });
    }

    public final void bindAttributes(Context context, AttributeSet attrs) {
        // A missing bannerTitle or bannerDesc makes getString return null, which shows empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.raldator.wallpaper.R.styleable.HomeBannerView);
        // The title must be set before the image URL below is built from it.
        titleView.setText(typedArray.getString(com.raldator.wallpaper.R.styleable.HomeBannerView_bannerTitle));
        descView.setText(typedArray.getString(com.raldator.wallpaper.R.styleable.HomeBannerView_bannerDesc));

        // Centre-crops, applies RoundedCornerTransform(8), caches both source and transformed data
        // on disk, and requests high load priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornerTransform(8));
        Glide
                .with(context)
                .load("https://storage.example/壁纸大全精选/合集/" + titleView.getText().toString() + "/1.jpg")
                .apply(options)
                .into(iconView);

        // The typed array is recycled only after every attribute has been read, and must not be
        // used afterwards.
        typedArray.recycle();
    }
}
