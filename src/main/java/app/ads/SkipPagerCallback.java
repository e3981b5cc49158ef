/*
 * Declares a one-method callback that tells the caller to move past the current page.
 */
package app.ads;

public interface SkipPagerCallback {
    public void skipNextPager();
}
