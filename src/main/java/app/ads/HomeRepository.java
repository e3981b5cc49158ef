package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The category data of the gallery, filled from the config by SplashActivity.loadCategoryData.
 */
public class HomeRepository {

    /**
     * One sub-category: JSON {"name": .., "num": ..}; base is the category folder it belongs to.
     */
    public static class ImageLink {
        @SerializedName("name")
        public String title;
        @SerializedName("num")
        public int count;
        public String base;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ImageLink)) return false;
            ImageLink other = (ImageLink) o;
            return count == other.count && Objects.equals(title, other.title) && Objects.equals(base, other.base);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, count, base);
        }
    }
}
