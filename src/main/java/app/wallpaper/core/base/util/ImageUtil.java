package app.wallpaper.core.base.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageUtil {

    /** Image file names start..count, four digits: 1, 3 gives 0001, 0002, 0003. */
    public static List<String> getImageNames(int start, int count) {
        List<String> names = new ArrayList<>();
        for (int i = Math.max(start, 1); i <= count; i++) {
            names.add(String.format(Locale.ROOT, "%04d", i));
        }
        return names;
    }

    /** Moves the viewed URLs of target behind the others, keeping each group's order. */
    public static List<String> mergeUrls(List<String> target, List<String> viewed) {
        List<String> seen = new ArrayList<>();
        for (String url : target) {
            if (viewed.contains(url)) seen.add(url);
        }
        target.removeAll(seen);
        target.addAll(seen);
        return target;
    }
}
