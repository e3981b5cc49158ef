/*
 * Holds the gallery's category lists in one shared instance. Each category setter runs its
 * incoming links through inCategory, which fills in every link's base, then stores that same list.
 * getLatestLinks joins the seven lists in a fixed order, and getHomeImageUrls turns each joined
 * link into one URL. setClassTitles must therefore run before the category setters, or the links
 * keep whatever base they already had.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The category data of the gallery, filled from the config by SplashActivity.loadCategoryData.
 * Class titles read "category-sub"; each sub-category link takes its category from them.
 */
public class HomeRepository {

    /**
     * Created eagerly; getInstance returns this one object to every caller, so all screens read
     * the same lists.
     */
    public static final HomeRepository instance = new HomeRepository();

    /**
     * Both arrays stay null until the matching setter runs; inCategory treats null class titles as
     * none.
     */
    public String[] bannerUrls;
    public String[] classTitles;
    /**
     * The category lists start empty rather than null, so getLatestLinks and getHomeImageUrls give
     * empty results before the config is loaded.
     */
    public List<ImageLink> glamour = new ArrayList<>();
    public List<ImageLink> menStyle = new ArrayList<>();
    public List<ImageLink> cyberpunk = new ArrayList<>();
    public List<ImageLink> ancientStyle = new ArrayList<>();
    public List<ImageLink> outfit = new ArrayList<>();
    public List<ImageLink> pet = new ArrayList<>();
    public List<ImageLink> scenery = new ArrayList<>();

    public static HomeRepository getInstance() {
        return instance;
    }

    public String[] getBannerUrls() {
        return bannerUrls;
    }

    public void setBannerUrls(String[] bannerUrls) {
        this.bannerUrls = bannerUrls;
    }

    public String[] getClassTitles() {
        return classTitles;
    }

    public void setClassTitles(String[] classTitles) {
        this.classTitles = classTitles;
    }

    /**
     * Mutates the given links in place and returns the same list, not a copy; links must not be
     * null. For class title "Beauty-Girl" the split gives ["Beauty", "Girl"], so a link titled
     * "Girl" gets base "Beauty". A title with no dash splits to one part and is skipped. Only the
     * first two parts of the split are used.
     */
    public List<ImageLink> inCategory(List<ImageLink> links) {
        for (ImageLink link : links) {
            for (String classTitle : classTitles == null ? new String[0] : classTitles) {
                String[] parts = classTitle.split("-");
                if (parts.length > 1 && parts[1].equals(link.title)) {
                    // No break: when several class titles name the same sub-category, the last one
                    // in classTitles wins.
                    link.base = parts[0];
                }
            }
        }
        return links;
    }

    /**
     * Stores into glamour, the list that getGlamourLinks returns.
     */
    public void setBeauty(List<ImageLink> links) {
        glamour = inCategory(links);
    }

    public void setHandsome(List<ImageLink> links) {
        menStyle = inCategory(links);
    }

    public void setCyberpunk(List<ImageLink> links) {
        cyberpunk = inCategory(links);
    }

    public void setAncient(List<ImageLink> links) {
        ancientStyle = inCategory(links);
    }

    public void setStyle(List<ImageLink> links) {
        outfit = inCategory(links);
    }

    public void setAnimal(List<ImageLink> links) {
        pet = inCategory(links);
    }

    public void setScenery(List<ImageLink> links) {
        scenery = inCategory(links);
    }

    public List<ImageLink> getGlamourLinks() {
        return glamour;
    }

    public List<ImageLink> getMenStyleLinks() {
        return menStyle;
    }

    public List<ImageLink> getCyberpunkLinks() {
        return cyberpunk;
    }

    public List<ImageLink> getAncientStyleLinks() {
        return ancientStyle;
    }

    public List<ImageLink> getOutfitLinks() {
        return outfit;
    }

    public List<ImageLink> getPetLinks() {
        return pet;
    }

    public List<ImageLink> getSceneryLinks() {
        return scenery;
    }

    /** Every sub-category, in the config's order. */
    public List<ImageLink> getLatestLinks() {
        List<ImageLink> all = new ArrayList<>();
        // This order fixes the order of the home cards built by getHomeImageUrls.
        for (List<ImageLink> links : Arrays.asList(glamour, menStyle, cyberpunk, ancientStyle, outfit, pet, scenery)) {
            all.addAll(links);
        }
        return all;
    }

    /** The home cards: the first image of every sub-category, full size. */
    public List<String> getHomeImageUrls() {
        List<String> urls = new ArrayList<>();
        for (ImageLink link : getLatestLinks()) {
            // The first image of a sub-category is always named 0001, the same name
            // ImageUrlBuilder produces for start 1.
            urls.add("http://images.example/" + link.getBaseUrl() + "/" + link.getTitle() + "/0001.jpg");
        }
        return urls;
    }

    /**
     * One sub-category: JSON {"name": .., "num": ..}; base is the category folder it belongs to.
     */
    public static class ImageLink {
        @SerializedName("name")
        public String title;
        @SerializedName("num")
        public int count;
        public String base;

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public String getBaseUrl() {
            return base;
        }
    }
}
