package app.ads;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks each home category tab's icon: the default one or one of its variants, in turn by day.
 */
public class HomeIconRotator {

    public Activity activity;
    public int[][] icons;

    public HomeIconRotator(Activity activity, int[] tab1, int[] tab2, int[] tab3, int[] tab4) {
        this.activity = activity;
        this.icons = new int[][]{tab1, tab2, tab3, tab4};
    }

    /** tab 1..4; -1 when that tab has no icon. */
    public int getIcon(int tab) {
        if (tab < 1 || tab > icons.length || icons[tab - 1] == null || icons[tab - 1].length == 0) return -1;
        int[] tabIcons = icons[tab - 1];
        return tabIcons[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % tabIcons.length];
    }
}
