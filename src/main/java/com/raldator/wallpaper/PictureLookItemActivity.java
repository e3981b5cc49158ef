/*
 * Builds its screen in code, with no layout file: a vertical stack of ImageViews inside a
 * ScrollView. It loads one image per path with Glide. Paths come from getPaths applied to the DATA
 * extra. Subclasses such as PictureLookActivity override getPaths to read a different DATA format.
 */
package com.raldator.wallpaper;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import wallpaper.core.common.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/** Shows the part images named in DATA (comma-separated file names), one under the other. */
public class PictureLookItemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String path : getPaths(getIntent().getStringExtra("DATA"))) {
            ImageView image = new ImageView(this);
            // Together with full width and wrap-content height, this keeps each image's aspect
            // ratio as it scales to the screen width.
            image.setAdjustViewBounds(true);
            list.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Glide.with(this).load(path).into(image);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    public List<String> getPaths(String data) {
        List<String> paths = new ArrayList<>();
        // "a.jpg,b.jpg" gives two item paths. DATA must be present, because split is called on it.
        for (String name : data.split(",")) paths.add(UrlUtil.getItemPath(name));
        return paths;
    }
}
