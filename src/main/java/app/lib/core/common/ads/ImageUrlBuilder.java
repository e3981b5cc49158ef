/*
 * Builds one sub-category's image URLs by joining base folder, title and the four-digit names from
 * ImageUtil.
 */
package app.lib.core.common.ads;

import app.wallpaper.core.base.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlBuilder {

    /** Full-size URLs of images start..count of one sub-category: http://images.example/base/title/0001.jpg */
    public static List<String> build(int start, int count, String baseUrl, String title) {
        List<String> urls = new ArrayList<>();
        // Example: start 2, count 3 gives names 0002 and 0003. A start below 1 is raised to 1, and
        // a count below start gives an empty list.
        for (String name : ImageUtil.getImageNames(start, count)) {
            urls.add("http://images.example/" + baseUrl + "/" + title + "/" + name + ".jpg");
        }
        return urls;
    }
}
