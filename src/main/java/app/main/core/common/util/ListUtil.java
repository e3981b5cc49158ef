package app.main.core.common.util;

import app.ads.HomeRepository;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /** The links of kept that are still in current (same category and title), with kept's counts. */
    public static List<HomeRepository.ImageLink> retain(List<HomeRepository.ImageLink> kept, List<HomeRepository.ImageLink> current) {
        List<HomeRepository.ImageLink> result = new ArrayList<>();
        for (HomeRepository.ImageLink link : kept) {
            for (HomeRepository.ImageLink now : current) {
                if (now.getTitle().equals(link.getTitle()) && now.getBaseUrl().equals(link.getBaseUrl())) {
                    result.add(link);
                    break;
                }
            }
        }
        return result;
    }
}
