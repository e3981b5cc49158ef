package com.raldator.wallpaper;

import com.google.gson.Gson;
import com.raldator.wallpaper.bean.PhotoRealmBean;

import wallpaper.core.common.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/** Shows the main image of each picture in DATA (the JSON list of PhotoRealmBean). */
public class PictureLookActivity extends PictureLookItemActivity {

    @Override
    public List<String> getPaths(String data) {
        List<String> paths = new ArrayList<>();
        for (PhotoRealmBean photo : new Gson().fromJson(data, PhotoRealmBean[].class)) paths.add(UrlUtil.getImagePath(photo.getUrl()));
        return paths;
    }
}
