/*
 * A card view that inflates view_shot and lets its owner choose one of three background images by
 * position through setData.
 */
package com.raldator.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tgry.j7yr.rqtko.R;

public class ShotView extends ConstraintLayout {
    public RelativeLayout backgroundLayout;
    public TextView useText;

    public ShotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shot, this);
        backgroundLayout = findViewById(R.id.rtl_main);
        useText = findViewById(R.id.tv_use);
    }

    /**
     * Positions 0, 1 and 2 map to the shot, line-splicing and image-splitter backgrounds, in the
     * same order ShotFragment passes them. Any other value changes nothing and keeps the current
     * background.
     */
    public void setData(int position) {
        switch (position) {
            case 0:
                backgroundLayout.setBackgroundResource(R.mipmap.background_shot);
                break;
            case 1:
                backgroundLayout.setBackgroundResource(R.mipmap.background_line_splicing);
                break;
            case 2:
                backgroundLayout.setBackgroundResource(R.mipmap.background_image_splitter);
                break;
        }
    }

}
