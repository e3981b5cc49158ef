package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.ads.HomeRepository;
import app.lib.core.common.ads.ImageUrlBuilder;
import app.main.core.common.util.ListUtil;
import app.wallpaper.core.base.util.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class BrowseRulesTest {

    private static HomeRepository.ImageLink link(String base, String title, int count) {
        HomeRepository.ImageLink link = new HomeRepository.ImageLink();
        link.base = base;
        link.title = title;
        link.count = count;
        return link;
    }

    @Test
    public void imageUrlsAreNumberedFromOneToTheCount() {
        assertEquals(Arrays.asList("http://images.example/风景/山光水色/0001.jpg", "http://images.example/风景/山光水色/0002.jpg"),
                ImageUrlBuilder.build(-8, 2, "风景", "山光水色"));
        assertEquals(Collections.emptyList(), ImageUrlBuilder.build(5, 4, "风景", "山光水色"));
    }

    @Test
    public void linksTakeTheirCategoryFromTheClassTitles() {
        HomeRepository repository = new HomeRepository();
        repository.setClassTitles(new String[]{"风景-山光水色", "动物萌宠-喵星人"});
        repository.setAnimal(new ArrayList<>(Arrays.asList(link(null, "喵星人", 3), link(null, "汪星人", 2))));
        assertEquals("动物萌宠", repository.getPetLinks().get(0).getBaseUrl());
        assertNull(repository.getPetLinks().get(1).getBaseUrl());
    }

    @Test
    public void lastTimeLinksAreThoseStillOfferedWithTheirOldCounts() {
        assertEquals(Arrays.asList(link("风景", "山光水色", 61)), ListUtil.retain(
                Arrays.asList(link("风景", "山光水色", 61), link("风景", "天空之境", 38), link("动物萌宠", "汪星人", 2)),
                Arrays.asList(link("风景", "山光水色", 65), link("动物萌宠", "天空之境", 38))));
    }

    @Test
    public void viewedImagesMoveBehindTheUnviewed() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        ImageUtil.mergeUrls(urls, Arrays.asList("c", "a", "x"));
        assertEquals(Arrays.asList("b", "d", "a", "c"), urls);
    }
}
