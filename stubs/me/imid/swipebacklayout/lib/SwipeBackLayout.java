package me.imid.swipebacklayout.lib;

/**
 * Plain stand-in for the swipe-back library (not on Maven Central): it keeps the gesture switch; no
 * swipe gesture is drawn or handled.
 */
public class SwipeBackLayout {

    public boolean enableGesture = true;

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
